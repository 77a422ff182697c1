package com.velvaro.einsanya.jackson.methods

import com.ixteren.wang.common.permission.DexterPermissionsUtil
import com.velvaro.einsanya.jackson.progressindicator.spotube.BfBeanController

class BfActiveSubscriptionChatPermissionCallback(private val activity: BfActiveSubscriptionActivity) :

    DexterPermissionsUtil.SimpleCallBack() {
    override fun showPermissionGranted(permission: String?) {
        // Runs only after the permission is granted. It passes userId with the fixed
        // arguments "1", true and "call_chat".
        BfBeanController.getDownloaderConstructor(
            activity.userId, "1", true,
            "call_chat", activity
        )
    }
}
