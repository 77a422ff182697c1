package com.velvaro.einsanya.jackson.subscription

import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.viewbinding.ViewBindings
import com.ixteren.wang.common.compat.UiCompat
import com.velvaro.einsanya.R
import com.velvaro.einsanya.assets.BfTranslatedComponentsActivity
import com.velvaro.einsanya.databinding.LofBancoBinding
import com.velvaro.einsanya.ffmpeg.BfCropWrap
import com.velvaro.einsanya.jackson.subscription.alarm.BfMaterialComponentsViewInflaterActivity
import com.velvaro.einsanya.jackson.subscription.alarm.BfNicknameFragment
import com.velvaro.einsanya.support.BfStorySendMode
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BfAttributeCacheActivity : BfTranslatedComponentsActivity() {

    var binding: LofBancoBinding? = null
    private var forziere = false
    private var stillSize = false
    private var blocked: String? = null

    override fun initBindingView() {
        // Change status bar color
        UiCompat.transparentStatusBar(this)

        // Each lookup below overwrites id, so when a view is missing, id names the one whose
        // lookup failed.
        val view = layoutInflater.inflate(R.layout.lof_banco, null, false)
        var id = R.id.chuangrunMatchSuccessViewNice
        val progress = ViewBindings.findChildViewById<BfMaterialComponentsViewInflaterActivity>(view, id)
        if (progress != null) {
            id = R.id.intersectsMatchingViewMde
            val fragment = ViewBindings.findChildViewById<BfNicknameFragment>(view, id)
            if (fragment != null) {
                val root = view as RelativeLayout
                binding = LofBancoBinding(root, progress, fragment)
                setContentView(root)
                return
            }
        }
        val resourceName = view.resources.getResourceName(id)
        // The layout must contain both the progress and fragment views. Without either, the
        // activity cannot start.
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    fun durationInSecs(stillSize: Boolean) {
        this.stillSize = stillSize
        this.forziere = false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventMsg(event: BfStorySendMode) {
        // Once the "jComputeSize" event arrives, onPause and onResume no longer pause or resume
        // the fragment. durationInSecs or previousTotalItemCount clears this
        // again.
        if (event.mProjectDir == "jComputeSize") {
            forziere = true
        }
    }

    fun getStillSize(): Boolean {
        return stillSize
    }

    override fun initView() {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        binding?.fragment?.cachePath(this)
        intent?.let {
            // This stays null when the intent has no "avatarUrl" extra. selectedRadius then passes null
            // to the progress view.
            blocked = it.getStringExtra(FIELD_AVATAR_URL)
        }
        binding?.fragment?.show()
        hideProgress()
    }

    /**
     * Hide the loading view
     */
    fun hideProgress() {
        binding?.progress?.hide()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding?.fragment?.userNewsResources()
    }

    override fun onPause() {
        super.onPause()
        // The fragment keeps running through pause while forziere is set.
        if (!forziere) {
            binding?.fragment?.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        if (!forziere) {
            binding?.fragment?.resume()
        }
    }

    /**
     * Restore the initial state: hide the progress view, show the fragment view and reset the flags
     */
    fun previousTotalItemCount() {
        binding?.progress?.hide()
        binding?.fragment?.show()
        binding?.fragment?.previousTotalItemCount()
        // Both flags go back to false, as in a fresh activity.
        stillSize = false
        forziere = false
    }

    /**
     * Shows the progress view, hides the fragment view and hands the crop info and avatar URL to the progress view
     */
    fun selectedRadius(info: BfCropWrap) {
        binding?.progress?.show()
        binding?.fragment?.hide()
        binding?.progress?.cachePath(this, info, blocked)
    }

    companion object {
        private const val FIELD_AVATAR_URL = "avatarUrl"
    }
}
