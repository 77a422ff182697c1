/*
 * Shows a square, three-column grid of items that are loaded from a database helper, and opens the
 * chosen item's URL in a WebView that sits in a square container. initView binds the layout and
 * then runs lockedResolvedSize, which sizes the containers, sets up the grid adapter and
 * configures the WebView. setMessageNotificationVibration must be called after initView: it
 * registers a JavaScript bridge and starts the item load, whose result replaces nCreateResult and
 * the adapter's items. show and hide pause or resume the WebView and turn the host activity's
 * pager input off or on, while the bridge and resolveThumbImage switch back from the page to the
 * list.
 */
package com.velvaro.einsanya.jackson.addedittask.alarm

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.ixteren.wang.common.compat.AppCompat
import com.ixteren.wang.common.utils.MetricsUtils
import com.ixteren.wang.common.widget.BaseCustomView
import com.velvaro.einsanya.R
import com.velvaro.einsanya.databinding.OctavesEmpiezaBinding
import com.velvaro.einsanya.ffmpeg.BfColorPickerPreference
import com.velvaro.einsanya.ffmpeg.BfTextStyle
import com.velvaro.einsanya.jackson.BfConnectionRequestActivity
import com.velvaro.einsanya.jackson.addedittask.BfGhostWifiScannerImplActivity
import com.velvaro.einsanya.mediasource.BfAppWidgetAction
import com.velvaro.einsanya.mediasource.BfSqliteDatabaseTestHelper
import com.velvaro.einsanya.scuttler.addedittask.BfRefreshComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Holds the inflated binding and the item list that grid clicks index into, so every method below
 * depends on initView having bound oJsonKey.
 */
class BfFragmentState @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseCustomView(context, attrs, defStyleAttr) {

    
    private var layoutManager: GridLayoutManager? = null

    /**
     * Set from outside; show and hide reach the pager through it and do nothing to the pager while
     * it is null.
     */
    var activity:BfGhostWifiScannerImplActivity? = null
    internal var dCipherMac: BfRefreshComponent? = null
    /**
     * Items by adapter position; onClick reads the URL at the clicked index, so it must match what
     * the adapter shows.
     */
    internal val nCreateResult = arrayListOf<BfTextStyle>()
    

    private var selectedPosition = 0
    internal var oJsonKey: OctavesEmpiezaBinding? = null

    
    /**
     * Kept so the same bridge instance given to the WebView stays reachable from this view.
     */
    var uCanExtinguish: JSInterface? = null

