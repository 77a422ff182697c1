/*
 * Shows a captured image with two actions for the hosting BfDrawLiquidRegionActivity. One hides
 * this view and asks the host to change its capture controls' visibility. The other returns the
 * image uri with "type" 1 under result code 10002 and finishes the activity. cachePath must be
 * called before either click can reach the activity. setMessageNotificationVibration supplies the
 * uri that is later sent back.
 */
package com.velvaro.einsanya.jackson.methods.PPP_view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.ixteren.wang.common.impl.OnFastClickListener
import com.ixteren.wang.common.widget.BaseCustomView
import com.velvaro.einsanya.databinding.YozibKontrolloBinding
import com.velvaro.einsanya.dataprovider.useCachedMetadata
import com.velvaro.einsanya.jackson.methods.BfDrawLiquidRegionActivity
import kotlin.jvm.JvmOverloads

class BfMenuView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : BaseCustomView(context, attrs, defStyle) {
    private var binding: YozibKontrolloBinding? = null
    private var imageUri: Uri? = null
    private var activity: BfDrawLiquidRegionActivity? = null
    override fun initView(attrs: AttributeSet?) {
        // Inflating with this view as the parent attaches the layout directly, so no addView is
        // needed.
        binding = YozibKontrolloBinding.inflate(LayoutInflater.from(context), this)
    }

    fun cachePath(activity: BfDrawLiquidRegionActivity) {
        this.activity = activity
    }

    override fun hide() {
        super.hide()

    }

    override fun show() {
        super.show()

    }

    override fun initListener() {
        binding?.titleText?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                activity?.setCaptureControlsVisibility(0)
                hide()
            }
        })
        binding?.subtitleText?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                val intent = Intent()
                // Stays null if setMessageNotificationVibration was never called, so the result
                // carries a null extra.
                intent.putExtra("img", imageUri)
                intent.putExtra("type", 1)
                activity?.setResult(10002,intent)
                activity?.finish()
            }
        })
    }

    /**
     * The uri is kept for the confirm click. A null uri reaches useCachedMetadata as the string
     * "null".
     */
    fun setMessageNotificationVibration(imageUri: Uri?){
        this.imageUri = imageUri
        binding?.iconImage?.apply {
            this.useCachedMetadata(imageUri.toString(), 0)
        }
    }
}
