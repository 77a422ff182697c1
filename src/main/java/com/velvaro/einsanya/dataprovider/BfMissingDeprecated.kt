package com.velvaro.einsanya.dataprovider

import android.app.Dialog
import android.content.Context
import com.velvaro.einsanya.R
import com.velvaro.einsanya.anydpi.framedrops.BfMemoryInfoDialog
import com.velvaro.einsanya.ffmpeg.BfContactsBucket
import com.velvaro.einsanya.jackson.framedrops.songe.BfAttributeCache
import com.velvaro.einsanya.mediasource.BfAdapterContactCity
import com.velvaro.einsanya.mediasource.BfSqliteDatabaseTestHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object BfMissingDeprecated {

    var vProcBox: BfContactsBucket? = null
    fun updateMediaConstraints(
        hTicksCoordinates: Int?, uEnqueueCancel: Int?, context: Context?
    ) {
        // Runs on the main dispatcher, so the toast and any follow-up happen on the UI thread. The
        // scope is not kept, so this work cannot be cancelled from outside.
        CoroutineScope(Dispatchers.Main).launch {
            var mIBf = BfSqliteDatabaseTestHelper.getInstance()
            var bfu: BfAdapterContactCity<BfContactsBucket>? =
                mIBf?.getDbValue { animator -> animator.updateMediaConstraints(hTicksCoordinates, uEnqueueCancel) }
            bfu?.apply {
                // Only a zero code together with uEnqueueCancel of 1 stores the returned box. The
                // step after that also needs a non-null context.
                if (bubbleheaded == 0) {
                    var vProck = (hua as BfContactsBucket)
                    if (uEnqueueCancel==1) {
                        BfAttributeCache.vProcBox = vProck
                        if (null!=context){
                            BfAttributeCache.initCompatMultiProcess(context,1)
                        }
                    }
                }
                // Any nonzero code shows sulphisoxazole as a toast, whether the request sent 1 or
                // 2.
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

    fun hasUnexpiredBadges() {
        vProcBox = null
    }

    fun proxyInterface(context: Context?) {
        // Nothing is shown while vProcBox is null. A null context also shows nothing.
        if (vProcBox != null) {
            var mIBfBubbleDialog =
                context?.let {
                    BfMemoryInfoDialog(it,
                        R.style.dialog, vProcBox!!, object : BfMemoryInfoDialog.OnCloseListener {
                            override fun onClick(
                                dialog: Dialog?, confirm: Boolean
                            ) {
                                if (confirm) {
                                    updateMediaConstraints(
                                        vProcBox?.tanghan,
                                        1,
                                        context
                                    )
                                } else {
                                    updateMediaConstraints(
                                        vProcBox?.tanghan,
                                        2,
                                        context
                                    )
                                    // tanghan was already passed as an argument above, so clearing
                                    // vProcBox here does not affect that request. Later calls show
                                    // no dialog until vProcBox is set again.
                                    hasUnexpiredBadges()
                                }
                                dialog?.dismiss()
                            }
                        }
                    )
                }
            mIBfBubbleDialog?.show()
        }
    }
}
