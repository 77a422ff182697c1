/*
 * Supplies ViewPager2 with fragments taken straight from a prebuilt list, where the page count
 * equals the list size and the page at each position is the fragment at that index.
 */
package com.velvaro.einsanya.scuttler

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class BfMessageState(fragmentActivity: FragmentActivity, private val fragments: ArrayList<Fragment>) : FragmentStateAdapter(fragmentActivity) {
    override fun getItemCount(): Int {
        return fragments.size
    }

    /**
     * The same instance is returned every time rather than a new one, so each page's fragment is
     * exactly the one that was put in the list.
     */
    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }
}
