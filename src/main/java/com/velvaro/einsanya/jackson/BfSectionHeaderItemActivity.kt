/*
 * Shows a screen with a vertical list of seven selectable report tabs, a back view and a confirm
 * text view. initBindingView inflates the layout and fills binding; initView then uses binding to
 * attach a BfQuickAdapterHelper fed with the tabs list, and verticalPositionMinimum wires up the
 * clicks. Tapping a tab leaves exactly one tab with isSelect true. Tapping confirm passes the
 * selected tab's reportName to a database lookup, and its result can close the screen.
 */
package com.velvaro.einsanya.jackson

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.ixteren.wang.common.impl.OnFastClickListener
import com.ixteren.wang.common.utils.ToastUtils
import com.velvaro.einsanya.R
import com.velvaro.einsanya.assets.BfTranslatedComponentsActivity
import com.velvaro.einsanya.databinding.NombraTranssionholdingsBinding
import com.velvaro.einsanya.dataprovider.BfLongClickEvent
import com.velvaro.einsanya.ffmpeg.BfAudioTimestampPoller
import com.velvaro.einsanya.ffmpeg.BfVisibilityTracker
import com.velvaro.einsanya.mediasource.BfSqliteDatabaseTestHelper
import com.velvaro.einsanya.scuttler.tcardgralleryview.BfQuickAdapterHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BfSectionHeaderItemActivity : BfTranslatedComponentsActivity() {
    /**
     * Null until initBindingView succeeds, and every later use goes through ?., so any call made
     * before then does nothing.
     */
    private var binding: NombraTranssionholdingsBinding? = null

    private var activityContext: Context? = null
    private var adapter: BfQuickAdapterHelper? = null
    /**
     * Each entry is built from a label string and an initial isSelect flag, and positions reported
     * by adapter clicks index straight into this list.
     */
    private val tabs: MutableList<BfVisibilityTracker> = ArrayList<BfVisibilityTracker>()

    override fun initBindingView() {
        val view = layoutInflater.inflate(R.layout.nombra_transsionholdings, null, false)
        // Binds the required child views by hand; the last looked-up id names the missing view
        var id = R.id.constrastImgBreakMaksimiresoluutio
        val event = ViewBindings.findChildViewById<BfLongClickEvent>(view, id)
        if (event != null) {
            id = R.id.grupiliigeReportListMarkazi
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, id)
            if (recyclerView != null) {
                id = R.id.memorizzareTvConfirmDuzulako
                val textView = ViewBindings.findChildViewById<TextView>(view, id)
                if (textView != null) {
                    // The cast expects the layout root to be a LinearLayout; any other root type
                    // throws ClassCastException here rather than the exception below.
                    val root = view as LinearLayout
                    binding = NombraTranssionholdingsBinding(root, event, recyclerView, textView)
                    setContentView(root)

                    activityContext = this
                    return
                }
            }
        }
        // Reached when any lookup returns null, and id then names the first missing view; for
        // example, a missing RecyclerView leaves id at grupiliigeReportListMarkazi.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    private fun setOnTabSelectListener() {
        lifecycleScope.launch(Dispatchers.Main) {
            val sqliteDatabaseTestHepler =
                BfSqliteDatabaseTestHelper.getInstance() ?: return@launch
            // The lambda passes the reportName of the first tab whose isSelect is set, or null
            // when no tab is selected.
            val friendsResult =
                sqliteDatabaseTestHepler.getDbValue<BfAudioTimestampPoller> { paginated ->
                    paginated.setOnTabSelectListener(
                        tabs.firstOrNull { it.isSelect }?.reportName
                    )
                }
            if (friendsResult != null) {
                val context = this@BfSectionHeaderItemActivity
                // Only a count of exactly 0 shows the toast and closes the screen; a null count or
                // any other value leaves it open.
                friendsResult.bubbleheaded?.let { count ->
                    if (count == 0) {
                        val page = friendsResult.hua
                        ToastUtils.show(
                            context.applicationContext,
                            context.getString(R.string.rHasExtra)
                        )
                        context.finish()
                    }
                }
            }
        }
    }

    override fun initView() {
        // The first tab starts selected, so confirming before any tap uses its reportName.
        tabs.add(BfVisibilityTracker(getString(R.string.wMultiReader), true))
        tabs.add(BfVisibilityTracker(getString(R.string.zGetRadii), false))
        tabs.add(BfVisibilityTracker(getString(R.string.mResizeAnimation), false))
        tabs.add(BfVisibilityTracker(getString(R.string.qInitializeBitmap), false))
        tabs.add(BfVisibilityTracker(getString(R.string.zRxTitle), false))
        tabs.add(BfVisibilityTracker(getString(R.string.zScreenSecurity), false))
        tabs.add(BfVisibilityTracker(getString(R.string.rStartPercentage), false))


        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        binding?.grupiliigeReportListMarkazi?.setLayoutManager(linearLayoutManager)

        adapter = BfQuickAdapterHelper()
        binding?.grupiliigeReportListMarkazi?.setAdapter(adapter)

        adapter?.replace(tabs)
        verticalPositionMinimum()
    }


    fun verticalPositionMinimum() {
        adapter?.cameraXMixedModelBlockList(object : BfQuickAdapterHelper.OnClickListener {
            override fun onClick(position: Int) {
                val size = tabs.size
                // Clearing every flag first keeps the selection single; tapping position 2 while
                // index 0 is selected leaves only index 2 true, and position must be a valid index
                // into tabs.
                for (i in 0..<size) {
                    tabs[i].isSelect = false
                }
                tabs[position].isSelect = true
                // A full redraw updates both the row that lost the selection and the row that
                // gained it.
                adapter?.notifyDataSetChanged()
            }

        })

        binding?.constrastImgBreakMaksimiresoluutio?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                finish()
            }
        })

        binding?.memorizzareTvConfirmDuzulako?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                // Each tap launches a new coroutine, so repeated taps run the lookup again rather
                // than reusing an earlier result.
                setOnTabSelectListener()
            }
        })

    }

}
