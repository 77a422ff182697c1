/*
 * Raises the drag distance ViewPager2 needs before paging by multiplying its inner RecyclerView's
 * touch slop, reached by reflection on private fields.
 */
package com.ixteren.wang.common.utils

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

object ViewPager2Utils {
    /**
     * 将 ViewPager2 内部 RecyclerView 的 touch slop 值乘以 value
     */
    fun changeTouchSlop(viewPager: ViewPager2, value: Int = 8) {
        // If either field is missing or has another type, the exception is printed and the slop
        // stays unchanged.
        try {
            val viewPagerClz = ViewPager2::class.java
            val recyclerViewPagerField = viewPagerClz.getDeclaredField("mRecyclerView")
            recyclerViewPagerField.isAccessible = true
            val recyclerView = recyclerViewPagerField[viewPager] as RecyclerView

            val touchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
            touchSlopField.isAccessible = true
            val orignValue = touchSlopField[recyclerView] as Int
            // Each call multiplies the current value, so two calls with 8 give 64 times the first
            // value.
            touchSlopField[recyclerView] = orignValue * value
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
