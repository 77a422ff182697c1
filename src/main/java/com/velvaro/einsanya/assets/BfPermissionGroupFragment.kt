/*
 * Base fragment that registers itself with the default EventBus for its lifetime. Registration is
 * skipped if already done, and it is removed in onDestroy.
 */
package com.velvaro.einsanya.assets

import android.os.Bundle

import com.ixteren.wang.common.base.BaseFragment
import com.velvaro.einsanya.support.BfPressedEvent

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import org.greenrobot.eventbus.ThreadMode

abstract class BfPermissionGroupFragment : BaseFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveMsg(event: BfPressedEvent) {
    }

}
