/*
 * Combines a list pager and a square WebView in one custom view and switches between them.
 * setMessageNotificationVibration registers the two JavaScript bridges and loads the list through
 * a coroutine that fills a BfSettingsMenuDialog with one BfTypedDataFragment per item.
 * onGoToPreviousStory loads a page's URL into the WebView. The WebView and Chrome clients then
 * resize and reveal either the web layout or the loading cover as progress and errors arrive. The
 * flags errorShown, progressInterpolated and manualRetry are shared by these callbacks and reset
 * for each page, while bridge calls from the page move to the UI thread or a callback executor
 * before touching views.
 */
package com.velvaro.einsanya.jackson.framedrops.macrobenchmark

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentManager
import com.google.gson.Gson
import com.ixteren.wang.common.compat.AppCompat
import com.ixteren.wang.common.impl.OnFastClickListener
import com.ixteren.wang.common.utils.MetricsUtils
import com.ixteren.wang.common.utils.ToastUtils
import com.ixteren.wang.common.widget.BaseCustomView
import com.velvaro.einsanya.databinding.SicherungsdateiViewedBinding
import com.velvaro.einsanya.dataprovider.BfFilterInputStream
import com.velvaro.einsanya.dataprovider.BfLongClickEvent
import com.velvaro.einsanya.ffmpeg.BfContactsBucket
import com.velvaro.einsanya.ffmpeg.BfHomeComponent
import com.velvaro.einsanya.ffmpeg.BfNoteActivity
import com.velvaro.einsanya.ffmpeg.BfNumericFingerprintGenerator
import com.velvaro.einsanya.ffmpeg.BfPlayerContentTableTopTop
import com.velvaro.einsanya.jackson.BfConnectionRequestActivity
import com.velvaro.einsanya.mediasource.BfAppWidgetAction
import com.velvaro.einsanya.mediasource.BfSqliteDatabaseTestHelper
import com.velvaro.einsanya.scuttler.BfSettingsMenuDialog
import com.velvaro.einsanya.startup.framedrops.BfTypedDataFragment
import com.velvaro.einsanya.support.BfStorySendMode
import app.db.ExecutorHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.concurrent.Executor
import kotlin.math.min

// Shows a game list and hosts the game WebView with its JS bridge.
class BfMethodTypeVarsAttr @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseCustomView(context, attrs, defStyleAttr) {
    /**
     * Holds the activity and the view references given by setMessageNotificationVibration, which
     * passes the list layout, web layout, WebView, megtekinthetedImgGameCloseTersinkronisasi and
     * loading cover in that order. The companion's post* extensions read these fields, so bridge
     * callbacks change exactly these views; postGameLoaded also reaches into the outer binding.
     */
    open inner class JSInterface(
        var snackbarDurationActivity: Activity,
        var aIsAccelerating: View?,
        var tCookieManager: RelativeLayout?,
        var uCustomFragment: WebView?,
        var nFooterExpiry: BfLongClickEvent?,
        var yIncludeSms: RelativeLayout?
    ) {
        /**
         * JavascriptInterface methods run on a WebView background thread. Here data is parsed as a
         * BfNoteActivity and handed to BfFilterInputStream with a callback, and that callback's
         * result is moved to the activity's UI thread before postInvoke touches views.
         */
        @JavascriptInterface
        fun audioFun(data: String) {
            // Any exception from parsing or from the call is swallowed, so malformed JSON from the
            // page does not propagate back into the JavaScript call.
            try {
                BfFilterInputStream.getInternalPhotoSimpleAdapter(
                    Gson().fromJson(
                        data,
                        BfNoteActivity::class.java
                    )
                ) {
                    snackbarDurationActivity.runOnUiThread {
                        // The second argument is the callback's argument, the
                        // BfPlayerContentTableTopTop passed to it.
                        postInvoke(this@BfMethodTypeVarsAttr, it)
                    }
                }
            } catch (e: Exception) {

            }
        }


        /**
         * The view work goes through ExecutorHolder's callbackExecutor rather than runOnUiThread,
         * so the thread that changes the views is whichever one that executor uses.
         */
        @JavascriptInterface
        fun newTppClose() {
            (ExecutorHolder.instance.callbackExecutor as Executor).execute {
                postNewTppClose()
            }
        }

        /**
         * Opens BfConnectionRequestActivity with extra type 1. The start is posted to the UI
         * thread of the activity held by this bridge.
         */
        @JavascriptInterface
        fun clickRecharge() {
            snackbarDurationActivity.runOnUiThread {
                postClickRecharge()
            }
        }

        /**
         * Behaves the same as gameRecharge: both open BfConnectionRequestActivity with type 2, and
         * differ from clickRecharge only in that value.
         */
        @JavascriptInterface
        fun recharge() {
            snackbarDurationActivity.runOnUiThread {
                postRecharge()
            }
        }

        /**
         * The try only guards handing the task to the executor. postOpenGameSucc itself runs
         * later, outside it.
         */
        @JavascriptInterface
        fun OpenGameSucc(json: String) {
            try {
                (ExecutorHolder.instance.callbackExecutor as Executor).execute {
                    postOpenGameSucc()
                }
            } catch (e: Exception) {

            }
        }

        @JavascriptInterface
        fun gameRecharge() {
            snackbarDurationActivity.runOnUiThread {
                postGameRecharge()
            }
        }

        /**
         * Passes the outer view so postGameLoaded can also reach the binding's
         * megtekinthetedImgGameCloseTersinkronisasi. That is the same view this bridge holds as
         * nFooterExpiry.
         */
        @JavascriptInterface
        fun gameLoaded() {
            (ExecutorHolder.instance.callbackExecutor as Executor).execute {
                postGameLoaded(this@BfMethodTypeVarsAttr)
            }
        }

        /**
         * Returns to the list by showing it, hiding and emptying the web layout, pausing the
         * WebView and hiding the cover, then calling BfFilterInputStream.tempChildWidth.
         * newTppClose does the same except for that last call.
         */
        @JavascriptInterface
        fun destroy() {
            (ExecutorHolder.instance.callbackExecutor as Executor).execute {
                postDestroy()
            }
        }
    }

