/*
 * A view that holds local and remote video previews and a loading indicator. Each preview method
 * wraps a new TextureView in an Agora VideoCanvas for the given uid, using hidden render mode,
 * which fills the view and crops any overflow. It then hands the canvas to BfMessageHead.
 */
package com.velvaro.einsanya.jackson.progressindicator.uiautomator

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.TextureView
import android.widget.FrameLayout
import com.ixteren.wang.common.widget.BaseCustomView
import com.velvaro.einsanya.R
import com.velvaro.einsanya.databinding.MorganPrivatlivetBinding
import com.velvaro.einsanya.spans.BfMessageHead
import io.agora.rtc2.video.VideoCanvas

class BfButtonRowPreview @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseCustomView(context, attrs, defStyleAttr) {

    private var binding: MorganPrivatlivetBinding? = null

    override fun initView(attrs: AttributeSet?) {
        // The two-argument inflate attaches the layout directly to this view.
        binding = MorganPrivatlivetBinding.inflate(LayoutInflater.from(context), this)
    }

    fun timeSinceCommentCreation(uid:Int) {
        val surfaceView = TextureView(context)
        // Unlike assertNoEvents, this does not clear the local container first, so repeated calls
        // add further TextureViews.
        findViewById<FrameLayout>(R.id.otoLocalVideoViewYozuvlar).addView(surfaceView)
        BfMessageHead.timeSinceCommentCreation(VideoCanvas(surfaceView, VideoCanvas.RENDER_MODE_HIDDEN, uid));
    }


    fun assertNoEvents(uid: Int) {
        val surfaceView = TextureView(context)
        // Clearing first leaves only the new TextureView in the remote container for the given
        // uid.
        findViewById<FrameLayout>(R.id.italRemoteVideoViewModulkod).removeAllViews()
        findViewById<FrameLayout>(R.id.italRemoteVideoViewModulkod).addView(surfaceView)
        BfMessageHead.blankRepoId(VideoCanvas(surfaceView, VideoCanvas.RENDER_MODE_HIDDEN, uid))
    }

    fun useDimmer(){
        binding?.loadingProgress?.visibility = VISIBLE
    }

    fun askForSavePath(){
        binding?.loadingProgress?.visibility = GONE
    }
}
