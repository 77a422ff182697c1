/*
 * Fetches a result through TextFieldContentValueCoroutine inside getDbValue on the
 * BfSqliteDatabaseTestHelper instance, stores its hua on the dialog and applies it with
 * endSliderDragBetweenValues. Any status other than 0, null included, shows sulphisoxazole as a
 * toast on the dialog's activity.
 */
package com.velvaro.einsanya.anydpi.framedrops

import com.ixteren.wang.common.utils.ToastUtils
import com.velvaro.einsanya.mediasource.BfAppWidgetAction
import com.velvaro.einsanya.mediasource.BfSqliteDatabaseTestHelper
import kotlinx.coroutines.CoroutineScope

class TextFieldContentCoroutine(
    private val first: Int,
    private val second: Int?,
    private val dialog: BfListSelectionModelFragmentDialog
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val userViewModel = BfSqliteDatabaseTestHelper.getInstance() ?: return
        val vuDetailsWrapper = userViewModel.getDbValue {
            TextFieldContentValueCoroutine(
                first, second
            ).invoke(this)
        }
        // A null result returns before either the settings update or the toast.
        if (vuDetailsWrapper == null) {
            return
        }
        if (vuDetailsWrapper.bubbleheaded != null && vuDetailsWrapper.bubbleheaded == BfAppWidgetAction.STATE_SUCCESS) {
            // settings is set before the call, so it keeps hua even if the call throws.
            dialog.settings = vuDetailsWrapper.hua
            try {
                // Exceptions from applying the settings are printed and swallowed, so the status
                // check below still runs.
                dialog.endSliderDragBetweenValues(dialog.settings)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        when (vuDetailsWrapper.bubbleheaded) {
            0 -> {
            }
            else -> ToastUtils.show(
                dialog.activity,
                vuDetailsWrapper.sulphisoxazole
            )
        }
    }
}