    /**
     * Null until initView inflates the layout. Nearly every access uses ?., so calls made before
     * inflation do nothing; the exception is the webView!! in lockedResolvedSize.
     */
    private var binding: SicherungsdateiViewedBinding? = null
    private var hostActivity: Activity? = null
    /**
     * The page loaded or loading in the WebView. When it is null, the error handler hides the web
     * layout instead of showing the cover, and the loader sizes fall back to a ratio of 1.0.
     */
    private var currentPage: BfHomeComponent? = null
    /**
     * Set when the main frame fails while a page is current. At progress 100 it stops the web
     * layout from being resized and revealed. Reset for each page in onGoToPreviousStory.
     */
    private var errorShown = false
    /**
     * Limits the cover setup in onProgressChanged to the first report under 100 for each page
     * load.
     */
    private var progressInterpolated = false
    /**
     * Starts true and becomes false at the first progress of 100, and nothing shown sets it back.
     * Only loads started before then reveal the web layout and close image at once in
     * onGoToPreviousStory.
     */
    private var isLoading = true
    /**
     * Entries from the last successful fetch, replaced wholesale on each success. Index j matches
     * the j-th fragment added to the adapter.
     */
    private val items = arrayListOf<BfNumericFingerprintGenerator>()
    private var pagerAdapter: BfSettingsMenuDialog? = null
    /**
     * Set by either close-image click and cleared for the next page. While it is true,
     * onProgressChanged ignores every report, so an interrupted load no longer resizes or reveals
     * anything.
     */
    private var manualRetry = false


    /**
     * lockedResolvedSize reads binding, so it has to run after the inflate. Passing true attaches
     * the inflated layout to this view.
     */
    override fun initView(attrs: AttributeSet?) {
        binding =
            SicherungsdateiViewedBinding.inflate(LayoutInflater.from(context), this, true)
        lockedResolvedSize()
    }

