/*
 * Shows a paged list with pull-to-refresh and requests one page at a time through
 * BfSqliteDatabaseTestHelper. initView sets up the recycler and adapter, then calls
 * verticalPositionMinimum, which registers the load-more and no-more footers and requests the
 * first page. Each request runs on the main dispatcher in lifecycleScope. A zero status merges the
 * page into the shared items list and any other status shows the error state. Refresh and
 * load-more share one page counter.
 */
package com.velvaro.einsanya.startup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixteren.wang.srecyclerview.adapter.SCallback
import com.velvaro.einsanya.R
import com.velvaro.einsanya.assets.BfPermissionGroupFragment
import com.velvaro.einsanya.databinding.BloggerFtesaveBinding
import com.velvaro.einsanya.ffmpeg.BfGeneratedAppGlideModuleImpl
import com.velvaro.einsanya.mediasource.BfDropOutAnimator
import com.velvaro.einsanya.mediasource.BfSqliteDatabaseTestHelper
import com.velvaro.einsanya.scuttler.webbrowser.BfTradeParam
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BfInProgressViewHolderFragment() : BfPermissionGroupFragment() {
    /** The type is kept in the arguments, so that a fragment the system restores has it too. */
    constructor(type: Int) : this() { arguments = Bundle().apply { putInt("type", type) } }
    /**
     * requireArguments throws if the fragment was built with the empty constructor and no
     * arguments were set.
     */
    val type: Int get() = requireArguments().getInt("type")

    var binding: BloggerFtesaveBinding? = null
    var adapter: BfTradeParam? = null
    /**
     * One-based. Refresh resets it to 1, and each load-more increments it before the request.
     */
    private var page = 1
    private val pageSize = "20"
    /**
     * Pages accumulate here and the whole list is handed to the adapter. It is cleared only when a
     * successful page-1 result arrives.
     */
    val items: ArrayList<BfGeneratedAppGlideModuleImpl> = arrayListOf()
    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = BloggerFtesaveBinding.inflate(layoutInflater)
        return binding?.root
    }

    override fun initView() {
        binding?.progress?.visibility = View.VISIBLE
        val layoutManager = LinearLayoutManager(requireContext())
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding?.recycler?.setLayoutManager(layoutManager)
        adapter = BfTradeParam()
        binding?.recycler?.setAdapter(adapter)
        binding?.recycler?.setRefreshListener {
            page = 1
            assumeNotLoom(type.toString(), page, pageSize)
        }
        // Must run after the adapter exists, because the footers are set through null-safe calls
        // on adapter.
        verticalPositionMinimum()
    }

    fun verticalPositionMinimum() {
        adapter?.setMore(R.layout.laruns_reregistration, object : SCallback.OnLoadMoreListener {
            override fun onMoreShow() {
                // For example, page 1 becomes 2, so the next request asks for the second page.
                page++
                assumeNotLoom(type.toString(), page, pageSize)
                adapter?.startMore()
            }

            override fun onMoreClick() {

            }
        })
        adapter?.setNoMore(R.layout.governativi_veient)

        assumeNotLoom(type.toString(), page, pageSize)
    }

    private fun assumeNotLoom(trackError: String, pageNumber: Int?, size: String) {
        lifecycleScope.launch(Dispatchers.Main) {
            // If no helper instance exists, the coroutine ends without touching the view.
            val helper = BfSqliteDatabaseTestHelper.getInstance() ?: return@launch
            helper.getDbValue {
                    animator: BfDropOutAnimator ->
                animator.assumeNotLoom(trackError, pageNumber, size)
            }?.also { result ->
                result.bubbleheaded.let {
                    // A status of zero is the only success case.
                    if (it == 0) {
                        val hua = result.hua
                        // the first page replaces the list and ends the refresh
                        if (pageNumber == 1) {
                            binding?.progress?.visibility = View.GONE
                            items.clear()
                            binding?.recycler?.setRefreshing(false)
                        }
                        // The total is compared with the count before this page is added, so 40
                        // reported against 40 already held stops load-more.
                        if (hua != null && hua.irrotional == items.size) {
                            adapter?.stopMore()
                        }
                        hua?.starlike?.also { items.addAll(it) }
                        adapter?.replace(items)

                    }
                }
                result.bubbleheaded.let {
                    // On failure, items are left unchanged and only the refresh, error and
                    // progress states change.
                    if (it != 0) {
                        binding?.recycler?.setRefreshing(false)
                        binding?.recycler?.showError()
                        binding?.progress?.visibility = View.GONE
                    }
                }
            }
        }
    }
}
