/*
 * Permission callback that, once the permission is granted, hands the dialog's ids to
 * BfBeanController with fixed "1", true and "call_live" arguments.
 */
package com.velvaro.einsanya.anydpi.framedrops

import com.ixteren.wang.common.permission.DexterPermissionsUtil
import com.velvaro.einsanya.jackson.progressindicator.spotube.BfBeanController

class PermissionRequestCallback(
    private val dialog: BfListSelectionModelFragmentDialog
) : DexterPermissionsUtil.SimpleCallBack() {
    override fun showPermissionGranted(permission: String?) {
        // Calling toString on a null tanghan gives the text "null" rather than throwing.
        BfBeanController
            .getDownloaderConstructor(
                dialog.settings?.tanghan.toString(), "1", true, "call_live", dialog.requireContext(), dialog.roomData?.tanghan.toString()
            )
    }

}