    /**
     * Makes the list layout and the web layout squares as wide as the screen, so a 1080 px screen
     * gives 1080x1080. The client callbacks below capture webSize and webParams, so later resizes
     * keep this width.
     */
    @SuppressLint("JavascriptInterface", "SetJavaScriptEnabled")
    private fun lockedResolvedSize() {
        binding?.mugikorraLayoutGameListItal?.layoutParams?.apply {
            width = MetricsUtils.getWidth(context)
            height = width
        }?.let {
            binding?.mugikorraLayoutGameListItal?.layoutParams = it
        }
        // The web layout's params are shared with the loading cover later on.
        val webParams = binding?.ficherosLayoutWebPhasebeam?.layoutParams
        val webSize = MetricsUtils.getWidth(context)
        webParams?.width = webSize
        webParams?.height = webSize
        binding?.ficherosLayoutWebPhasebeam?.layoutParams = webParams
        // Throws if binding or its webView is null. The settings turn on JavaScript and DOM and
        // database storage, while universal access from file URLs stays off.
        val webSettings = binding?.webView!!.settings
        webSettings.javaScriptEnabled = true
        webSettings.cacheMode = WebSettings.LOAD_DEFAULT
        webSettings.domStorageEnabled = true
        webSettings.databaseEnabled = true
        webSettings.setDatabasePath(context?.filesDir?.absolutePath)
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        webSettings.defaultTextEncodingName = "UTF-8"
        webSettings.allowFileAccess = true
        webSettings.allowUniversalAccessFromFileURLs = false
        webSettings.setSupportZoom(true)
        webSettings.useWideViewPort = true
        webSettings.mediaPlaybackRequiresUserGesture = false
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        // The transparent background lets views behind the WebView show until the page draws.
        binding?.webView?.setBackgroundColor(Color.argb(0, 0, 0, 0))
        binding?.webView?.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        binding?.webView?.webViewClient = object : WebViewClient() {
            override fun onReceivedError(
                view: WebView?,
                errorCode: Int,
                description: String?,
                failingUrl: String?
            ) {
                super.onReceivedError(view, errorCode, description, failingUrl)
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                // This overload also reports failures of subresources, not only the main page, so
                // only a main-frame failure switches to the loading cover.
                super.onReceivedError(view, request, error)
                if (request?.isForMainFrame != true) return
                error?.errorCode
                error?.description.toString()
                // With a current page the cover height is webSize / min(1.0, campaniform). For
                // webSize 1080 and campaniform 0.75 that is 1440 px, while 1.5 is capped at 1.0
                // and gives 1080, so the cover is never shorter than a square.
                if (currentPage != null) {
                    errorShown = true

                    val webWidth = (webSize.toDouble() / min(1.0, currentPage?.campaniform ?: 1.0)).toInt()
                    webParams?.width = webSize
                    webParams?.height = webWidth
                    binding?.magreresultaLayoutWebLoadingAtliks?.layoutParams = webParams
                    binding?.magreresultaLayoutWebLoadingAtliks?.visibility = View.VISIBLE
                } else {
                    // Without a current page nothing replaces the failed load; the web layout just
                    // disappears.
                    binding?.ficherosLayoutWebPhasebeam?.visibility = View.GONE
                }
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
            }
        }

        binding?.webView?.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                if (manualRetry) return

                // The first report under 100 shows the cover sized as in the error case and hides
                // beperkenLoadingAxeitado. progressInterpolated keeps later reports from repeating
                // this.
                if (newProgress < 100 && currentPage != null && !progressInterpolated) {
                    progressInterpolated = true
                    val webWidth = (webSize.toDouble() / min(1.0, currentPage?.campaniform ?: 1.0)).toInt()
                    webParams?.width = webSize
                    webParams?.height = webWidth
                    binding?.magreresultaLayoutWebLoadingAtliks?.layoutParams = webParams
                    binding?.magreresultaLayoutWebLoadingAtliks?.visibility = View.VISIBLE
                    binding?.beperkenLoadingAxeitado?.visibility = View.GONE
                }

                // At 100 the load counts as finished even after an error. If errorShown is set,
                // the cover stays up and the web layout is left unsized and unrevealed.
                if (newProgress == 100) {
                    isLoading = false
                    if (errorShown) {
                        return
                    }
                    // The web layout takes the page-ratio height; campaniform 0.5 on a 1080 px
                    // screen gives 1080 / 0.5 = 2160 px.
                    val webWidth = (webSize.toDouble() / min(1.0, currentPage?.campaniform ?: 1.0)).toInt()
                    webParams?.width = webSize
                    webParams?.height = webWidth
                    binding?.ficherosLayoutWebPhasebeam?.layoutParams = webParams

                    if (!manualRetry) {
                        binding?.megtekinthetedImgGameCloseTersinkronisasi?.visibility = View.VISIBLE
                    }


                    // Resumes the WebView in case hide or resolveThumbImage paused it before the
                    // load finished.
                    binding?.webView?.onResume()

                    binding?.ficherosLayoutWebPhasebeam?.visibility = View.VISIBLE
                    binding?.beperkenLoadingAxeitado?.visibility = View.GONE
                }
            }
        }

    }

    /**
     * Pauses the WebView and then asks the page to hide through gameView. The mute is posted, so
     * it runs after hide returns.
     */
    override fun hide() {
        super.hide()
        binding?.webView?.onPause()
        binding?.webView?.let { mute(it, true) }
        BfFilterInputStream.gzipAndVaryOnAcceptEncoding()
    }

    @SuppressLint("JavascriptInterface")
    override fun initListener() {
        // Tapping the root or hakikishoImgCloseGonbidatuek only hides the view. The WebView stays
        // loaded, so show can resume it.
        binding?.root?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(view: View) {
                hide()
            }
        })

        binding?.hakikishoImgCloseGonbidatuek?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(view: View) {
                hide()
            }
        })

        // Both game-close images return to the list through resolveThumbImage. manualRetry is set
        // first so progress callbacks from the interrupted load are ignored.
        binding?.tvserImgGameClosesAshmem?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(view: View) {
                manualRetry = true
                resolveThumbImage()
            }
        })

        binding?.megtekinthetedImgGameCloseTersinkronisasi?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(view: View) {
                manualRetry = true
                resolveThumbImage()
                binding?.megtekinthetedImgGameCloseTersinkronisasi?.visibility = View.GONE
            }
        })

    }

    /**
     * The isRegistered check avoids the exception EventBus throws on a second register call if the
     * view is attached again.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
    }

    /**
     * Unregistering on detach stops eventMsg delivery once the view leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
    }

    fun getOSpecialFolders(): BfHomeComponent? {
        return currentPage
    }

    /**
     * Replacing the page here does not reload the WebView. It only changes what the error and
     * progress handlers size against and what onGoToPreviousStory compares with.
     */
    fun setOSpecialFolders(oSpecialFolders: BfHomeComponent?) {
        currentPage = oSpecialFolders
    }

    /**
     * True exactly while the web layout is visible rather than only the list.
     */
    fun getScrollTime(): Boolean {
        return binding?.ficherosLayoutWebPhasebeam?.visibility == View.VISIBLE
    }

    /**
     * Delivered on the main thread. Only events whose mProjectDir is jPermissionDenied and whose
     * mVideoRenderer is non-null push a wallet update, with mVideoRenderer converted by toInt.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventMsg(event: BfStorySendMode) {
        if (event.mProjectDir == "jPermissionDenied") {
            event.mVideoRenderer?.let { renderer ->
                binding?.webView?.let { updateWallet(it, renderer.toInt()) }
            }
        }
    }

    /**
     * Only reveals the web layout; it neither loads nor resumes the WebView.
     */
    fun getWithHeaderMapAllowingUnsafeNonAsciiValues() {
        binding?.ficherosLayoutWebPhasebeam?.visibility = View.VISIBLE
    }

    /**
     * Leaves the game and shows the list: it pauses and mutes, replaces the page, clears
     * currentPage, hides the cover and detaches the WebView. With currentPage cleared, a later
     * onGoToPreviousStory reloads even the same page.
     */
    fun resolveThumbImage() {
        binding?.mugikorraLayoutGameListItal?.visibility = View.VISIBLE
        binding?.ficherosLayoutWebPhasebeam?.visibility = View.GONE
        binding?.webView?.onPause()
        binding?.webView?.let { mute(it, true) }
        binding?.webView?.loadUrl("")
        currentPage = null
        binding?.magreresultaLayoutWebLoadingAtliks?.visibility = View.GONE
        binding?.ficherosLayoutWebPhasebeam?.removeAllViews()
        BfFilterInputStream.tempChildWidth()
    }

    /**
     * Shows the view and resets the per-load flags before anything else, including on the
     * resume-only path below.
     */
    fun onGoToPreviousStory(page: BfHomeComponent?) {
        show()
        errorShown = false
        progressInterpolated = false
        manualRetry = false

        // Reopening the page with the same tanghan while the web layout is still visible only
        // resumes it. For example, page 7 opened again after hide keeps running, but if the layout
        // was hidden the page is loaded again.
        if (currentPage != null && currentPage!!.tanghan == page?.tanghan) {
            if (binding?.ficherosLayoutWebPhasebeam?.visibility == View.VISIBLE) {

                binding?.webView?.onResume()
                return
            }
        }

        binding?.mugikorraLayoutGameListItal?.visibility = View.GONE
        binding?.ficherosLayoutWebPhasebeam?.visibility = View.GONE
        currentPage = page
        // The WebView is detached and re-added so it is the web layout's only child, because
        // resolveThumbImage and postDestroy remove it.
        binding?.ficherosLayoutWebPhasebeam?.removeAllViews()
        binding?.ficherosLayoutWebPhasebeam?.addView(binding?.webView)
        binding?.beperkenLoadingAxeitado?.visibility = View.VISIBLE
        // Before any load has reached 100, the web layout and close image show at once; after that
        // they wait for progress 100.
        if (isLoading) {
            binding?.ficherosLayoutWebPhasebeam?.visibility = View.VISIBLE
            binding?.megtekinthetedImgGameCloseTersinkronisasi?.visibility = View.VISIBLE
        }
        // A page with null normothermia shows beperkenLoadingAxeitado without loading anything.
        page?.normothermia?.let { binding?.webView?.loadUrl(it) }
    }

    /** Whether the game view is on screen, i.e. shown and not hidden since. */
    fun isShowing(): Boolean = visibility == View.VISIBLE

    /**
     * Resumes and unmutes only if the web layout was left visible. mute's default false sends
     * gameView type show.
     */
    override fun show() {
        super.show()
        if (binding?.ficherosLayoutWebPhasebeam?.visibility == View.VISIBLE) {
            binding?.webView?.onResume()
            binding?.webView?.let {
                mute(it)
            }
        }
    }

    /**
     * Posting to the WebView's queue runs evaluateJavascript later on the UI thread. The default
     * false means unmute.
     */
    private fun mute(view: WebView, mute: Boolean = false) {
        view.post {
            postMute(mute, view)
        }
    }

    /**
     * Final teardown: it stops loading and destroys the WebView, which cannot be loaded again
     * afterwards.
     */
    fun subtitlesOrigCategoryTitle() {
        binding?.webView?.let { mute(it, true) }
        binding?.webView?.stopLoading()
        binding?.webView?.destroy()
    }

    /**
     * Registers one JSInterface under each of two JavaScript names, JSBridgeService and callAppJs,
     * so the page reaches the same methods through either. Injected interfaces take effect on the
     * next page load. It then loads the list for vProcBox's tanghan with type 3.
     */
    fun setMessageNotificationVibration(activity: Activity, vProcBox: BfContactsBucket?, bUidGone: FragmentManager) {
        binding?.webView?.let {
            it.addJavascriptInterface(
                JSInterface(
                    activity,
                    binding?.mugikorraLayoutGameListItal,
                    binding?.ficherosLayoutWebPhasebeam,
                    it,
                    binding?.megtekinthetedImgGameCloseTersinkronisasi,
                    binding?.magreresultaLayoutWebLoadingAtliks,
                ), "JSBridgeService"
            )
        }
        binding?.webView?.let {
            it.addJavascriptInterface(
                JSInterface(
                    activity,
                    binding?.mugikorraLayoutGameListItal,
                    binding?.ficherosLayoutWebPhasebeam,
                    it,
                    binding?.megtekinthetedImgGameCloseTersinkronisasi,
                    binding?.magreresultaLayoutWebLoadingAtliks,
                ), "callAppJs"
            )
        }
        hostActivity = activity
        setEndPositionMs(vProcBox?.tanghan, 3, bUidGone)
    }

    /**
     * Launches on the main dispatcher. The two-argument setEndPositionMs inside the block is a
     * different function, since this one needs three, and only a non-null result from getDbValue
     * reaches the handler.
     */
    private fun setEndPositionMs(
        hTicksCoordinates: Int?,
        gExpectedType: Int?,
        bUidGone: FragmentManager
    ) {
        CoroutineScope(Dispatchers.Main).launch {
            BfSqliteDatabaseTestHelper.getInstance()?.getDbValue {
                setEndPositionMs(hTicksCoordinates, gExpectedType)
            }?.also { topTable ->
                if (topTable.bubbleheaded == BfAppWidgetAction.STATE_SUCCESS) {
                    // On success the list is rebuilt: a fresh adapter gets one BfTypedDataFragment
                    // per item, carrying roomId when known and the item under data, registered
                    // with the item's dioxide.
                    items.clear()
                    topTable.hua?.let { items.addAll(it) }
                    pagerAdapter = BfSettingsMenuDialog(bUidGone)
                    for (j in 0 until items.size) {
                        val chatViewHolder = BfTypedDataFragment()
                        val arg = Bundle()
                        hTicksCoordinates?.let { arg.putInt("roomId", it) }
                        arg.putSerializable("data", items[j])
                        chatViewHolder.arguments = arg
                        pagerAdapter?.getAudioFormatComparator(chatViewHolder, items[j].dioxide)
                    }
                    binding?.oharraViewPagerTemaer?.adapter = pagerAdapter
                    // A limit equal to the item count keeps every page alive, so 5 items keep all
                    // 5 fragments.
                    binding?.oharraViewPagerTemaer?.offscreenPageLimit = items.size
                    binding?.doplnokTabLayoutFlussu?.setupWithViewPager(binding?.oharraViewPagerTemaer)
                    pagerAdapter?.notifyDataSetChanged()
                }
                // Any state other than STATE_SUCCESS toasts sulphisoxazole. A null instance or
                // result does neither.
                if (topTable.bubbleheaded != BfAppWidgetAction.STATE_SUCCESS) {
                    ToastUtils.show(context, topTable.sulphisoxazole)
                }
            }
        }
    }

    fun updateWallet(view: WebView, gold: Int) {

        view.post {
            postUpdateWallet(gold, view)
        }
    }

    companion object {
        /**
         * Hides megtekinthetedImgGameCloseTersinkronisasi on every result, but forwards the result
         * to BfFilterInputStream only while this view is visible.
         */
        private fun postInvoke(
            self: BfMethodTypeVarsAttr,
            topTable: BfPlayerContentTableTopTop
        ) {
            self.binding?.megtekinthetedImgGameCloseTersinkronisasi?.visibility = View.GONE
            if (self.isShowing()) {
                BfFilterInputStream.popupLayoutParams(topTable)
            }
        }

        private fun noopMuteCallback(t: String) {

        }

        /**
         * Gold 250 evaluates javascript:walletUpdate({"gold":250}), and the page's reply is
         * ignored.
         */
        private fun postUpdateWallet(gold: Int, view: WebView) {
            val postTask = "{\"gold\":$gold}"
            view.evaluateJavascript(
                "javascript:walletUpdate($postTask)"
            ) { s -> noopUpdateWalletCallback(s) }
        }

        private fun noopUpdateWalletCallback(s: String) {

        }

        /**
         * mute true sends gameView with type hidden and false sends type show; the reply is
         * ignored.
         */
        private fun postMute(mute: Boolean, view: WebView) {
            val s = if (mute) "hidden" else "show"
            view.evaluateJavascript("javascript:gameView({\"type\":\"$s\"})") { t -> noopMuteCallback(t) }
        }

        /**
         * Uses type 2, the same as postRecharge.
         */
        private fun JSInterface.postGameRecharge() {
            AppCompat.startActivities(
                snackbarDurationActivity, Intent(snackbarDurationActivity, BfConnectionRequestActivity::class.java)
                    .putExtra("type", 2)
            )
        }

        private fun JSInterface.postDestroy() {
            aIsAccelerating?.visibility = View.VISIBLE
            tCookieManager?.visibility = View.GONE
            uCustomFragment?.onPause()
            yIncludeSms?.visibility = View.GONE
            tCookieManager?.removeAllViews()
            BfFilterInputStream.tempChildWidth()
        }

        private fun JSInterface.postNewTppClose() {
            aIsAccelerating?.visibility = View.VISIBLE
            tCookieManager?.visibility = View.GONE
            uCustomFragment?.onPause()
            tCookieManager?.removeAllViews()
            yIncludeSms?.visibility = View.GONE
        }

        /**
         * Hides the close image and the cover but leaves the web layout as it is.
         */
        private fun JSInterface.postOpenGameSucc() {
            nFooterExpiry?.visibility = View.GONE
            yIncludeSms?.visibility = View.GONE
        }

        private fun JSInterface.postClickRecharge() {
            AppCompat.startActivities(
                snackbarDurationActivity, Intent(snackbarDurationActivity, BfConnectionRequestActivity::class.java)
                    .putExtra("type", 1)
            )
        }

        /**
         * Hides the cover and the close image, once through the bridge field and once through the
         * outer binding.
         */
        private fun JSInterface.postGameLoaded(self: BfMethodTypeVarsAttr) {
            nFooterExpiry?.visibility = View.GONE
            yIncludeSms?.visibility = View.GONE
            self.binding?.megtekinthetedImgGameCloseTersinkronisasi?.visibility = View.GONE
        }

        private fun JSInterface.postRecharge() {
            AppCompat.startActivities(
                snackbarDurationActivity, Intent(snackbarDurationActivity, BfConnectionRequestActivity::class.java)
                    .putExtra("type", 2)
            )
        }
    }
}
