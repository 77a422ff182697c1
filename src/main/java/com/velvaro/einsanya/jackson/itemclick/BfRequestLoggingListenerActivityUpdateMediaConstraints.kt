/*
 * Fetches a BfContactsBucket through the shared database helper and decides whether to go on. A
 * future cg time blocks with a toast showing the time left. A proof of zero or less stores the
 * data in BfAttributeCache and calls initCompatMultiProcess. Any other proof shows a plain toast.
 * updateMediaConstraintsBlock wraps BfDropOutAnimator's updateMediaConstraints as the lambda that
 * getDbValue runs, and a non-success state hides the loading views and toasts the result's
 * message.
 */
package com.velvaro.einsanya.jackson.itemclick

import android.view.View
import com.velvaro.einsanya.R
import com.velvaro.einsanya.dataprovider.BfHomeScreen
import com.velvaro.einsanya.dataprovider.ToastUtil
import com.velvaro.einsanya.ffmpeg.BfContactsBucket
import com.velvaro.einsanya.jackson.framedrops.songe.BfAttributeCache
import com.velvaro.einsanya.mediasource.BfAdapterContactCity
import com.velvaro.einsanya.mediasource.BfAppWidgetAction
import com.velvaro.einsanya.mediasource.BfDropOutAnimator
import com.velvaro.einsanya.mediasource.BfSqliteDatabaseTestHelper
import com.velvaro.einsanya.spans.BfMessageHead

internal suspend fun BfDropOutAnimator.updateMediaConstraintsBlock(
    hTicksCoordinates: Int?,
    uEnqueueCancel: Int?
): BfAdapterContactCity<BfContactsBucket> {
    return updateMediaConstraints(hTicksCoordinates, uEnqueueCancel)
}

internal suspend fun BfRequestLoggingListenerActivity.updateMediaConstraints(hTicksCoordinates:Int?,uEnqueueCancel:Int?){
    val sqliteDatabaseTestHelper = BfSqliteDatabaseTestHelper.getInstance()?:return
    // A null helper or a null result returns at once and leaves the loading views as they are.
    val adapterContactCity = sqliteDatabaseTestHelper.getDbValue { updateMediaConstraintsBlock(hTicksCoordinates, uEnqueueCancel) } as BfAdapterContactCity<*>? ?: return
    adapterContactCity.bubbleheaded?.let {
        if (it == BfAppWidgetAction.STATE_SUCCESS){
            val data = adapterContactCity.hua as BfContactsBucket?
            binding?.animationImage?.visibility=View.GONE
            binding?.statusText?.visibility=View.GONE
            BfAttributeCache.vProcBox = data
            BfMessageHead.setShowFastForwardButton("\u79bb\u5f00")
            // This is in seconds, the unit cg is compared in; for example, cg 1000 at now 940
            // gives 60 for simpleStatusForIsLast.
            val currentTime = System.currentTimeMillis() / 1000
            // Null data returns only after the views are hidden and null is stored in vProcBox.
            if (data==null) return
            // A cg of 0 skips the time check, and a cg at or before now falls through to the proof
            // check.
            if (data.cg!=0){
                if (data!!.cg>currentTime){
                    val sb = StringBuilder()
                    sb.append(getString(R.string.wAvailableId)).append(" ").append(
                        BfHomeScreen.simpleStatusForIsLast(data.cg - currentTime))
                    ToastUtil.showToast(this@updateMediaConstraints, sb.toString())
                    return
                }
            }
            if (data.proof<=0){
                BfMessageHead.setShowFastForwardButton("\u9000\u51fa")
                BfAttributeCache.hasUnexpiredBadges()
                BfAttributeCache.vProcBox = data
                BfAttributeCache.initCompatMultiProcess(
                    this@updateMediaConstraints,
                    1
                )
            }
            else{
                ToastUtil.showToast(
                    this@updateMediaConstraints,
                    getString(R.string.tTotalMisread)
                )
            }
        }
    }
    // This covers a null state as well as failure, and the toast shows sulphisoxazole from the
    // result.
    if(adapterContactCity.bubbleheaded==null||adapterContactCity.bubbleheaded!=BfAppWidgetAction.STATE_SUCCESS){
        binding?.animationImage?.visibility=View.GONE
        binding?.statusText?.visibility=View.GONE
        ToastUtil.showToast(this@updateMediaConstraints, adapterContactCity.sulphisoxazole)
    }
    // Failure has already hidden these views in the branch above, so this only hides them again.
    if(adapterContactCity.bubbleheaded==BfAppWidgetAction.STATE_FAILURE){
        binding?.animationImage?.visibility=View.GONE
        binding?.statusText?.visibility=View.GONE
    }
}
