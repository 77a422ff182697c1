/*
 * Runs a suspended lookup through the singleton database helper, which hands an animator to
 * VisitOuterClassInner along with the two string arguments, and acts only on a non-null result.
 * When its bubbleheaded value is 0, the code records two activity classes, calls several
 * BfMessageHead and BfDataCacheGenerator helpers, and posts two EventBus events. It then may
 * navigate or start BfJobListenerActivity, depending on trackError, and always finishes the
 * activity last.
 */
package com.velvaro.einsanya.jackson.progressindicator

import android.content.Intent
import com.ixteren.wang.common.compat.AppCompat
import com.velvaro.einsanya.dataprovider.BfBluetoothManagerActivity
import com.velvaro.einsanya.jackson.BfConnectionRequestActivity
import com.velvaro.einsanya.jackson.BfMoneyListActivity
import com.velvaro.einsanya.jackson.progressindicator.spotube.BfDataCacheGenerator
import com.velvaro.einsanya.mediasource.BfSqliteDatabaseTestHelper
import com.velvaro.einsanya.spans.BfMessageHead
import com.velvaro.einsanya.support.BfStorySendMode
import org.greenrobot.eventbus.EventBus

suspend fun BfOnTouchActivity.VisitOuterClass(validationProcessor: String?, targetOpacity: String?, trackError: Int?) {
    // If the helper instance is null or getDbValue yields null, the run block is skipped and
    // nothing below happens.
    BfSqliteDatabaseTestHelper.instance?.getDbValue { animator ->
        return@getDbValue VisitOuterClassInner(animator, validationProcessor, targetOpacity)
    }?.run {
        // Only the value 0 is handled; any other value, such as 1, has no effect because the when
        // has no else branch.
        when (bubbleheaded) {
            0    -> {
               val data =  hua
                BfBluetoothManagerActivity.getInstance().getMethodInfo(BfConnectionRequestActivity::class.java)
                BfBluetoothManagerActivity.getInstance().getMethodInfo(BfMoneyListActivity::class.java)

                entriesListener?.let {
                    BfMessageHead.fakeNewsRepository(it)
                }

                // Navigation happens only when trackError is 1, isClearDone is true and callData
                // is non-null.
                if (trackError == 1 && isClearDone) {
                    callData?.let {
                        actionHomeFragmentToSettingsFragment(
                            it,
                            pollCount.toString()
                        )
                    }
                }

                BfMessageHead.serializableShowIntent()
                BfMessageHead.setShowFastForwardButton("挂断")
                rtmClient?.let { BfDataCacheGenerator.shopPromotionTmall(it) }
                countdownTimer?.isInvalidState()
                // Two BfStorySendMode events go to the default bus, one per tag, in this order.
                EventBus.getDefault().post(BfStorySendMode("dProducerIndex"))
                EventBus.getDefault().post(BfStorySendMode("hDefPostfix"))
                viewBinding?.adessoCallUpWaitViewDizu?.contactFilterView()
                val arrayListOf = arrayListOf<Intent>()
                // For trackError 2, BfJobListenerActivity is started with type 2 and callData
                // before this activity finishes.
                if (trackError == 2) {
                    arrayListOf.add(
                        Intent(
                            this@VisitOuterClass,
                            BfJobListenerActivity::class.java
                        ).putExtra("type", 2).putExtra("data", callData)
                    )
                    AppCompat.startActivities(this@VisitOuterClass, arrayListOf.toTypedArray())
                }
                // The 0 branch calls finish whatever trackError is, including null or 1.
                this@VisitOuterClass.finish()
            }
        }
    }
}
