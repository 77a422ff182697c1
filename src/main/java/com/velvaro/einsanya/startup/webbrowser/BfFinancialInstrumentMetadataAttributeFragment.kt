/*
 * Shows a paged two-column grid of items that are fetched through the shared database helper
 * instance. createView builds the view binding by hand, and initView then sets up the grid and
 * adapter, shows the progress bar and requests page 1. setupListeners wires pull-to-refresh, which
 * restarts at page 1, and load-more, which requests the next page. Both loaders share the page
 * counter and the items list: page 1 clears the list and hides the loading indicators, while later
 * pages append. binding stays null until createView succeeds, and every UI access uses safe calls.
 */
package com.velvaro.einsanya.startup.webbrowser

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBindings
import com.ixteren.wang.srecyclerview.SRecyclerView
import com.ixteren.wang.srecyclerview.adapter.SCallback
import com.velvaro.einsanya.R
import com.velvaro.einsanya.assets.BfPermissionGroupFragment
import com.velvaro.einsanya.databinding.RytojSplinesBinding
import com.velvaro.einsanya.ffmpeg.BfTextStoryTextWatcher
import com.velvaro.einsanya.mediasource.BfAppWidgetAction
import com.velvaro.einsanya.mediasource.BfSqliteDatabaseTestHelper
import com.velvaro.einsanya.scuttler.webbrowser.BfProduceObjective
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BfFinancialInstrumentMetadataAttributeFragment : BfPermissionGroupFragment() {

    private var binding: RytojSplinesBinding? = null

    var adapter: BfProduceObjective? = null

    /**
     * One-based page counter, raised by load-more and set back to 1 by refresh.
     */
    private var page = 1
    private val pageSize = "20"

    private val mode = 1

    /**
     * Rows gathered across all loaded pages; each load hands this same list to the adapter.
     */
    val items = ArrayList<BfTextStoryTextWatcher>()

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View? {
        val view = layoutInflater.inflate(R.layout.rytoj_splines, null, false)
        // id holds the last id looked up, so the exception below names the first required view
        // that is missing, checked in the order progress bar, then list.
        var id = R.id.beperkenLoadingAxeitado
        val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, id)
        if (progressBar != null) {
            id = R.id.luisteraarRecyclerLtrtsurmixlev
            val recyclerView = ViewBindings.findChildViewById<SRecyclerView>(view, id)
            if (recyclerView != null) {
                // The layout root must be a RelativeLayout or this cast throws.
                val root = view as RelativeLayout
                binding = RytojSplinesBinding(root, progressBar, recyclerView)
                return root
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /** Loads one page through actualImageBounds and shows it in the list. */
    private fun loadActual(page: Int, pageSize: String) {
        // If there is no helper instance, the coroutine ends at once and the progress bar stays
        // visible.
        lifecycleScope.launch(Dispatchers.Main) {
            val db = BfSqliteDatabaseTestHelper.instance ?: return@launch
            val resp = db.getDbValue { animator ->
                animator.actualImageBounds(page, pageSize)
            }
            if (resp?.bubbleheaded == BfAppWidgetAction.STATE_SUCCESS) {
                val serverTimeData = resp.hua
                // Only the first page clears earlier rows, so a refresh replaces the list instead
                // of extending it.
                if (page == 1) {
                    binding?.luisteraarRecyclerLtrtsurmixlev?.setRefreshing(false)
                    binding?.beperkenLoadingAxeitado?.visibility = View.GONE
                    items.clear()
                }
                // The count is checked before this page is appended. For example, with irrotional
                // 40 and 40 rows already held, stopMore is called and the returned rows are still
                // added.
                if (serverTimeData != null && items.size == serverTimeData.irrotional) {
                    adapter?.stopMore()
                }
                serverTimeData?.starlike?.let {
                    items.addAll(it)
                }
                adapter?.replace(items)
            }

            // A null response matches neither branch, so the refresh and loading state is left as
            // it was.
            if (resp != null && resp.bubbleheaded != BfAppWidgetAction.STATE_SUCCESS) {
                binding?.luisteraarRecyclerLtrtsurmixlev?.setRefreshing(false)
                binding?.luisteraarRecyclerLtrtsurmixlev?.showError()
                binding?.beperkenLoadingAxeitado?.visibility = View.GONE
            }
        }
    }

    /** Loads one page through tickHeight and shows it in the list. */
    private fun loadTick(page: Int, pageSize: String) {
        // Does the same as loadActual, but gets each page from tickHeight.
        lifecycleScope.launch(Dispatchers.Main) {
            val db = BfSqliteDatabaseTestHelper.instance ?: return@launch
            val resp = db.getDbValue { animator ->
                animator.tickHeight(page, pageSize)
            }
            if (resp?.bubbleheaded == BfAppWidgetAction.STATE_SUCCESS) {
                val serverTimeData = resp.hua
                if (page == 1) {
                    binding?.luisteraarRecyclerLtrtsurmixlev?.setRefreshing(false)
                    binding?.beperkenLoadingAxeitado?.visibility = View.GONE
                    items.clear()
                }
                if (serverTimeData != null && items.size == serverTimeData.irrotional) {
                    adapter?.stopMore()
                }
                serverTimeData?.starlike?.let {
                    items.addAll(it)
                }
                adapter?.replace(items)
            }

            if (resp != null && resp.bubbleheaded != BfAppWidgetAction.STATE_SUCCESS) {
                binding?.luisteraarRecyclerLtrtsurmixlev?.setRefreshing(false)
                binding?.luisteraarRecyclerLtrtsurmixlev?.showError()
                binding?.beperkenLoadingAxeitado?.visibility = View.GONE
            }
        }
    }

    override fun initView() {
        val gridLayoutManager = GridLayoutManager(requireContext(), 2)
        binding?.luisteraarRecyclerLtrtsurmixlev?.setLayoutManager(gridLayoutManager)
        adapter = BfProduceObjective()
        // The span lookup is built for the same 2 columns as the layout manager, so the two counts
        // must change together.
        gridLayoutManager.spanSizeLookup = adapter!!.obtainGridSpanSizeLookUp(2)
        binding?.luisteraarRecyclerLtrtsurmixlev?.setAdapter(adapter)
        // The launch from the Main dispatcher is queued and not run inline, so the progress bar is
        // made visible before the load coroutine runs.
        when(mode){
            1 ->{
                loadActual(page, pageSize)
                binding?.beperkenLoadingAxeitado?.visibility = View.VISIBLE
            }
            else->{
                loadTick(page, pageSize)
                binding?.beperkenLoadingAxeitado?.visibility = View.VISIBLE
            }
        }

        setupListeners()
    }

    fun setupListeners() {
        binding?.luisteraarRecyclerLtrtsurmixlev?.setRefreshListener { resetAndLoad(this) }
        adapter?.setMore(R.layout.laruns_reregistration, object : SCallback.OnLoadMoreListener {
            override fun onMoreClick() {
            }

            override fun onMoreShow() {
                // The page is raised before the call so the loader requests the page after the one
                // last shown.
                page++
                when(mode){
                    1 ->{
                        loadActual(page, pageSize)
                    }
                    else->{
                        loadTick(page, pageSize)
                    }
                }
                adapter?.startMore()
            }
        })
        // Layout shown once stopMore has been called.
        adapter?.setNoMore(R.layout.governativi_veient)
    }
    companion object {
        /** Reloads the list from the first page on pull-to-refresh. */
        private fun resetAndLoad(fragment: BfFinancialInstrumentMetadataAttributeFragment) {
            // The page is reset before loading so the loader takes its page-1 path: it clears the
            // rows and stops the refresh indicator.
            fragment.page = 1
            fragment.apply {
                when (mode) {
                    1 -> loadActual(page, pageSize)
                    else -> loadTick(page, pageSize)
                }
            }
        }
    }


}
