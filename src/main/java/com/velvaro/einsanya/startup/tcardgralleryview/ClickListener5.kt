package com.velvaro.einsanya.startup.tcardgralleryview

import android.view.View
import com.ixteren.wang.common.impl.OnFastClickListener
import com.velvaro.einsanya.support.BfStorySendMode
import org.greenrobot.eventbus.EventBus

/**
 * The home filter button: asks the first user grid (BfDataLengthFragment type 1) to open its
 * filter dialog.
 */
class ClickListener5 : OnFastClickListener() {
    override fun onClickView(v: View) {
        EventBus.getDefault().post(BfStorySendMode("lGetEncoded"))
    }
}
