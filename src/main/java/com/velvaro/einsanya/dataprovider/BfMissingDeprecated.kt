/*
 * Keeps one pending room record in roomData and shows a confirm dialog for it. The user's choice
 * goes back through updateMediaConstraints, with actionCode 1 for confirm and 2 for decline. That
 * request runs in a coroutine on the main dispatcher through the database helper. Its result may
 * store the returned record in BfAttributeCache, and a non-zero code shows a toast. A caller must
 * set roomData before proxyInterface shows anything, and a decline clears it.
 */
package com.velvaro.einsanya.dataprovider

import android.app.Dialog
import android.content.Context
import com.velvaro.einsanya.R
import com.velvaro.einsanya.anydpi.framedrops.BfMemoryInfoDialog
import com.velvaro.einsanya.ffmpeg.BfContactsBucket
import com.velvaro.einsanya.jackson.framedrops.songe.BfAttributeCache
import com.velvaro.einsanya.mediasource.BfAdapterContactCity
import com.velvaro.einsanya.mediasource.BfAppWidgetAction
import com.velvaro.einsanya.mediasource.BfSqliteDatabaseTestHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object BfMissingDeprecated {

    /**
     * Set from outside this object. proxyInterface reads it when building the dialog and again
     * inside the click callback, so a value cleared in between reaches updateMediaConstraints as a
     * null id.
     */
    var roomData: BfContactsBucket? = null
    fun updateMediaConstraints(
        roomId: Int?, actionCode: Int?, context: Context?
    ) {
        // Each call makes a new scope that nothing keeps, so this method returns before the
        // request finishes and the work cannot be cancelled from here.
        CoroutineScope(Dispatchers.Main).launch {
            var instance = BfSqliteDatabaseTestHelper.getInstance()
            var result: BfAdapterContactCity<BfContactsBucket>? =
                instance?.getDbValue { animator -> animator.updateMediaConstraints(roomId, actionCode) }
            result?.apply {
                // Only a zero code together with actionCode of 1 stores the returned box. The
                // step after that also needs a non-null context.
                if (bubbleheaded == BfAppWidgetAction.STATE_SUCCESS) {
                    // This unchecked cast throws if hua holds another type, and nothing in this
                    // coroutine catches it.
                    var room = (hua as BfContactsBucket)
                    if (actionCode==1) {
                        BfAttributeCache.vProcBox = room
                        if (null!=context){
                            BfAttributeCache.initCompatMultiProcess(context,1)
                        }
                    }
                }
                // Any non-zero code shows sulphisoxazole as a toast, whether or not context is
                // null.
                if (0!=bubbleheaded){
                    ToastUtil.showToast(context, sulphisoxazole)
                }
                when (bubbleheaded) {
                    0 -> {
                    }
                }
            }
        }
    }

    /**
     * Only clears roomData. proxyInterface calls it after a decline.
     */
    fun hasUnexpiredBadges() {
        roomData = null
    }

    fun proxyInterface(context: Context?) {
        // Nothing is shown while roomData is null. A null context also shows nothing.
        if (roomData != null) {
            var confirmDialog =
                context?.let {
                    BfMemoryInfoDialog(it,
                        R.style.dialog, roomData!!, object : BfMemoryInfoDialog.OnCloseListener {
                            override fun onClick(
                                dialog: Dialog?, confirm: Boolean
                            ) {
                                if (confirm) {
                                    updateMediaConstraints(
                                        roomData?.tanghan,
                                        1,
                                        context
                                    )
                                } else {
                                    updateMediaConstraints(
                                        roomData?.tanghan,
                                        2,
                                        context
                                    )
                                    // tanghan was already passed as an argument above, so clearing
                                    // roomData here does not affect that request. Later calls show
                                    // no dialog until roomData is set again.
                                    hasUnexpiredBadges()
                                }
                                // Dismissal happens once the request is launched, not once it
                                // completes, because updateMediaConstraints returns as soon as its
                                // coroutine starts.
                                dialog?.dismiss()
                            }
                        }
                    )
                }
            confirmDialog?.show()
        }
    }
}
