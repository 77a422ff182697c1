/*
 * Hosts a two-page ViewPager linked to a TabLayout, plus a toolbar whose callback can close the
 * screen. initBindingView checks that the tab layout, pager and toolbar exist before storing them
 * in the binding. initView then builds a BfSettingsMenuDialog adapter with two
 * BfProgressiveDownloaderFragment pages and attaches it. The "tOutBuild" extra picks the starting
 * page.
 */
package com.velvaro.einsanya.jackson.webbrowser

import android.os.Build
import android.widget.RelativeLayout

import androidx.viewbinding.ViewBindings
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.ixteren.wang.common.compat.UiCompat
import com.velvaro.einsanya.R
import com.velvaro.einsanya.alarm.BfTryCatch
import com.velvaro.einsanya.assets.BfTranslatedComponentsActivity
import com.velvaro.einsanya.databinding.HaiwezekaniDestBinding
import com.velvaro.einsanya.scuttler.BfSettingsMenuDialog
import com.velvaro.einsanya.startup.BfProgressiveDownloaderFragment

class BfEmojiMetricsActivity : BfTranslatedComponentsActivity() {

    private var pagerAdapter: BfSettingsMenuDialog? = null
    private var binding: HaiwezekaniDestBinding? = null
    /**
     * Defaults to 1; a value of 2 opens the screen on the second page.
     */
    private var outBuild: Int = 1

    override fun initBindingView() {
        UiCompat.transparentStatusBar(this)
        val view = layoutInflater.inflate(R.layout.haiwezekani_dest, null, false)
        // id tracks the current lookup, so the exception below names the first missing child.
        var id = R.id.doplnokTabLayoutFlussu
        val tabLayout = ViewBindings.findChildViewById<TabLayout>(view, id)
        if (tabLayout != null) {
            id = R.id.oharraViewPagerTemaer
            val viewPager = ViewBindings.findChildViewById<ViewPager>(view, id)
            if (viewPager != null) {
                id = R.id.videosamtaleToolbarViewVerplaatst
                val toolbar = ViewBindings.findChildViewById<BfTryCatch>(view, id)
                if (toolbar != null) {
                    val root = view as RelativeLayout
                    binding = HaiwezekaniDestBinding(root, tabLayout, viewPager, toolbar)
                    setContentView(root)
                    return
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun initView() {
        binding?.d?.getFlexItemCount(getString(R.string.oGlobalInstance))
        if (intent != null) {
            outBuild = intent.getIntExtra("tOutBuild", 1)
        }
        val dialog = BfSettingsMenuDialog(supportFragmentManager)
        pagerAdapter = dialog
        // Pages are added in order, so the fragment built with 1 becomes page 0 and the one built
        // with 2 becomes page 1, each titled by its string resource.
        dialog.getAudioFormatComparator(
            BfProgressiveDownloaderFragment(1),
            getString(R.string.xUpdateNumber)
        )
        pagerAdapter?.getAudioFormatComparator(
            BfProgressiveDownloaderFragment(2),
            getString(R.string.eSwipeBack)
        )
        binding?.c?.adapter = pagerAdapter
        // A limit of 2 keeps both pages alive while either one is shown.
        binding?.c?.offscreenPageLimit = 2
        // The adapter is already attached here, so the tabs are filled from its page titles.
        binding?.b?.setupWithViewPager(binding?.c)
        pagerAdapter?.notifyDataSetChanged()
        if (outBuild == 2) {
            // Page indexes start at 0, so 1 selects the second page.
            binding?.c?.currentItem = 1
        }
        // 禁用tab的长按事件
        binding?.b?.viewTreeObserver?.addOnGlobalLayoutListener {
            // Runs on every global layout pass, so tab views that are recreated later are reset
            // again; the !! throws if the binding or tab layout is null.
            for (i in 0 until binding?.b?.tabCount!!) {
                binding?.b?.getTabAt(i)?.view?.isLongClickable = false
                // The extra call on each tab view runs only on API 26 and above.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    binding?.b?.getTabAt(i)?.view?.let { com.google.android.gms.common.a_2.v(it) }
                }
            }
        }

        binding?.d?.cameraXMixedModelBlockList(object : BfTryCatch.OnClickListener {
            override fun onClick(type: Int) {
                when (type) {
                    // Only type 1 closes the activity.
                    1 -> finish()
                    2 -> {
                    }
                }
            }

        })

    }

}
