/*
 * Runs once DexterPermissionsUtil reports the permission granted. It passes the item's tanghan as
 * a string, plus fixed arguments and the holder's context, to BfBeanController.
 * VoiceCallClickListener creates it for each click.
 */
package com.velvaro.einsanya.scuttler.webbrowser

import com.ixteren.wang.common.permission.DexterPermissionsUtil
import com.velvaro.einsanya.ffmpeg.BfTextStoryTextWatcher
import com.velvaro.einsanya.jackson.progressindicator.spotube.BfBeanController

/**
 * 通话权限申请成功后的操作
 */
class VoiceCallPermissionCallback(
    private val data: BfTextStoryTextWatcher,
    private val holder: BfProduceObjective.statusBarLightMode
) : DexterPermissionsUtil.SimpleCallBack() {
    /**
     * Only the granted path is overridden; denial falls back to the base SimpleCallBack behaviour.
     */
    override fun showPermissionGranted(permission: String?) {
        //呼叫
        BfBeanController.getDownloaderConstructor(
            data.tanghan.toString(),
            "1",
            true,
            "call_anchor_list",
            holder.context
        )
    }
}
