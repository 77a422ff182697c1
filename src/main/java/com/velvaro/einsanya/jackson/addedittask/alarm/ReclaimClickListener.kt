package com.velvaro.einsanya.jackson.addedittask.alarm

import android.view.View
import com.ixteren.wang.common.impl.OnFastClickListener
import com.velvaro.einsanya.support.BfStorySendMode
import org.greenrobot.eventbus.EventBus

/**
 * The live view's message bar: asks the room screen to open the message input ("iRegisterPhone").
 */
class ReclaimClickListener : OnFastClickListener() {
    override fun onClickView(view: View) {
        EventBus.getDefault().post(BfStorySendMode("iRegisterPhone"))
    }
}
