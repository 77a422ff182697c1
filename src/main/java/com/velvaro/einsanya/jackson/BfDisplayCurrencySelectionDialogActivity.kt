/*
 * Shows a web page in a WebView, with the url and title taken from the launching Intent, and lets
 * page scripts call back into the activity through a JavaScript bridge. initView reads the extras,
 * sets the header title, then configures and loads the WebView. The WebView replaces the header
 * with the page's own title when loading finishes and hides the loading view at full progress. The
 * page reports a game id through the bridge into gameId, which changes how Back behaves. Other
 * bridge calls open the recharge screen or close the activity, each posted to the UI thread.
 */
package com.velvaro.einsanya.jackson

import android.content.Intent
import android.net.http.SslError
import android.text.TextUtils
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.ixteren.wang.common.compat.AppCompat
import com.ixteren.wang.common.impl.OnFastClickListener
import com.velvaro.einsanya.R
import com.velvaro.einsanya.assets.BfTranslatedComponentsActivity
import com.velvaro.einsanya.databinding.WithdrawsColorserviceBinding
import org.json.JSONObject

class BfDisplayCurrencySelectionDialogActivity : BfTranslatedComponentsActivity() {

    private var binding: WithdrawsColorserviceBinding? = null
    private var pageUrl: String? = null
    private var pageTitle: String? = null
    /**
     * Zero means no game has been reported; once the page sets a nonzero id, Back is forwarded to
     * the page instead of closing the activity.
     */
    var gameId: Int = 0
    /**
     * Needs binding set by initBindingView and pageUrl read in initView first; pageUrl!! throws if
     * the Intent carried no "url" extra.
     */
    private fun initWebView() {
        val webSetting: WebSettings = binding!!.ganzenWebViewTeknolojia.settings
        with(webSetting) {
            // 是否支持JavaScript脚本
            javaScriptEnabled = true
            // 让webView全屏加载
            useWideViewPort = true
            loadWithOverviewMode = true
            // 缓存的使用策列
            cacheMode = WebSettings.LOAD_DEFAULT
            // 是否支持DOM, 保存页面信息， 在应用程序重启后， 信息仍然存在， 并在缓存失效前使用该信息
            domStorageEnabled = true
            blockNetworkImage = false
            databaseEnabled = true
        }
        binding!!.ganzenWebViewTeknolojia.loadUrl(pageUrl!!)
        binding!!.ganzenWebViewTeknolojia.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // Keeps the Intent or app-name title when the page exposes none.
                if (view.title != null) {
                    binding?.initiativeTvTitlePinezkowych?.text = view.title
                }
            }

            override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
                binding!!.ganzenWebViewTeknolojia.settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
                handler.cancel()
            }

            // Every navigated link loads in this same WebView; returning true tells the WebView
            // the request was already handled here.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                view.loadUrl(url)
                return true
            }
        }
        // Page scripts reach JSInterface as window.JSBridgeService, and only its
        // @JavascriptInterface methods are callable.
        binding?.ganzenWebViewTeknolojia?.addJavascriptInterface(JSInterface(this), "JSBridgeService")

        binding?.ganzenWebViewTeknolojia?.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                if (newProgress == 100) {
                    binding?.beperkenLoadingAxeitado?.visibility = View.GONE
                }
            }
        }
    }


    override fun initBindingView() {
        binding = WithdrawsColorserviceBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
    }

    override fun initView() {
        if (intent != null) {
            pageUrl = intent.getStringExtra("url")
            pageTitle = intent.getStringExtra("title")
        }
        // isEmpty covers both a missing extra (null) and an empty string, falling back to the app
        // name.
        if (TextUtils.isEmpty(pageTitle)) {
            binding?.initiativeTvTitlePinezkowych?.text = getString(R.string.app_name)
        } else {
            binding?.initiativeTvTitlePinezkowych?.text = pageTitle
        }

        initWebView()
        binding?.constrastImgBreakMaksimiresoluutio?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                finish()
            }

        })
    }

    fun insertSmsExportMessage(id: Int) {
        gameId = id
    }

    override fun onBackPressed() {
        // For example, after the page sends {"gameId":7}, Back injects the ExitGame call into
        // window.HttpTool and leaves the activity open.
        if (gameId != 0) {
            binding?.ganzenWebViewTeknolojia?.loadUrl("javascript:window.HttpTool.NativeToJs('ExitGame')")
        } else {
            super.onBackPressed()
        }
    }

    override fun onPause() {
        super.onPause()
        binding?.ganzenWebViewTeknolojia?.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding?.ganzenWebViewTeknolojia?.onResume()
    }

    /**
     * Bridge methods are called off the main thread, so each one that touches views or starts
     * activities posts its work with runOnUiThread.
     */
    class JSInterface(var activity: BfDisplayCurrencySelectionDialogActivity) {
        @JavascriptInterface
        fun OpenGameSucc(json: String) {
            // Malformed JSON or a missing or non-integer gameId throws and is swallowed, so gameId
            // keeps its previous value.
            try {
                val obj = JSONObject(json)
                val gameId = obj.getInt("gameId")
                activity.insertSmsExportMessage(gameId)
            } catch (ex: Exception) {
            }
        }

        @JavascriptInterface
        fun clickRecharge() {
            activity.runOnUiThread {
                val intent = Intent(activity, BfConnectionRequestActivity::class.java)
                // The type extra is the only difference between this call and recharge(), which
                // sends 2.
                intent.putExtra("type", 1)
                AppCompat.startActivities(activity, arrayOf(intent))
            }
        }

        @JavascriptInterface
        fun newTppClose() {
            activity.runOnUiThread {
                activity.finish()
            }
        }

        @JavascriptInterface
        fun recharge() {
            activity.runOnUiThread {
                val intent = Intent(activity, BfConnectionRequestActivity::class.java)
                intent.putExtra("type", 2)
                AppCompat.startActivities(activity, arrayOf(intent))
            }
        }
    }
}
