/*
 * Turns off long-press on a single TabLayout tab, or on every tab the layout holds when called,
 * and ignores a null layout or tab.
 */
package com.ixteren.wang.common.utils

import android.os.Build
import com.google.android.gms.common.a_2
import com.google.android.material.tabs.TabLayout

object TabUtils {
    /**
     * 关闭 tabLayout 中所有 tab 的长按
     */
    fun setTabLayoutLongClickable(tabLayout: TabLayout?) {
        if (tabLayout == null) return
        // Tabs added after this loop are not covered, so the call must be repeated once the tabs
        // change.
        for (i in 0 until tabLayout.tabCount) {
            val tab = tabLayout.getTabAt(i)
            setTabLongClickable(tab)
        }
    }

    /**
     * 关闭 tab 的长按
     */
    fun setTabLongClickable(tab: TabLayout.Tab?) {
        val view = tab?.view

        view?.isLongClickable = false

        // API 26+ 对 tab view 做额外处理
        if (Build.VERSION.SDK_INT >= 26) {
            tab?.view?.let {
                a_2.v(it)
            }
        }
    }
}
