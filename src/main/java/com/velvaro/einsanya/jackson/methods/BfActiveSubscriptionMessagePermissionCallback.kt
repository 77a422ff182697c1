/*
 * Once the permission is granted, opens BfClickableMessageActivity with extra "type" set to 1,
 * using request code 10001 so the result can be matched to this launch.
 */
package com.velvaro.einsanya.jackson.methods

import android.content.Intent
import com.ixteren.wang.common.permission.DexterPermissionsUtil

class BfActiveSubscriptionMessagePermissionCallback(private val activity: BfActiveSubscriptionActivity) :

    DexterPermissionsUtil.SimpleCallBack() {
    override fun showPermissionGranted(permission: String?) {
        val intent = Intent(activity, com.velvaro.einsanya.jackson.methods.BfClickableMessageActivity::class.java)
        intent.putExtra("type", 1)
        activity.startActivityForResult(intent, 10001)
    }
}
