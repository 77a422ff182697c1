/*
 * Looks up a value by running SimpleItemRippleColorValueCoroutine inside getDbValue on the
 * BfSqliteDatabaseTestHelper instance, then sets the dialog's label text from the result. Nothing
 * changes when the helper instance or the result is null.
 */
package com.velvaro.einsanya.anydpi.framedrops

import com.velvaro.einsanya.R
import com.velvaro.einsanya.mediasource.BfAppWidgetAction
import com.velvaro.einsanya.mediasource.BfSqliteDatabaseTestHelper
import kotlinx.coroutines.CoroutineScope

class SimpleItemRippleColorCoroutine(
    private val first: Int?,
    private val second: Int?,
    private val dialog: BfListSelectionModelFragmentDialog
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val userViewModel = BfSqliteDatabaseTestHelper.getInstance() ?: return

        val vuDetailsWrapper = userViewModel.getDbValue {
            SimpleItemRippleColorValueCoroutine(
                first, second
            ).invoke(this)
        } ?: return
        // Only a STATE_SUCCESS status with a non-null hua updates the label; catchweight picks
        // which of the two string resources is shown.
        if (vuDetailsWrapper.bubbleheaded != null && vuDetailsWrapper.bubbleheaded == BfAppWidgetAction.STATE_SUCCESS) {
            if (vuDetailsWrapper.hua != null) {
                if (vuDetailsWrapper.hua!!.catchweight) {
                    // labelText and context are both null-safe, so a dialog with either one
                    // missing skips the update.
                    dialog.labelText?.text= dialog.context?.getString(R.string.rSetClasspath)
                } else {
                    dialog.labelText?.text= dialog.context?.getString(R.string.lDeviceRoll)
                }
            }
        }
        when (vuDetailsWrapper.bubbleheaded) {
            else -> {

            }
        }
    }
}
