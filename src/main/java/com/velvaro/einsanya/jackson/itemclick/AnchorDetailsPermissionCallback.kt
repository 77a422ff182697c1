package com.velvaro.einsanya.jackson.itemclick

import com.ixteren.wang.common.permission.DexterPermissionsUtil
import com.velvaro.einsanya.jackson.progressindicator.spotube.BfBeanController

class AnchorDetailsPermissionCallback(private val context: BfRequestLoggingListenerActivity) : DexterPermissionsUtil.SimpleCallBack(){
    override fun showPermissionGranted(permission: String?){
        // Runs only once permission is granted and passes userId as text, tagged
        // "call_anchor_details".
        BfBeanController.getDownloaderConstructor(
            context.userId.toString(),
            "1",
            true,
            "call_anchor_details",
            context)
    }

}
