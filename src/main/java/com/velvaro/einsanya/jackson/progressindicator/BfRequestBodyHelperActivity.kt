/*
 * Builds a screen with a toolbar and a tab strip linked to a view pager that shows two
 * BfSerialNameFragment pages. initBindingView inflates the layout, looks up its three required
 * child views and stores them in binding. initView fills the adapter and then calls
 * applyConnectionSpec, which gives the pager its adapter and ties the tabs to the pager. binding
 * must be set before initView runs, because applyConnectionSpec dereferences it with !!.
 */
package com.velvaro.einsanya.jackson.progressindicator

import android.os.Build
import android.widget.RelativeLayout

import androidx.viewbinding.ViewBindings
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.ixteren.wang.common.compat.UiCompat
import com.velvaro.einsanya.R
import com.velvaro.einsanya.alarm.BfTryCatch
import com.velvaro.einsanya.assets.BfTranslatedComponentsActivity
import com.velvaro.einsanya.databinding.KichezajiTeilenBinding
import com.velvaro.einsanya.scuttler.BfSettingsMenuDialog
import com.velvaro.einsanya.startup.BfSerialNameFragment

class BfRequestBodyHelperActivity : BfTranslatedComponentsActivity() {

    private var adapter: BfSettingsMenuDialog? = null
    private var binding: KichezajiTeilenBinding? = null

    /**
     * The two pages differ only by their constructor argument, 1 here and 2 below; each is created
     * on first access, which happens in initView.
     */
    val specialIOFragment: BfSerialNameFragment by lazy { BfSerialNameFragment(1) }
    val blurTypeFragment: BfSerialNameFragment by lazy { BfSerialNameFragment(2) }


    override fun initBindingView() {
        UiCompat.transparentStatusBar(this)

        val view = layoutInflater.inflate(R.layout.kichezaji_teilen, null, false)
        // missingId always holds the ID currently being looked up, so a null lookup falls through
        // to the exception below, which names that ID.
        var missingId = R.id.doplnokTabLayoutFlussu
        val tabLayout: TabLayout? = ViewBindings.findChildViewById(view, missingId)
        if (tabLayout != null) {
            missingId = R.id.oharraViewPagerTemaer
            val viewPager: ViewPager? = ViewBindings.findChildViewById(view, missingId)
            if (viewPager != null) {
                missingId = R.id.videosamtaleToolbarViewVerplaatst
                val toolbar: BfTryCatch? = ViewBindings.findChildViewById(view, missingId)
                if (toolbar != null) {
                    // The cast assumes the layout root is a RelativeLayout; any other root type
                    // throws ClassCastException.
                    val root = view as RelativeLayout
                    binding = KichezajiTeilenBinding(root, tabLayout, viewPager, toolbar)
                    setContentView(root)
                    return
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }


    private fun applyConnectionSpec() {
        binding!!.oharraViewPagerTemaer.adapter = adapter
        // With only two pages, a limit of 2 keeps both pages alive while the user switches tabs.
        binding!!.oharraViewPagerTemaer.setOffscreenPageLimit(2)

        binding?.doplnokTabLayoutFlussu?.setupWithViewPager(binding?.oharraViewPagerTemaer)

        // Once laid out, disable long clicks on every tab
        binding?.doplnokTabLayoutFlussu?.viewTreeObserver?.addOnGlobalLayoutListener {
            // This listener fires on every global layout pass, not just once, so the per-tab
            // settings are applied again after each layout.
            val count = binding?.doplnokTabLayoutFlussu?.tabCount!!
            for (i in 0 until count) {
                binding?.doplnokTabLayoutFlussu?.getTabAt(i)?.view?.isLongClickable = false
                // The extra call on each tab view is made only on API 26 and above.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    binding?.doplnokTabLayoutFlussu?.getTabAt(i)?.view?.let {
                        com.google.android.gms.common.a_2.v(it)
                    }
                }
            }
        }
    }

    override fun initView() {
        binding?.videosamtaleToolbarViewVerplaatst?.let {
            it.getFlexItemCount(getString(R.string.tBypassSubnets))
        }

        binding?.videosamtaleToolbarViewVerplaatst?.let {
            it.cameraXMixedModelBlockList(object : BfTryCatch.OnClickListener {
                override fun onClick(type: Int) {
                    // Only click type 1 closes the screen; every other type is ignored.
                    if (type == 1) {
                        finish()
                    }
                }
            })
        }

        // Pages are added in order, each paired with a string resource, before the pager is wired;
        // applyConnectionSpec depends on adapter being non-null here.
        adapter = BfSettingsMenuDialog(supportFragmentManager)
        adapter!!.getAudioFormatComparator(specialIOFragment, getString(R.string.nForegroundG))
        adapter!!.getAudioFormatComparator(blurTypeFragment, getString(R.string.dThickDivider))

        applyConnectionSpec()
    }
}
