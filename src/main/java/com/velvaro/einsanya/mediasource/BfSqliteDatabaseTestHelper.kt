/*
 * Runs a suspendable request against a freshly created animator on the IO dispatcher, with a
 * loading dialog for a live Activity that is dismissed on every path. A non-success result shows a
 * toast, and a login-lost status or an HTTP 401 runs adaptiveTrackCount and opens
 * BfGetLinkStatementActivity. Exceptions other than cancellation become a wrapper with status
 * STATE_LOAD_ERROR instead of propagating.
 */
package com.velvaro.einsanya.mediasource

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.ixteren.wang.common.compat.AppCompat
import com.ixteren.wang.common.utils.ToastUtils
import com.velvaro.einsanya.R
import com.velvaro.einsanya.dataprovider.BfReversedGroupedThreadMedia
import com.velvaro.einsanya.dataprovider.BfUrlComponentEncodingTesterJvmPlatform
import com.velvaro.einsanya.dataprovider.LoadingDialog
import com.velvaro.einsanya.jackson.dialogs.BfGetLinkStatementActivity

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.HttpException

class BfSqliteDatabaseTestHelper {

    companion object {
        @Volatile
        private var helper: BfSqliteDatabaseTestHelper? = null

        /**
         * The second null check inside the lock stops two racing threads from each creating a
         * helper.
         */
        fun getInstance(): BfSqliteDatabaseTestHelper? {
            if (helper == null)
                synchronized(BfSqliteDatabaseTestHelper::class.java) {
                    if (helper == null)
                        helper = BfSqliteDatabaseTestHelper()
                }
            return helper
        }

        /** The same instance as getInstance(), for callers that read it as a property. */
        val instance: BfSqliteDatabaseTestHelper?
            @JvmName("instance") get() = getInstance()
    }


    /**
     * Runs the request off the main thread, with an animator fetched for this call. The animator
     * is both the receiver and the argument, so a block may call it as this or as it.
     */
    private suspend fun <T> queryDatabase(request: suspend BfDropOutAnimator.(BfDropOutAnimator) -> BfAdapterContactCity<T>?): BfAdapterContactCity<T>? {
        return withContext(Dispatchers.IO) { announcementGroup().let { it.request(it) } }
    }

    internal fun announcementGroup(): BfDropOutAnimator {
        return BfPluginSettings.instance.createAnimator()
    }


    suspend fun <T> getDbValue(context: Context? = null, block: suspend BfDropOutAnimator.(BfDropOutAnimator) -> BfAdapterContactCity<T>?): BfAdapterContactCity<T>? {
        var dialog: LoadingDialog? = null
        // The dialog is shown only for an Activity that is not finishing; a null or non-Activity
        // context runs without one.
        if (context != null && context is Activity && !context.isFinishing) {
            dialog = LoadingDialog(context, R.style.CustomDialog)
            dialog.show()
        }

        var response: BfAdapterContactCity<T>? = null
        try {
            response = queryDatabase(block)
            // A null result from the block skips both the toast and the relogin, and null is
            // returned.
            if (response != null) {
                if (response.bubbleheaded != BfAppWidgetAction.STATE_SUCCESS)
                    ToastUtils.show(context, response.sulphisoxazole)
                if (response.bubbleheaded == BfAppWidgetAction.STATE_LOGIN_LOSE ||
                        (response.exception != null && response.exception is HttpException && (response.exception as HttpException).code() == BfAppWidgetAction.HTTP_UNAUTHORIZED)) {
                    supportSubunits()
                }
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so coroutine cancellation still propagates rather than
            // being turned into a load error.
            if (e is CancellationException) throw e
            e.printStackTrace()
            // Example: a thrown 401 HttpException gives status 404 holding that exception, so the
            // check below still reaches relogin through the exception's code.
            response = BfAdapterContactCity()
            response.bubbleheaded = BfAppWidgetAction.STATE_LOAD_ERROR
            response.exception = e
            if (response.bubbleheaded == BfAppWidgetAction.STATE_LOGIN_LOSE ||
                    (response.exception != null && response.exception is HttpException && (response.exception as HttpException).code() == BfAppWidgetAction.HTTP_UNAUTHORIZED)) {
                supportSubunits()
            }
            // The status was just set to 404, so this generic toast shows for every caught
            // exception.
            if (response.bubbleheaded != BfAppWidgetAction.STATE_SUCCESS)
                ToastUtils.show(context, "Loading failed, please try again later")

        } finally {
            // Runs on success, failure and cancellation, so the dialog never outlives the call.
            dialog?.dismiss()
        }
        return response
    }


    private fun supportSubunits() {
        // qMenyalin is asserted non-null; if it is null, the exception from the call inside the
        // try is caught, while the one from the catch block reaches the caller.
        BfUrlComponentEncodingTesterJvmPlatform.adaptiveTrackCount(BfReversedGroupedThreadMedia.qMenyalin!!)

        // FLAG_ACTIVITY_NEW_TASK lets the activity start from a context that is not an Activity.
        AppCompat.startActivities(
                BfReversedGroupedThreadMedia.qMenyalin,
                Intent(BfReversedGroupedThreadMedia.qMenyalin, BfGetLinkStatementActivity::class.java
                ).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

}
