/*
 * Click listener for the animated call view. It requests the CAMERA_AUDIO_PERMISSION set and hands
 * the same item and holder to CallPermissionCallback, which acts only after the permissions are
 * granted.
 */
package com.velvaro.einsanya.scuttler.webbrowser

import android.view.View
import com.ixteren.wang.common.impl.OnFastClickListener
import com.ixteren.wang.common.permission.DexterPermissionsUtil
import com.velvaro.einsanya.ffmpeg.BfTextStoryTextWatcher

/**
 * 通话点击事件
 */
class CallPermissionClickListener(
    private val holder: BfProduceObjective.statusBarLightMode,
    private val data: BfTextStoryTextWatcher
) : OnFastClickListener() {
    override fun onClickView(v: View) {
        // The spread operator passes the array's entries as the vararg permission list.
        DexterPermissionsUtil.requestPermissions(
            holder.context,
            CallPermissionCallback(data, holder),
            *DexterPermissionsUtil.CAMERA_AUDIO_PERMISSION
        )
    }
}
