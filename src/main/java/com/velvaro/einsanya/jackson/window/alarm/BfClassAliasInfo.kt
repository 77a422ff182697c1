/*
 * A custom view that inflates a layout holding a loading indicator and two video containers, and
 * hands Agora VideoCanvas render targets for those containers to BfMessageHead. Two methods toggle
 * the indicator: askForSavePath hides it and useDimmer shows it. The remote path clears its
 * container and adds a SurfaceView, while the local path appends a TextureView to the container
 * already there. The layout is inflated in initView, so the video methods depend on it having run,
 * because their findViewById lookups expect the containers to exist.
 */
package com.velvaro.einsanya.jackson.window.alarm

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import android.widget.FrameLayout
import com.ixteren.wang.common.widget.BaseCustomView
import com.velvaro.einsanya.R
import com.velvaro.einsanya.databinding.MorganPrivatlivetBinding
import com.velvaro.einsanya.spans.BfMessageHead
import io.agora.rtc2.video.VideoCanvas

class BfClassAliasInfo @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
     : BaseCustomView(context, attrs, defStyleAttr) {

    /**
     * Stays null until initView inflates the layout, so the safe calls on it do nothing before
     * then.
     */
    private var binding: MorganPrivatlivetBinding? = null

    override fun initView(attrs: AttributeSet?) {
        val inflater = LayoutInflater.from(context)
        binding = MorganPrivatlivetBinding.inflate(inflater, this)

    }

    fun askForSavePath() {
        binding?.loadingProgress?.visibility = View.GONE
    }

    fun useDimmer() {
        binding?.loadingProgress?.visibility = View.VISIBLE
    }

    /**
     * Each call replaces any earlier views in the container with a new SurfaceView.
     * RENDER_MODE_HIDDEN fills the view and crops whatever overflows.
     */
    fun assertNoEvents(uid: Int) {
        val italRemoteVideoViewModulkod = findViewById<FrameLayout>(R.id.italRemoteVideoViewModulkod)
        italRemoteVideoViewModulkod.removeAllViews()
        val clashToast = SurfaceView(context)
        // With false, this SurfaceView is not placed in the media overlay layer above other
        // SurfaceViews in the window.
        clashToast.setZOrderMediaOverlay(false)
        italRemoteVideoViewModulkod.addView(clashToast)
        BfMessageHead.blankRepoId(
            VideoCanvas(
                clashToast,
                VideoCanvas.RENDER_MODE_HIDDEN,
                uid
            )
        )
    }

    /**
     * Unlike assertNoEvents, this does not clear the container, so each call adds one more
     * TextureView alongside any earlier ones.
     */
    fun timeSinceCommentCreation(uid: Int) {
        val otoLocalVideoViewYozuvlar = findViewById<FrameLayout>(R.id.otoLocalVideoViewYozuvlar)
        val clashToast = TextureView(context)
        otoLocalVideoViewYozuvlar.addView(clashToast)
        BfMessageHead.timeSinceCommentCreation(
            VideoCanvas(
                clashToast,
                VideoCanvas.RENDER_MODE_HIDDEN,
                uid
            )
        )
    }
}
