/*
 * Horizontal list that snaps one item to the center when scrolling settles and, while scrolling,
 * scales the first and last visible items by their distance from that snap point. The snap helper
 * serves both parts: it picks the centered view for the idle callback and measures each edge
 * view's offset for scaling.
 */
package com.velvaro.einsanya.dataprovider

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class ScaleSnapRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * The listener reads this instance directly, so setting another layoutManager from outside
     * would leave the scaling and callback using a manager the view no longer has.
     */
    private val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

    val pagerSnapHelper = PagerSnapHelper()        // 在当前项目中使用用于让每次滚动停止位置都刚好停留在item的正中心。

    /**
     * Receives the adapter position of the snapped view each time scrolling turns idle; it is
     * skipped when no snap view is found.
     */
    var onScrollFinishCallback: ((position: Int) -> Unit)? = null   // 滚动完成回调接口

    /**
     * minScale and maxScale are declared below but are read only inside listener callbacks, which
     * run after construction has set them.
     */
    init {
        layoutManager = linearLayoutManager
        pagerSnapHelper.attachToRecyclerView(this)
        initOnScrollListener()      // 初始化滚动监听器，用于在当前项目缩放view
    }

    // 超出屏幕（或者屏幕外面）view的缩放值
    var minScale = 0.8f

    // 在屏幕正中间view的缩放值
    var maxScale = 1.2f

    /**
     * init on scroll listener
     */
    private fun initOnScrollListener() {
        this.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // 滚动停止时，可以完整的判断cur的position
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val view = pagerSnapHelper.findSnapView(linearLayoutManager) ?: return
                    val position = linearLayoutManager.getPosition(view)
                    onScrollFinishCallback?.invoke(position)
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val firstPosition = linearLayoutManager.findFirstVisibleItemPosition()   // 可见页面第一个view的position
                val lastPosition = linearLayoutManager.findLastVisibleItemPosition()    // 可见页面最后一个view的position
                val centerView = pagerSnapHelper.findSnapView(linearLayoutManager) ?: return

                // Raising z draws the centered item above its neighbours, so enlarged items
                // overlap rather than sit beneath them.
                centerView.z = Float.MAX_VALUE

                // The scale range that the 0 to 1 factor below maps onto, 0.4 with the defaults.
                val d = maxScale - minScale

                // 处理可见的第一个view的缩放
                val firstView = linearLayoutManager.findViewByPosition(firstPosition)
                if (firstView != null) {
                    val firstViewDistanceX = pagerSnapHelper.calculateDistanceToFinalSnap(linearLayoutManager, firstView)
                    firstViewDistanceX?.let {
                        val disX = it[0]
                        // The factor is capped at 1. Example: width 800 and snap distance 400 give
                        // (800 - 400) / 800 = 0.5, so scale is 0.8 + 0.4 * 0.5 = 1.0; distance 0
                        // gives 1.2.
                        val scale = minOf((firstView.width - abs(disX)).toFloat() / 800, 1f)
                        firstView.scaleX = minScale + d * scale
                        firstView.scaleY = firstView.scaleX
                    }
                }

                // 处理可见的最后一个view的缩放
                val lastView = linearLayoutManager.findViewByPosition(lastPosition)
                if (lastView != null) {
                    // Same formula as the first view; items between the first and last visible
                    // positions are not rescaled here.
                    val lastViewDistanceX = pagerSnapHelper.calculateDistanceToFinalSnap(linearLayoutManager, lastView)
                    lastViewDistanceX?.let {
                        val disX = it[0]
                        val scale = minOf((lastView.width - abs(disX)).toFloat() / 800, 1f)
                        lastView.scaleX = minScale + d * scale
                        lastView.scaleY = lastView.scaleX
                    }
                }
            }
        })
    }
}
