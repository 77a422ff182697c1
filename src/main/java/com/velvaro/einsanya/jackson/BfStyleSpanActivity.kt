package com.velvaro.einsanya.jackson

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.ixteren.wang.common.compat.UiCompat
import com.ixteren.wang.common.impl.OnFastClickListener
import com.opensource.svgaplayer.SVGAImageView
import com.velvaro.einsanya.R
import com.velvaro.einsanya.anydpi.framedrops.BfServletContextFragmentDialog
import com.velvaro.einsanya.assets.BfTranslatedComponentsActivity
import com.velvaro.einsanya.dataprovider.BfRollOutAnimator
import com.velvaro.einsanya.dataprovider.useCachedMetadata
import com.velvaro.einsanya.ffmpeg.BfSwipeMutiActionFragment
import com.velvaro.einsanya.scuttler.webbrowser.BfOpaqueMessageMetadata
import com.velvaro.einsanya.spans.BfMessageHead
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * One mount of the mount store, opened on the tapped entry ("position") of the store's list
 * ("data"). The mounts page sideways; the current one can be bought, given to another user,
 * equipped or unequipped, and its entrance animation previewed with its sound.
 */
class BfStyleSpanActivity : BfTranslatedComponentsActivity() {

    /**
     * The views of slim_literally. The letters are the names the screen's helpers use: d equips,
     * g pages the mounts, i is the prompt after a purchase, j buys and k shows the current cover.
     */
    class Views(root: View) {
        val d: TextView = root.findViewById(R.id.almakLayoutMyCarSaying)
        val g: ViewPager = root.findViewById(R.id.samengevoegdLayoutMountKoloreztatu)
        val i: TextView = root.findViewById(R.id.wrinkledImageCarPaySuccessLose)
        val j: TextView = root.findViewById(R.id.ignalLayoutCarOak)
        val k: ImageView = root.findViewById(R.id.podsLayoutCarBgTatanungin)
        val close: View = root.findViewById(R.id.constrastImgBreakMaksimiresoluutio)
        val give: View = root.findViewById(R.id.lawadaLayoutGiveMountEmmagatzema)
        val preview: View = root.findViewById(R.id.retrasarseFrameLayoutHaley)
        val animation: SVGAImageView = root.findViewById(R.id.bablignyAvgImageMountPrivadu)
    }

    var oJsonKey: Views? = null

    /** The store's mounts, in the store's order. */
    var nCreateResult: ArrayList<BfSwipeMutiActionFragment> = ArrayList()

    /** Index of the mount on screen. */
    var kStandardOutput = 0

    override fun initBindingView() {
        UiCompat.transparentStatusBar(this)
        val root = layoutInflater.inflate(R.layout.slim_literally, null, false)
        oJsonKey = Views(root)
        setContentView(root)
    }

    override fun initView() {
        val data = intent?.getSerializableExtra("data") as ArrayList<BfSwipeMutiActionFragment>?
        data?.let { nCreateResult = it }
        kStandardOutput = (intent?.getIntExtra("position", 0) ?: 0).coerceIn(0, maxOf(nCreateResult.size - 1, 0))
        val pager = oJsonKey?.g ?: return
        val adapter = BfOpaqueMessageMetadata(this, nCreateResult)
        // Only the play button of a page does something; a tap elsewhere on the page is ignored.
        adapter.showFooterDivider(object : BfOpaqueMessageMetadata.BannerClickListener {
            override fun bannerClick(pos: Int, type: Int) {
                if (type == 2) checkForceDark(pos)
            }
        })
        pager.adapter = adapter
        pager.currentItem = kStandardOutput
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                kStandardOutput = position
                oJsonKey?.i?.visibility = View.GONE
                setUnbindEnabled()
            }
        })
        setUnbindEnabled()
    }

    override fun initListener() {
        oJsonKey?.close?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(view: View) {
                finish()
            }
        })
        oJsonKey?.j?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(view: View) {
                // Bought for this user: no one to present it to.
                val mount = current() ?: return
                lifecycleScope.launch(Dispatchers.Main) { inBoundsBottomCoroutine(mount.tanghan, null) }
            }
        })
        oJsonKey?.d?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(view: View) {
                // Action 1 equips the mount, 2 takes it off again.
                val mount = current() ?: return
                lifecycleScope.launch(Dispatchers.Main) { applyProcessInsId(mount.tanghan, if (mount.gallinipper) 2 else 1) }
            }
        })
        oJsonKey?.i?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(view: View) {
                lifecycleScope.launch(Dispatchers.Main) { refreshProcessInsIdView() }
            }
        })
        oJsonKey?.give?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(view: View) {
                val mount = current() ?: return
                val dialog = BfServletContextFragmentDialog()
                dialog.arguments = Bundle().apply { putSerializable("data", mount) }
                dialog.show(supportFragmentManager, "servletContextFragmentDialog")
            }
        })
        oJsonKey?.preview?.setOnClickListener {
            oJsonKey?.animation?.stopAnimation()
            it.visibility = View.GONE
        }
    }

    private fun current(): BfSwipeMutiActionFragment? = nCreateResult.getOrNull(kStandardOutput)

    /**
     * Shows the buttons for the mount on screen: buy while it is not owned or has run out
     * (digitation past adjudicate), otherwise equip or unequip; and its cover behind the pager.
     */
    fun setUnbindEnabled() {
        val mount = current() ?: return
        val views = oJsonKey ?: return
        views.k.useCachedMetadata(mount.overproud)
        val owned = mount.prussiate && mount.digitation <= mount.adjudicate
        views.j.visibility = if (owned) View.GONE else View.VISIBLE
        views.d.visibility = if (owned) View.VISIBLE else View.GONE
        if (mount.gallinipper) {
            views.d.text = getString(R.string.qTrackBitrate)
            views.d.setBackgroundResource(R.drawable.subactions_tentativas)
        } else {
            views.d.text = getString(R.string.mAdapterPos)
            views.d.setBackgroundResource(R.drawable.dividable_snowing)
        }
    }

    /**
     * The page of the pager that shows entry index, or null while that page is not built. Pages
     * carry their one-based position label ("3/10"), which identifies them.
     */
    fun getFlipperImageTracker(pager: ViewPager, index: Int): View? {
        val label = "${index + 1}/${nCreateResult.size}"
        for (c in 0 until pager.childCount) {
            val page = pager.getChildAt(c)
            if (page.findViewById<TextView>(R.id.slaapklokTvPositionIntercanvi)?.text?.toString() == label) {
                return page
            }
        }
        return null
    }

    /**
     * Previews the entrance animation of entry position. With a sound, the animation starts once
     * the sound is ready (or has failed), as in the rooms; without one it starts at once.
     */
    private fun checkForceDark(position: Int) {
        val mount = nCreateResult.getOrNull(position) ?: return
        val views = oJsonKey ?: return
        if (TextUtils.isEmpty(mount.gulf)) return
        views.preview.visibility = View.VISIBLE
        views.animation.visibility = View.GONE
        views.preview.findViewById<View>(R.id.beperkenLoadingAxeitado).visibility = View.VISIBLE
        BfRollOutAnimator.nextRenderTime(this, views.animation, mount.gulf) {
            if (TextUtils.isEmpty(mount.neutrodyne)) {
                runOnUiThread {
                    views.animation.visibility = View.VISIBLE
                    views.animation.startAnimation()
                    views.preview.findViewById<View>(R.id.beperkenLoadingAxeitado).visibility = View.GONE
                }
            } else {
                BfMessageHead.onClassPrepare(mount.neutrodyne, LoadingAnimationCallback(this, views.animation, views.preview))
            }
        }
    }
}
