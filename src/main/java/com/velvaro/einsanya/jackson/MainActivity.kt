package com.velvaro.einsanya.jackson

import androidx.core.os.bundleOf
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.velvaro.einsanya.R
import com.velvaro.einsanya.assets.BfTranslatedComponentsActivity
import com.velvaro.einsanya.scuttler.BfMessageState
import com.velvaro.einsanya.startup.addedittask.BfLockDropTargetFragment
import com.velvaro.einsanya.startup.tcardgralleryview.BfFileProviderFragment
import com.velvaro.einsanya.startup.tcardgralleryview.BfKtClassFragment
import com.velvaro.einsanya.startup.tcardgralleryview.BfSubscriptionPreferenceBindingFragment

/**
 * The main screen: the home, messages, live, party and "me" tabs.
 */
class MainActivity : BfTranslatedComponentsActivity() {

    override fun initBindingView() {
        setContentView(R.layout.main_tabs)
    }

    override fun initView() {
        // The in-app message banner stays hidden here (see BfTranslatedComponentsActivity).
        goneItemCount(true)
        val pager = findViewById<ViewPager2>(R.id.oharraViewPagerTemaer)
        val tabs = findViewById<TabLayout>(R.id.doplnokTabLayoutFlussu)
        pager.adapter = BfMessageState(
            this, arrayListOf(
                BfSubscriptionPreferenceBindingFragment(), BfKtClassFragment(),
                BfLockDropTargetFragment().apply { arguments = bundleOf("type" to 1) }, BfFileProviderFragment(), MineFragment()
            )
        )
        val titles = resources.getStringArray(R.array.main_tabs)
        TabLayoutMediator(tabs, pager) { tab, position -> tab.text = titles[position] }.attach()
    }
}
