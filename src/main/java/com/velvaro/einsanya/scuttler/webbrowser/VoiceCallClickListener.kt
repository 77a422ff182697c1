/*
 * Click listener for the static call view. It requests the same CAMERA_AUDIO_PERMISSION set as
 * CallPermissionClickListener, but hands the item and holder to VoiceCallPermissionCallback for
 * the granted case.
 */
package com.velvaro.einsanya.scuttler.webbrowser

import android.view.View
import com.ixteren.wang.common.impl.OnFastClickListener
import com.ixteren.wang.common.permission.DexterPermissionsUtil
import com.velvaro.einsanya.ffmpeg.BfTextStoryTextWatcher

/**
 * 通话点击事件
 */
class VoiceCallClickListener(
    private val holder: BfProduceObjective.statusBarLightMode,
    private val data: BfTextStoryTextWatcher
) : OnFastClickListener() {
    override fun onClickView(v: View) {
        // The spread operator passes the array's entries as the vararg permission list.
        DexterPermissionsUtil.requestPermissions(
            holder.context,
            VoiceCallPermissionCallback(data, holder),
            *DexterPermissionsUtil.CAMERA_AUDIO_PERMISSION
        )
    }
}
