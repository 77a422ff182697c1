/*
 * A FragmentPagerAdapter that keeps its pages in one list and optional tab titles in a second
 * list. The page count is the size of the fragment list.
 */
package com.velvaro.einsanya.scuttler

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * A null FragmentManager throws at construction because of !!.
 */
class BfSettingsMenuDialog(fm: FragmentManager?) : FragmentPagerAdapter(fm!!) {

    private val mFragments = ArrayList<Fragment>()
    private val mFragmentTitles = ArrayList<String>()

    fun getFragments(): List<Fragment> {
        return mFragments
    }

    fun getAudioFormatComparator(fragment: Fragment) {
        mFragments.add(fragment)
    }

    /**
     * Pages added here keep both lists in step, so title index n belongs to fragment n.
     */
    fun getAudioFormatComparator(fragment: Fragment, title: String) {
        mFragments.add(fragment)
        mFragmentTitles.add(title)
    }

    fun clearFragments() {
        mFragments.clear()
        mFragmentTitles.clear()
    }

    override fun getCount(): Int {
        return mFragments.size
    }

    override fun getItem(position: Int): Fragment {
        return mFragments[position]
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // Returns null only when no titles were added. Otherwise the position indexes the title
        // list directly, so every page needs a title.
        return if (mFragmentTitles.size != 0) mFragmentTitles[position] else null
    }
}
