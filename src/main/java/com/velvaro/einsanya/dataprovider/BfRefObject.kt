/*
 * Sets up the app's third-party SDKs and copies string resources into shared static fields on
 * BfDecodeServlet and two other classes. initialize runs the steps in a fixed order: video player
 * config, Facebook, BfDebugPlacement.rightItemWidth, Adjust, decode parameters and finally the
 * image base URLs. The last step reads BfDecodeServlet.iMineSpeed, so it must run after
 * saveDecodeParams has filled it. A separate activity lifecycle callback reports when the app
 * comes to the foreground or goes to the background over EventBus. It also forwards resume and
 * pause to Adjust.
 */
package com.velvaro.einsanya.dataprovider

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.velvaro.einsanya.R
import com.velvaro.einsanya.mediasource.BfAppWidgetAction
import com.velvaro.einsanya.mediasource.BfDecodeServlet
import com.velvaro.einsanya.mediasource.BfSqliteDatabaseTestHelper
import com.velvaro.einsanya.settings.BfDebugPlacement
import com.velvaro.einsanya.support.BfStorySendMode

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

import xyz.doikki.videoplayer.player.VideoViewConfig
import xyz.doikki.videoplayer.player.VideoViewManager

object BfRefObject {
    fun setupSslSocketFactory() {
        val builder = VideoViewConfig.Builder()
        // Selects the platform MediaPlayer backend and allows playback on mobile data for video
        // views that use this global config.
        builder.setPlayerFactory(xyz.doikki.videoplayer.player.AndroidMediaPlayerFactory.create())
        builder.setPlayOnMobileNetwork(true)
        VideoViewManager.setConfig(builder.build())
    }

    /**
     * Each default reads a string resource; an explicit null argument is stored as the text "null"
     * because toString on a null String? returns that.
     */
    fun saveDecodeParams(context: Context, iMineSpeed: String? = context.getString(R.string.iMineSpeed), vActiveWidth: String? = context.getString(
        R.string.vActiveWidth), vStreamElements: String? = context.getString(R.string.vStreamElements)) {
        BfDecodeServlet.iMineSpeed = iMineSpeed.toString()
        BfDecodeServlet.vActiveWidth = vActiveWidth.toString()
        BfDecodeServlet.vStreamElements = vStreamElements.toString()
    }

    fun initAdjust(context: Context, mCreateStarted: String? = context.getString(R.string.mCreateStarted), zDrawHint: String? = context.getString(
        R.string.zDrawHint), lInlineLabel: String? = context.getString(R.string.lInlineLabel), aCityType: String? = context.getString(R.string.aCityType)) {
        BfDecodeServlet.mCreateStarted = mCreateStarted.toString()
        BfDecodeServlet.zDrawHint = zDrawHint.toString()
        BfDecodeServlet.lInlineLabel = lInlineLabel.toString()
        BfDecodeServlet.aCityType = aCityType.toString()
        // mCreateStarted is passed as the Adjust app token, always in the production environment.
        val config = AdjustConfig(context, BfDecodeServlet.mCreateStarted, AdjustConfig.ENVIRONMENT_PRODUCTION)
        // attribution may be null, in which case sendTrackerName receives a null tracker name.
        config.setOnAttributionChangedListener { attribution -> sendTrackerName(attribution?.trackerName) }
        Adjust.onCreate(config)
    }

    private fun sendTrackerName(trackerName: String?) {
        // Runs on the main dispatcher in a new scope that nothing holds or cancels. If getInstance
        // returns null or no stored value matches isKtClass for the tracker name, nothing happens.
        CoroutineScope(Dispatchers.Main).launch {
            val value = BfSqliteDatabaseTestHelper.getInstance()?.getDbValue {
                it.isKtClass(trackerName)
            }
            if (value != null) {
                if (value.bubbleheaded == BfAppWidgetAction.STATE_SUCCESS) {
                    value.hua
                }
                value.bubbleheaded
            }
        }
    }

    fun initFacebookSdk(application: Application) {
        FacebookSdk.sdkInitialize(application)
        AppEventsLogger.activateApp(application)
    }

    fun initialize(application: Application) {
        setupSslSocketFactory()
        initFacebookSdk(application)
        BfDebugPlacement.rightItemWidth(application)
        initAdjust(application)
        saveDecodeParams(application)
        // Reads the field saveDecodeParams has just set; swapping these two lines would read
        // whatever iMineSpeed held before.
        setImageBaseUrl(BfDecodeServlet.iMineSpeed)
    }

    fun setImageBaseUrl(baseUrl: String) {
        // No separator is added, so baseUrl needs its own trailing slash: "abc/" gives
        // "abc/images/", while "abc" gives "abcimages/".
        BfLongClickEvent.dOldSpan = "${baseUrl}images/"
        BfAppBarOverlay.dOldSpan = baseUrl
    }

    fun createLifecycleCallbacks(): Application.ActivityLifecycleCallbacks {
        // Posts an event when the first activity starts and when the last one stops
        return object : Application.ActivityLifecycleCallbacks {
            /**
             * Number of activities started but not yet stopped. Example: A starts (1, first event
             * posted), B starts (2), A stops (1), B stops (0, second event posted).
             */
            private var count = 0
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            }

            override fun onActivityStarted(activity: Activity) {
                count++
                if (count == 1) {
                    EventBus.getDefault().post(BfStorySendMode("iRendererClock"))
                }
            }

            override fun onActivityResumed(activity: Activity) {
                // Adjust is told of every single activity resume and pause, not only of the app as
                // a whole.
                Adjust.onResume()
            }

            override fun onActivityPaused(activity: Activity) {
                Adjust.onPause()
            }

            override fun onActivityStopped(activity: Activity) {
                count--
                if (count == 0) {
                    EventBus.getDefault().post(BfStorySendMode("yRemoteMegaphones"))
                }
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }

            override fun onActivityDestroyed(activity: Activity) {
            }
        }
    }

    fun setSlackApi(slackApi: String) {
        BfDecodeServlet.lSlackApi = slackApi
    }
}
