/*
 * Watches a view's layout changes. When its bottom edge moves up, it posts a step to the UI thread
 * that sets binding's l to GONE and scrolls j to position 0. The companion's public function only
 * forwards to its private helper.
 */
package com.velvaro.einsanya.jackson.methods

import android.view.View

class BfActiveSubscriptionLayoutListener(private val activity: BfActiveSubscriptionActivity) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // The view got shorter: hide the panel and scroll the list back to the top.
        if (oldBottom != 0 && bottom != 0 && oldBottom - bottom > 0) {
            // For example, bottom going from 1800 to 1100 gives 700 > 0 and triggers. The first
            // layout, with oldBottom 0, and any growth never trigger.
            activity.runOnUiThread { hideFooterAndScrollToTop(activity) }
        }
    }

    companion object {
        fun hideFooterAndScrollToTop(activity: BfActiveSubscriptionActivity) {
            hideAndScrollToTop(activity)
        }

        private fun hideAndScrollToTop(activity: BfActiveSubscriptionActivity) {
            // A null binding turns both steps into no-ops.
            activity.binding?.l?.visibility = View.GONE
            activity.binding?.j?.scrollToPosition(0)
        }
    }
}