    /**
     * Inflates with attachToParent false and then adds the root by hand, so the root is also the
     * view handed to the binding constructor.
     */
    override fun initView(attrs: AttributeSet?) {
        
        val view = LayoutInflater.from(context).inflate(R.layout.octaves_empieza, this, false)
        addView(view)
        
        // Binds every required child view; the id of the first missing one is reported
        var missingId = R.id.beperkenLoadingAxeitado
        val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, missingId)
        if (progressBar != null) {
            missingId = R.id.ficherosLayoutWebPhasebeam
            val webLayout = ViewBindings.findChildViewById<RelativeLayout>(view, missingId)
            if (webLayout != null) {
                missingId = R.id.luisteraarRecyclerLtrtsurmixlev
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, missingId)
                if (recyclerView != null) {
                    missingId = R.id.mugikorraLayoutGameListItal
                    val gameListLayout = ViewBindings.findChildViewById<RelativeLayout>(view, missingId)
                    if (gameListLayout != null) {
                        missingId = R.id.webView
                        val webView = ViewBindings.findChildViewById<WebView>(view, missingId)
                        if (webView != null) {
                            oJsonKey = OctavesEmpiezaBinding(
                                view as RelativeLayout, progressBar, webLayout, recyclerView,
                                gameListLayout, webView
                            )
                            lockedResolvedSize()
                            return
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, so missingId holds the id of that first
        // missing view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    

    override fun initListener() {
        super.initListener()
    }

    /**
     * Needs oJsonKey bound; otherwise the bridge gets null views and addJavascriptInterface is
     * skipped by the safe call.
     */
    fun setMessageNotificationVibration(snackbarDurationActivity: Activity, vProcBox: BfColorPickerPreference) {
        uCanExtinguish = JSInterface(
            snackbarDurationActivity,
            oJsonKey?.mugikorraLayoutGameListItal,
            oJsonKey?.ficherosLayoutWebPhasebeam,
            oJsonKey?.webView
        )
        // Page scripts see the bridge as JSBridgeService; its methods run off the UI thread, which
        // is why each one posts to runOnUiThread.
        oJsonKey?.webView?.addJavascriptInterface(uCanExtinguish!!, "JSBridgeService")
        
        blockDecoratedLocalPayments(2, vProcBox.tanghan)
        
    }

    /**
     * True only while the web container is visible; a null binding gives false.
     */
    fun getScrollTime():Boolean{
        return oJsonKey?.ficherosLayoutWebPhasebeam?.isVisible == true
    }

    
    /**
     * Only makes the web container visible; it loads nothing and does not hide the list.
     */
    fun getWithHeaderMapAllowingUnsafeNonAsciiValues(){
        oJsonKey?.ficherosLayoutWebPhasebeam?.isVisible = true
    }

    /**
     * 初始化视网宽高
     */
    private fun lockedResolvedSize() {
        // Both containers become screen-width squares, for example a 1080 px wide screen gives
        // 1080 × 1080 for each.
        oJsonKey?.mugikorraLayoutGameListItal?.let {
            var params = it.layoutParams
            params.width = MetricsUtils.getWidth(context)
            params.height = params.width
            it.layoutParams = params
        }
        
        oJsonKey?.ficherosLayoutWebPhasebeam?.let {
            val width = MetricsUtils.getWidth(context)

            val params: ViewGroup.LayoutParams = it.layoutParams
            params.width = width
            params.height = width
            it.layoutParams = params
        }
        
        // Three columns, so adapter position 4 lands in row 2, column 2.
        layoutManager = GridLayoutManager(context, 3)
        oJsonKey?.luisteraarRecyclerLtrtsurmixlev?.layoutManager = layoutManager
        

        
        // The adapter starts empty and is filled only by blockDecoratedLocalPayments through
        // replace.
        dCipherMac = BfRefreshComponent()
        oJsonKey?.luisteraarRecyclerLtrtsurmixlev?.adapter = dCipherMac
        dCipherMac?.cameraXMixedModelBlockList(object :BfRefreshComponent.OnClickListener{
            // The view's context must be a BfGhostWifiScannerImplActivity, because the flag is set
            // through an unchecked cast after loading.
            override fun onClick(position: Int) {
                
                // addView needs the WebView to have no parent here; clearing the container first
                // also puts it back after resolveThumbImage or resetContainers removed every
                // child.
                oJsonKey?.ficherosLayoutWebPhasebeam?.removeAllViews()
                oJsonKey?.ficherosLayoutWebPhasebeam?.addView(oJsonKey?.webView)
                oJsonKey?.beperkenLoadingAxeitado?.isVisible = true
                // Indexes nCreateResult with the adapter position, so the list must not shrink
                // between a replace and a click.
                oJsonKey?.webView?.loadUrl(nCreateResult[position].normothermia)
                selectedPosition = position
                (context as BfGhostWifiScannerImplActivity).bXmlFactory = true
                
            }
        })
        

        // Safe after binding in initView, since lockedResolvedSize is only called once oJsonKey is
        // set.
        oJsonKey?.webView!!.settings.apply {
            
            javaScriptEnabled = true
            
            cacheMode = WebSettings.LOAD_DEFAULT
            domStorageEnabled = true
            databaseEnabled = true
            databasePath = context?.filesDir?.absolutePath
            
            layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        }
        
        

        // Zero is fully transparent ARGB, so the container background shows through the page.
        oJsonKey?.webView?.setBackgroundColor(0)
        oJsonKey?.webView?.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        
        // A WebViewClient is set, so links the page follows load in this WebView rather than being
        // handed to another app.
        oJsonKey?.webView?.webViewClient = object : WebViewClient() {}
        oJsonKey?.webView?.webChromeClient = object : WebChromeClient() {}
            
            
    }

    

    

    

    

    /**
     * Blocks pager swipes while this view is shown; hide turns them back on.
     */
    override fun show() {
        super.show()
        activity?.oJsonKey?.viewPager?.isUserInputEnabled = false
        
        // Resumes the WebView only when a page is on screen, so a hidden WebView stays paused.
        if (oJsonKey?.ficherosLayoutWebPhasebeam?.isVisible == true){
            oJsonKey?.webView?.onResume()
        }
        

    }

    

    /**
     * Always pauses the WebView, whether or not a page was open.
     */
    override fun hide() {
        super.hide()
        activity?.oJsonKey?.viewPager?.isUserInputEnabled = true
        
        oJsonKey?.webView?.onPause()
        
    }

    /**
     * Runs on the main dispatcher, so touching the list and adapter after the lookup needs no
     * thread switch.
     */
    private fun blockDecoratedLocalPayments(gExpectedType:Int, hTicksCoordinates:Int){
        CoroutineScope(Dispatchers.Main).launch {
            // A null helper instance or null result ends the coroutine and leaves the current list
            // unchanged.
            val result = BfSqliteDatabaseTestHelper.instance?.getDbValue {
                blockDecoratedLocalPayments(gExpectedType, hTicksCoordinates)
            } ?: return@launch
            // The list is replaced whole, so nCreateResult stays in step with the adapter's items.
            if (result.bubbleheaded == BfAppWidgetAction.STATE_SUCCESS) {
                nCreateResult.clear()
                result.hua?.let { nCreateResult.addAll(it) }
                dCipherMac?.replace(nCreateResult)
            }
        }
    }
    
    /** 关闭 [WebView] 并显示列表 */
    fun resolveThumbImage(){
        oJsonKey?.mugikorraLayoutGameListItal?.isVisible = true
        oJsonKey?.ficherosLayoutWebPhasebeam?.isVisible = false
        oJsonKey?.webView?.onPause()
        oJsonKey?.webView?.loadUrl("")

        oJsonKey?.ficherosLayoutWebPhasebeam?.removeAllViews()
    }
    
    /**
     * Holds the activity and the three views passed at construction; each callback reaches them
     * only through runOnUiThread.
     */
    class JSInterface(  
        @SuppressLint("StaticFieldLeak") var snackbarDurationActivity: Activity, 
        @SuppressLint("StaticFieldLeak") var aIsAccelerating: View?,  
        @SuppressLint("StaticFieldLeak") var tCookieManager: RelativeLayout?, 
        @SuppressLint("StaticFieldLeak") var uCustomFragment: WebView?, 
        
    ) {
        /**
         * Does the same as resolveThumbImage except that it does not reset the URL, so the last
         * page stays loaded but paused.
         */
        private fun resetContainers() {
            aIsAccelerating?.visibility = View.VISIBLE
            tCookieManager?.visibility = View.GONE
            uCustomFragment?.onPause()    
            tCookieManager?.removeAllViews()
            
        }

        /**
         * Opens BfConnectionRequestActivity with type 2; clickRecharge does the same with type 1.
         */
        @JavascriptInterface
        fun recharge() {
            snackbarDurationActivity.runOnUiThread {
                AppCompat.startActivities(
                    snackbarDurationActivity,
                    Intent(
                        snackbarDurationActivity,
                        BfConnectionRequestActivity::class.java
                    ).putExtra("type", 2)
                )
            }
        }

        /**
         * Called from page script to return from the page to the grid.
         */
        @JavascriptInterface
        fun newTppClose() {
            snackbarDurationActivity.runOnUiThread {
                resetContainers()
            }
        }

        @JavascriptInterface
        fun clickRecharge() {
            snackbarDurationActivity.runOnUiThread {
                AppCompat.startActivities(
                    snackbarDurationActivity,
                    Intent(
                        snackbarDurationActivity,
                        BfConnectionRequestActivity::class.java
                    ).putExtra("type", 1)
                )
            }
        }


    }
}
