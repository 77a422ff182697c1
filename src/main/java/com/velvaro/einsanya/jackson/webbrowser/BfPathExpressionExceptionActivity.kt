/*
 * Shows an about screen: initBindingView inflates the layout under a transparent status bar, then
 * initView fills the toolbar title, the email view and a version label, and wires the toolbar's
 * click callback. The steps in initView only take effect once initBindingView has assigned the
 * binding; while it is null, each safe call is skipped.
 */
package com.velvaro.einsanya.jackson.webbrowser

import android.content.Context
import cn.rongcloud.xcrash.a_2
import com.ixteren.wang.common.compat.UiCompat
import com.velvaro.einsanya.R
import com.velvaro.einsanya.alarm.BfTryCatch
import com.velvaro.einsanya.assets.BfTranslatedComponentsActivity
import com.velvaro.einsanya.databinding.NjoftimeshCanBinding
import com.velvaro.einsanya.dataprovider.BfReversedGroupedThreadMedia
import com.velvaro.einsanya.dataprovider.BfScriptId

/**
 * 关于
 */
class BfPathExpressionExceptionActivity : BfTranslatedComponentsActivity() {


    private var binding: NjoftimeshCanBinding? = null
    private var activityContext: Context? = null

    override fun initBindingView() {
        UiCompat.transparentStatusBar(this)
        binding = NjoftimeshCanBinding.inflate(layoutInflater)
        setContentView(binding?.root)
    }

    override fun initView() {
        binding?.videosamtaleToolbarViewVerplaatst?.getFlexItemCount(getString(R.string.pMaxProgress))
        activityContext = this
        binding?.feelsTvEmailLicensable?.let {
            a_2.v(getString(R.string.sAnimationHandler), getString(R.string.Email), it)
        }
        binding?.refelectedTvVersionCodePlenigi?.text =
            "V" + BfScriptId.getAttributeName(BfReversedGroupedThreadMedia.qMenyalin!!)
        binding?.videosamtaleToolbarViewVerplaatst?.cameraXMixedModelBlockList(object : BfTryCatch.OnClickListener {
            override fun onClick(type: Int) {
                // Only type 1 closes the screen; any other type the toolbar reports is ignored.
                when (type) {
                    1 -> {
                        finish()
                    }
                }
            }

        })
    }


}
