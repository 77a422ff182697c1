/*
 * Runs one request through BfSqliteDatabaseTestHelper.getDbValue and reacts to the status it
 * returns. A stored "uTriLength" flag, or a null BfDesignerNewsDataModule.gAddWeather, makes the
 * request run at once. Otherwise it runs only after the user confirms a dialog. On success two
 * module hooks run, then the returned user object is serialized with Gson and forwarded. Any other
 * status shows a toast, and status 3 also posts an EventBus event and opens
 * BfConnectionRequestActivity.
 */
package com.velvaro.einsanya.jackson.progressindicator.spotube

import android.app.Dialog
import android.content.Context
import android.content.Intent
import com.google.gson.Gson
import com.ixteren.wang.common.compat.AppCompat
import com.ixteren.wang.common.utils.ToastUtils
import com.velvaro.einsanya.R
import com.velvaro.einsanya.anydpi.framedrops.BfAutoCleanupDelegateDialog
import com.velvaro.einsanya.dataprovider.BfLocalStatisticStreamItemHolder
import com.velvaro.einsanya.ffmpeg.BfSsTestUtils
import com.velvaro.einsanya.jackson.BfConnectionRequestActivity
import com.velvaro.einsanya.jackson.framedrops.songe.BfDesignerNewsDataModule
import com.velvaro.einsanya.mediasource.BfAppWidgetAction
import com.velvaro.einsanya.mediasource.BfSqliteDatabaseTestHelper
import com.velvaro.einsanya.playlist.BfAndroidManifestQueriesPackage
import com.velvaro.einsanya.spans.BfMessageHead
import com.velvaro.einsanya.support.BfStorySendMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

object BfBeanController {
    /**
     * Passes the id, the fixed code "1000", the Gson JSON of register and register itself to
     * prevFrameInfo, so the receiver gets both the serialized form and the live object.
     */
    private fun showKeyboardSearch(id: String, register: BfSsTestUtils, context: Context) {
        val json = Gson().toJson(register)
        BfAndroidManifestQueriesPackage.prevFrameInfo(
            id,
            "1000", json, register, context
        )
    }

    /**
     * The four query arguments and jGetProration go unchanged to the data-layer
     * getDownloaderConstructor inside getDbValue. jGetProration defaults to null when callers
     * leave it out.
     */
    fun getDownloaderConstructor(
        lEffectiveQuery: String?, mTrackError: String?, bNeedLock: Boolean?,
        fInterpolatorAnimator: String?, qMenyalin: Context, jGetProration: String? = null
    ) {
        // The cast throws ClassCastException if the stored value is not a Boolean.
        val isEmail = BfLocalStatisticStreamItemHolder.getMemberIds(qMenyalin, "uTriLength", false) as Boolean
        // True skips the confirmation dialog. Example: flag false and gAddWeather non-null leads
        // to the dialog branch.
        if(isEmail || BfDesignerNewsDataModule.gAddWeather == null){
        // Runs on the main dispatcher, so the toast and activity start below happen on the UI
        // thread.
        CoroutineScope(Dispatchers.Main).launch {
            // If the helper instance or its result is null, the coroutine ends with no toast or
            // feedback.
            val register = BfSqliteDatabaseTestHelper.instance?.getDbValue {
                getDownloaderConstructor(lEffectiveQuery, mTrackError, bNeedLock, fInterpolatorAnimator, jGetProration)
            } ?: return@launch

            if (register.bubbleheaded == BfAppWidgetAction.STATE_SUCCESS) {
                val user = register.hua
                BfDesignerNewsDataModule.isBootScreenOffEnabled()
                BfMessageHead.setShowFastForwardButton("离开")
                user?.let {
                    // If target_user is null, toString() yields the text "null", and that text is
                    // sent as the id.
                    showKeyboardSearch(it.target_user?.id.toString(), it, qMenyalin)
                }
            }

            register.apply {
                if (bubbleheaded != BfAppWidgetAction.STATE_SUCCESS)
                    // Status 3 shows the aResponseEnqueue resource string. Every other non-success
                    // status shows the message carried in sulphisoxazole.
                    ToastUtils.show(qMenyalin, if (register.bubbleheaded == 3) qMenyalin.getString(R.string.aResponseEnqueue) else register.sulphisoxazole)
                // Status 3 gets both the toast above and this event plus navigation with type 2.
                if (register.bubbleheaded == 3) {
                    EventBus.getDefault().post(BfStorySendMode("jComputeSize"))
                    val homeIntent = Intent(qMenyalin, BfConnectionRequestActivity::class.java).putExtra("type", 2)
                    AppCompat.startActivities(qMenyalin, homeIntent)

                }
            }
        }
        }else{
            // This branch runs the same request-and-result handling as above, but only once the
            // user confirms.
            val dialog = BfAutoCleanupDelegateDialog(qMenyalin, R.style.dialog,qMenyalin.getString(R.string.nWillReplay),
                object: BfAutoCleanupDelegateDialog.OnCloseListener {
                    override fun onClick(dialog: Dialog?, confirm: Boolean) {
                        if (confirm) {
                            CoroutineScope(Dispatchers.Main).launch {
                                val register = BfSqliteDatabaseTestHelper.instance?.getDbValue {
                                    getDownloaderConstructor(lEffectiveQuery, mTrackError, bNeedLock, fInterpolatorAnimator, jGetProration)
                                } ?: return@launch

                                if (register.bubbleheaded == BfAppWidgetAction.STATE_SUCCESS) {
                                    val user = register.hua
                                    BfDesignerNewsDataModule.isBootScreenOffEnabled()
                                    BfMessageHead.setShowFastForwardButton("离开")
                                    user?.let {
                                        showKeyboardSearch(it.target_user?.id.toString(), it, qMenyalin)

                                    }
                                }

                                register.apply {
                                    if (bubbleheaded != BfAppWidgetAction.STATE_SUCCESS)
                                        ToastUtils.show(qMenyalin,                             if (register.bubbleheaded == 3) qMenyalin.getString(R.string.aResponseEnqueue) else register.sulphisoxazole)

                                    if (register.bubbleheaded == 3) {
                                        EventBus.getDefault().post(BfStorySendMode("jComputeSize"))
                                        AppCompat.startActivities(qMenyalin,  Intent(qMenyalin, BfConnectionRequestActivity::class.java).putExtra("type", 2))
                                    }
                                }
                            }
                        }
                        // Dismisses on both confirm and cancel. After a confirm, dismissal comes
                        // right after the coroutine is launched, before the request completes.
                        dialog?.dismiss()
                    }
                })
            dialog.show()
        }
    }
}
