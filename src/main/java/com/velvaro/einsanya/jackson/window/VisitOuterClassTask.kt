/*
 * Runs, as a suspend task, a database lookup through the shared BfSqliteDatabaseTestHelper and,
 * only when its result reports STATE_SUCCESS, updates the call state held on the activity. The
 * trackError value given at construction picks which steps run. Every value but 2 first goes
 * through BfMessageHead. All values then hand the RTM client to BfDataCacheGenerator and stop the
 * timers. 3 or 1 add final steps.
 */
package com.velvaro.einsanya.jackson.window

import com.velvaro.einsanya.jackson.progressindicator.spotube.BfDataCacheGenerator
import com.velvaro.einsanya.mediasource.BfAppWidgetAction
import com.velvaro.einsanya.mediasource.BfSqliteDatabaseTestHelper
import com.velvaro.einsanya.spans.BfMessageHead
import com.velvaro.einsanya.support.BfStorySendMode

import kotlinx.coroutines.CoroutineScope

import org.greenrobot.eventbus.EventBus

internal class VisitOuterClassTask(
        private val validationProcessor: String?,
        private val targetOpacity: String?,
        private val trackError: Int?,
        private val activity: BfGroupMemberJoinedUpdateActivity
) :

    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // With no helper instance the task returns at once and leaves the activity untouched.
        val instance = BfSqliteDatabaseTestHelper.getInstance() ?: return
        // A null result, or one whose bubbleheaded is not STATE_SUCCESS, skips every step below.
        val result = instance.getDbValue { visitOuterClass(validationProcessor, targetOpacity) }
        result?.let {
            result
                    .takeIf { it.bubbleheaded == BfAppWidgetAction.STATE_SUCCESS }
                    ?.let { result ->
                        val dropOutType = result.hua
                        // True for null and for every value other than 2, so trackError 2 alone
                        // skips these three calls.
                        if (trackError == null || trackError != 2) {
                            BfMessageHead.serializableShowIntent()
                            BfMessageHead.setShowFastForwardButton("挂断")
                            if (activity.rtcEventHandler != null) {
                                BfMessageHead.fakeNewsRepository(activity.rtcEventHandler)
                            }
                        }
                        // Needs trackError 3, callConnected set and a non-null callInfo.
                        if (trackError != null && trackError == 3
                                && activity.callConnected) {
                            activity.callInfo?.let { silakan ->
                                activity.actionHomeFragmentToSettingsFragment(
                                        silakan,
                                        activity.elapsedSeconds.toString()
                                )
                            }
                        }

                        // These three steps run for every trackError once the result succeeded;
                        // each is skipped when its field is null.
                        activity.rtmClient?.let { silakan ->
                            BfDataCacheGenerator.shopPromotionTmall(silakan)
                        }
                        activity.ringTimer?.cancel()
                        activity.countdownTimer?.isInvalidState()
                        // A value of 3 posts both events and finishes the activity. A value of 1
                        // resets callConnected, elapsedSeconds and rtcToken and keeps the activity
                        // open. Other values do neither.
                        if (trackError != null && trackError == 3) {
                            EventBus.getDefault().post(BfStorySendMode("dProducerIndex"))
                            EventBus.getDefault().post(BfStorySendMode("hDefPostfix"))
                            activity.finish()
                        } else if (trackError != null && trackError == 1) {
                            // binding and its f are both optional here, so this step does nothing
                            // when either is null, while the resets below still run.
                            activity.binding?.f?.newCapacityFrames()
                            activity.callConnected = false
                            activity.elapsedSeconds = 0
                            activity.rtcToken = ""
                        }
                    }
            result.bubbleheaded?.toInt()
        }
    }

}
