/*
 * Handles the close callback of a dialog: on confirm it asks the activity for
 * expectedStartPosition with 1 and nulls, then dismisses the dialog and clears a shared cache
 * flag.
 */
package com.velvaro.einsanya.jackson.framedrops

import android.app.Dialog
import com.velvaro.einsanya.anydpi.framedrops.BfDesignerNewsSearchDataSourceFactoryProviderDialog
import com.velvaro.einsanya.jackson.framedrops.songe.BfAttributeCache

internal class BfWrappedStoragePreferenceFragmentActivityCloseListener(private val activity: BfWrappedStoragePreferenceFragmentActivity) : BfDesignerNewsSearchDataSourceFactoryProviderDialog.OnCloseListener {
    override fun onClick(dialog: Dialog?, confirm: Boolean) {
        if (confirm) {
            activity.expectedStartPosition(activity.vProcBox?.tanghan, 1, null, null)
        }
        dialog?.dismiss()
        // The flag is reset whether or not the user confirmed, and even when dialog is null.
        BfAttributeCache.installProviderDialog = false
    }
}
