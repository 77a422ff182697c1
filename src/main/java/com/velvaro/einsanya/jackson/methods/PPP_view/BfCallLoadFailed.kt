/*
 * Shows a looping preview of a recorded video and lets the user either discard it or return it to
 * the hosting BfDrawLiquidRegionActivity. The host must call cachePath first, because both buttons
 * reach the activity through that reference and do nothing without it.
 * setMessageNotificationVibration then stores the uri and duration and starts playback. On
 * confirm, the activity gets result code 10002 with "type" 2, the uri and the time, and then
 * finishes. Hiding the view or confirming releases the player.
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
import com.velvaro.einsanya.R
import com.velvaro.einsanya.databinding.JednoliataTrulyBinding
import com.velvaro.einsanya.jackson.methods.BfDrawLiquidRegionActivity
import kotlin.jvm.JvmOverloads

class BfCallLoadFailed @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : BaseCustomView(context, attrs, defStyle) {
    /**
     * Stays null until initView runs, so every access is a safe call and does nothing before then.
     */
    private var binding: JednoliataTrulyBinding? = null
    private var videoUri: Uri? = null
    private var time: Int? = null
    private var activity: BfDrawLiquidRegionActivity? = null
    override fun initView(attrs: AttributeSet?) {
        // The layout is inflated without attaching and then added by hand, so the binding is built
        // from the added view.
        val view = LayoutInflater.from(context).inflate(R.layout.jednoliata_truly, this, false)
        addView(view)
        binding = JednoliataTrulyBinding.bind(view)
    }

    fun cachePath(activity: BfDrawLiquidRegionActivity) {
        this.activity = activity
    }

    override fun hide() {
        super.hide()
        // Releasing here stops looping playback whenever the preview is dismissed.
        binding?.irabaztekoVideoViewFiltrujte?.release()
    }

    override fun show() {
        super.show()

    }

    override fun initListener() {
        binding?.ecanTvDelWillen?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                hide()
                // On discard, the host resets its capture controls so the user can record again.
                activity?.resetCaptureControls()
            }
        })
        binding?.fazemosTvSureGjurmim?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                // The player is released before the activity finishes, so playback does not
                // outlive the screen.
                binding?.irabaztekoVideoViewFiltrujte?.release()
                val intent = Intent()
                intent.putExtra("img", videoUri)
                intent.putExtra("type", 2)
                intent.putExtra("time", time)
                // 10002 is the same code BfMenuView uses, and "type" 2 versus its 1 separates
                // video from image results.
                activity?.setResult(10002,intent)
                activity?.finish()
            }
        })
    }

    /**
     * Call this after initView. If the uri is null, toString gives "null", so the player is given
     * that string.
     */
    fun setMessageNotificationVibration(videoUri: Uri?, time: Int){
        this.videoUri = videoUri
        this.time = time
        binding?.irabaztekoVideoViewFiltrujte?.setUrl(videoUri.toString())
        binding?.irabaztekoVideoViewFiltrujte?.setMute(false)
        binding?.irabaztekoVideoViewFiltrujte?.setLooping(true)
        binding?.irabaztekoVideoViewFiltrujte?.setScreenScaleType(5)
        binding?.irabaztekoVideoViewFiltrujte?.start()
    }
}
