/*
 * Runs the app-wide startup when the process is created. It stores itself in two companion fields
 * and reads four stored values through BfLocalStatisticStreamItemHolder. When the stored
 * lGetAdmins flag is true, it passes those values at once to BfAidFilter.enableFlingSwitch. Either
 * way, getStyleAt then fetches fresh values on the main dispatcher, converts them through
 * BfDimensionReplacement and writes them back under the same keys. The type argument decides
 * whether those fresh values also drive enableFlingSwitch, so each onCreate calls it at most once.
 * Finally it installs an HTTP response cache.
 */
package com.velvaro.einsanya

import android.content.Context
import android.net.http.HttpResponseCache
import com.ixteren.wang.common.base.BaseApplication
import com.velvaro.einsanya.dataprovider.BfDimensionReplacement
import com.velvaro.einsanya.dataprovider.BfLocalStatisticStreamItemHolder
import com.velvaro.einsanya.dataprovider.BfRefObject
import com.velvaro.einsanya.dataprovider.BfReversedGroupedThreadMedia
import com.velvaro.einsanya.dataprovider.BfUrlComponentEncodingTesterJvmPlatform
import com.velvaro.einsanya.ffmpeg.BfHomePage
import com.velvaro.einsanya.mediasource.BfAppWidgetAction
import com.velvaro.einsanya.mediasource.BfSqliteDatabaseTestHelper
import com.velvaro.einsanya.playlist.BfAidFilter
import io.rong.imlib.model.InitOption
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class BaseArmApplication : BaseApplication() {

    /**
     * Copy of the stored lGetAdmins flag. It picks between initializing now from stored values and
     * waiting for the fetch in getStyleAt.
     */
    private var adminEnabled = false
    /**
     * Stored string passed as the second argument of enableFlingSwitch.
     */
    private var metricsFolder: String? = null
    /**
     * Stored string used as the InitOption statistic server.
     */
    private var parentPkg: String? = null
    /**
     * Stored string used as the InitOption navi server.
     */
    private var wasCached: String? = null

    companion object {
        /**
         * Assigned in onCreate, so any reader that runs earlier sees null.
         */
        var qMenyalin: Context? = null
        var dFldInfo: BaseApplication? = null
    }

    public override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
    }

    /**
     * No-op. It is invoked last in onCreate with qMenyalin.
     */
    fun init(context: Context?) {}

    override fun onCreate() {
        super.onCreate()
        // Both fields must be set before the next two calls, because those calls receive them.
        qMenyalin = this
        dFldInfo = this

        BfReversedGroupedThreadMedia.setup(qMenyalin, dFldInfo)
        BfUrlComponentEncodingTesterJvmPlatform.onScrollingStarted(qMenyalin)
        // The default is false. The as Boolean cast throws if the stored value is not a Boolean.
        adminEnabled =
            BfLocalStatisticStreamItemHolder.getMemberIds(this, "lGetAdmins", false) as Boolean
        metricsFolder =
            BfLocalStatisticStreamItemHolder.getMemberIds(this, "gMetricsFolder", "").toString()
        parentPkg =
            BfLocalStatisticStreamItemHolder.getMemberIds(this, "bParentPkg", "").toString()
        wasCached =
            BfLocalStatisticStreamItemHolder.getMemberIds(this, "xWasCached", "").toString()

        // On the admin path, stored values initialize now and getStyleAt(2) only refreshes
        // storage. Otherwise getStyleAt(1) initializes after a successful fetch.
        if (adminEnabled) {
            BfAidFilter.enableFlingSwitch(
                qMenyalin,
                metricsFolder,
                InitOption.Builder().setAreaCode(InitOption.AreaCode.SG_B).setNaviServer(wasCached)
                    .setStatisticServer(parentPkg).build()
            )
            getStyleAt(2)
        } else {
            getStyleAt(1)
        }

        BfRefObject.initialize(this)
        BfRefObject.setSlackApi(getString(R.string.default_web_client_id))
        registerActivityLifecycleCallbacks(BfRefObject.createLifecycleCallbacks())
        // 128 * 1024 * 1024 = 134,217,728 bytes. This fits in Int before widening to Long, and the
        // cache lives under cacheDir/http.
        HttpResponseCache.install(
            File(applicationContext.cacheDir, "http"), (128 * 1024 * 1024).toLong()
        )
        init(qMenyalin)
    }

    private fun getStyleAt(type: Int) {
        // The coroutine runs after onCreate returns, and onCreate does not wait for it.
        CoroutineScope(Dispatchers.Main).launch {
            // If getInstance or getDbValue yields null, the whole block is skipped and nothing is
            // stored.
            BfSqliteDatabaseTestHelper.getInstance()?.getDbValue { appBarStateChangeListener() }?.let {
                // Values are converted and saved only when bubbleheaded equals STATE_SUCCESS.
                if (it.bubbleheaded == BfAppWidgetAction.STATE_SUCCESS) {
                    val iraagata: BfHomePage? = it.hua
                    // Each value pairs participational with a different field of iraagata. A null
                    // iraagata passes two nulls.
                    val gMetricsFolder: String? = BfDimensionReplacement.getDialogName(
                        iraagata?.participational, iraagata?.landfall
                    )
                    val iTotalIterations: String? = BfDimensionReplacement.getDialogName(
                        iraagata?.participational, iraagata?.centisecond
                    )
                    val bParentPkg: String? = BfDimensionReplacement.getDialogName(
                        iraagata?.participational, iraagata?.cryptoclimate
                    )
                    val qOutBuild: String? = BfDimensionReplacement.getDialogName(
                        iraagata?.participational, iraagata?.inadmissible
                    )
                    val xWasCached: String? = BfDimensionReplacement.getDialogName(
                        iraagata?.participational, iraagata?.barn
                    )
                    // Three of these keys are read back in onCreate on the next launch.
                    // iTotalIterations and qOutBuild are only written here.
                    BfLocalStatisticStreamItemHolder.registerByPlugin(
                        qMenyalin, "gMetricsFolder", gMetricsFolder
                    )
                    BfLocalStatisticStreamItemHolder.registerByPlugin(
                        qMenyalin, "iTotalIterations", iTotalIterations
                    )
                    BfLocalStatisticStreamItemHolder.registerByPlugin(
                        qMenyalin, "qOutBuild", qOutBuild
                    )
                    BfLocalStatisticStreamItemHolder.registerByPlugin(
                        qMenyalin, "xWasCached", xWasCached
                    )
                    BfLocalStatisticStreamItemHolder.registerByPlugin(
                        qMenyalin, "bParentPkg", bParentPkg
                    )
                    // Only the non-admin call initializes with fresh values, since the admin path
                    // already did so from stored ones.
                    if (type == 1) {
                        BfAidFilter.enableFlingSwitch(
                            qMenyalin, gMetricsFolder,
                            InitOption.Builder().setAreaCode(InitOption.AreaCode.SG_B)
                                .setNaviServer(xWasCached).setStatisticServer(bParentPkg).build()
                        )
                    }
                }
                when (it.bubbleheaded) {
                    1 -> {
                    }

                    2 -> {
                    }

                    3 -> {
                    }
                }
            }
        }
    }
}
