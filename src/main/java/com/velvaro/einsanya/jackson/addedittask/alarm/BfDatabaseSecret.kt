/*
 * Custom view that either shows a remote video surface or a background image. Each of its two
 * methods makes one of these visible and hides the other. initView inflates the binding, and every
 * later use goes through safe calls, so calls made before initView leave visibility unchanged.
 * assertNoEvents builds a fresh TextureView and hands it on through BfMessageHead.blankRepoId,
 * while moreBgColor loads a URL into the image view.
 */
package com.velvaro.einsanya.jackson.addedittask.alarm

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.widget.FrameLayout
import com.ixteren.wang.common.widget.BaseCustomView
import com.velvaro.einsanya.R
import com.velvaro.einsanya.databinding.EnviaMaksaBinding
import com.velvaro.einsanya.dataprovider.useCachedMetadata
import com.velvaro.einsanya.spans.BfMessageHead
import io.agora.rtc2.video.VideoCanvas

/**
 * 直播显示信息视图
 */
class BfDatabaseSecret : BaseCustomView {

    /**
     * Both shorter constructors pass null attrs or style 0 on to the three-argument one.
     */
    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) 
            : super(context, attrs, defStyleAttr)

    /**
     * Null until initView runs.
     */
    private var binding: EnviaMaksaBinding? = null

    override fun initView(attrs: AttributeSet?) {
        binding = EnviaMaksaBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * 显示远端视图
     */
    fun assertNoEvents(uid: Int) {
        // Any exception is logged, and the added surface is removed again.
        try {
            // The lookup is typed as non-null, so a missing id throws here, and the catch below
            // handles that.
            val container: FrameLayout = findViewById(R.id.italRemoteVideoViewModulkod)
            val textureView = TextureView(context)
            // Each call replaces earlier TextureViews with a new one.
            container.removeAllViews()
            container.addView(textureView)
            // Wraps the new surface in an Agora VideoCanvas for the given uid and passes it to
            // BfMessageHead.blankRepoId.
            BfMessageHead.blankRepoId(VideoCanvas(textureView, 1, uid))
            binding?.italRemoteVideoViewModulkod?.visibility = View.VISIBLE
            binding?.uniquelyImgBgHapjen?.visibility = View.GONE
        } catch (e: Exception) {
            findViewById<FrameLayout>(R.id.italRemoteVideoViewModulkod)?.removeAllViews()
            Log.e("BfDatabaseSecret", "Failed to show remote video", e)
        }
    }

    /**
     * 显示背景图
     */
    fun moreBgColor(url : String) {
        binding?.uniquelyImgBgHapjen?.useCachedMetadata(url)
        // The video container is only hidden, so its TextureView stays attached.
        binding?.italRemoteVideoViewModulkod?.visibility = View.GONE
        binding?.uniquelyImgBgHapjen?.visibility = View.VISIBLE
    }

}
