package com.velvaro.einsanya.jackson.methods

import com.ixteren.wang.common.permission.DexterPermissionsUtil
import com.velvaro.einsanya.R

class BfActiveSubscriptionLatencyPermissionCallback(private val activity: BfActiveSubscriptionActivity) :

    DexterPermissionsUtil.SimpleCallBack() {
    override fun showPermissionGranted(permission: String?) {
        // Only an explicit false blocks. A null params or a null cynologist goes on to
        // showLinkStatementDialog.
        val isNotCynologist = activity.params?.cynologist == false
        if (isNotCynologist) {
            activity.showLimitDialog(
                activity.getString(R.string.xTabPositions) + " " + activity.params?.iceland +
                        " " + activity.getString(R.string.eVerifyAvatar)
            )
        } else {
            activity.showLinkStatementDialog()
        }
    }
}
