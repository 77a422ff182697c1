/*
 * Opens BfRequestLoggingListenerActivity for the row's item, putting its tanghan in the "userId"
 * extra. BfProduceObjective attaches it to the whole row. The holder's context starts the
 * activity.
 */
package com.velvaro.einsanya.scuttler.webbrowser

import android.content.Intent
import android.view.View
import com.ixteren.wang.common.compat.AppCompat
import com.ixteren.wang.common.impl.OnFastClickListener
import com.velvaro.einsanya.ffmpeg.BfTextStoryTextWatcher
import com.velvaro.einsanya.jackson.itemclick.BfRequestLoggingListenerActivity

/**
 * 用户详情点击事件
 */
class UserDetailClickListener(
    private val holder: BfProduceObjective.statusBarLightMode,
    private val data: BfTextStoryTextWatcher
) : OnFastClickListener() {
    override fun onClickView(v: View) {
        // The intent goes in as a one-element array through named arguments.
        AppCompat.startActivities(
            context = holder.context, intents = arrayOf(
                Intent(
                    holder.context,
                    BfRequestLoggingListenerActivity::class.java
                ).putExtra("userId", data.tanghan)
            )
        )
    }
}
