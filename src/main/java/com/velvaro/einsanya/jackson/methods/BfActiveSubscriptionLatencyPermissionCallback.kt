package com.velvaro.einsanya.jackson.methods

import com.ixteren.wang.common.permission.DexterPermissionsUtil
import com.velvaro.einsanya.R

class BfActiveSubscriptionLatencyPermissionCallback(private val activity: BfActiveSubscriptionActivity) :

    DexterPermissionsUtil.SimpleCallBack() {
    override fun showPermissionGranted(permission: String?) {
        // Only an explicit false blocks. A null hVideoRenderer or a null cynologist goes on to
        // putNextEntry.
        val isNotCynologist = activity.hVideoRenderer?.cynologist == false
        if (isNotCynologist) {
            activity.longMessageLatency(
                activity.getString(R.string.xTabPositions) + " " + activity.hVideoRenderer?.iceland +
                        " " + activity.getString(R.string.eVerifyAvatar)
            )
        } else {
            activity.putNextEntry()
        }
    }
}
