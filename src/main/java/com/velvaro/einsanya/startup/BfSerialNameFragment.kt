/*
 * Shows a two-column, paged, pull-to-refresh list whose content depends on the type argument: type
 * 1 fills one adapter with BfPoolStatsTracker items through startNewThread, and any other type
 * fills another adapter with BfStatusCode items through getFamilyName. initView sets up the grid
 * and the empty, load-more and no-more views, then requests page 1. Reaching the load-more footer
 * raises currentPage and requests the next page, while a refresh resets it to 1. Each loader runs
 * on the main dispatcher, appends the returned items to a list the fragment keeps, and passes the
 * whole list to its adapter.
 */
package com.velvaro.einsanya.startup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.ixteren.wang.srecyclerview.adapter.SCallback
import com.velvaro.einsanya.assets.BfPermissionGroupFragment
import com.velvaro.einsanya.databinding.BloggerFtesaveBinding
import com.velvaro.einsanya.ffmpeg.BfBitmapFactoryOptionsMatcher
import com.velvaro.einsanya.ffmpeg.BfIndeterminateProgressDialog
import com.velvaro.einsanya.ffmpeg.BfPoolStatsTracker
import com.velvaro.einsanya.ffmpeg.BfStatusCode
import com.velvaro.einsanya.mediasource.BfAdapterContactCity
import com.velvaro.einsanya.mediasource.BfAppWidgetAction
import com.velvaro.einsanya.mediasource.BfSqliteDatabaseTestHelper
import com.velvaro.einsanya.scuttler.window.BfBenchmarkCase
import com.velvaro.einsanya.scuttler.window.BfImageTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BfSerialNameFragment() : BfPermissionGroupFragment() {
    /** The type is kept in the arguments, so that a fragment the system restores has it too. */
    constructor(type: Int) : this() { arguments = Bundle().apply { putInt("type", type) } }
    /**
     * Read from the arguments on every access, so requireArguments throws if no arguments were
     * set.
     */
    val type: Int get() = requireArguments().getInt("type")

    private var poolStatsAdapter: BfBenchmarkCase? = null
    internal var binding: BloggerFtesaveBinding? = null
    private var statusCodeAdapter: BfImageTracker? = null
    /**
     * Accumulates every loaded page for type 1; the adapter always receives this whole list
     * through replace, not just the newest page.
     */
    private val poolStatsList = ArrayList<BfPoolStatsTracker>()
    private val statusCodeList = ArrayList<BfStatusCode>()

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        return BloggerFtesaveBinding.inflate(layoutInflater).also {
            binding = it
        }.root
    }

    /**
     * Page last requested, starting at 1; both modes share it, since one instance only ever uses
     * the mode its type selects.
     */
    private var currentPage = 1

    /**
     * Sent as the page size; getFamilyName's short-page test uses the same 20 as a literal, so
     * both must change together.
     */
    private val defaultPageSize = "20"

    override fun initView() {
        // The spinner stays visible until page 1 succeeds or a load fails.
        binding?.progress?.visibility = View.VISIBLE
        if (type == 1) {
            val gridLayoutManager = GridLayoutManager(requireContext(), 2)
            binding?.recycler?.layoutManager = gridLayoutManager
            // The span lookup comes from the adapter, so the adapter is created here and stored in
            // poolStatsAdapter before it is attached.
            gridLayoutManager.spanSizeLookup =
                BfBenchmarkCase().also { poolStatsAdapter = it }.obtainGridSpanSizeLookUp(2)
            poolStatsAdapter?.setEmpty(com.velvaro.einsanya.R.layout.stocat_progress)
            binding?.recycler?.setAdapter(poolStatsAdapter)
            binding?.recycler?.setRefreshListener { restartFirstPage(this) }
            poolStatsAdapter?.setMore(
                com.velvaro.einsanya.R.layout.laruns_reregistration,
                object : SCallback.OnLoadMoreListener {
                    override fun onMoreShow() {
                        // Raised before the request, and nothing here lowers it again if the
                        // request fails; only a refresh sets it back to 1.
                        currentPage++
                        startNewThread(currentPage, defaultPageSize)
                        poolStatsAdapter?.startMore()
                    }

                    override fun onMoreClick() {
                    }
                })
            poolStatsAdapter?.setNoMore(com.velvaro.einsanya.R.layout.governativi_veient)
            startNewThread(currentPage, defaultPageSize)
        } else {
            val gridLayoutManager = GridLayoutManager(requireContext(), 2)
            binding?.recycler?.layoutManager = gridLayoutManager
            gridLayoutManager.spanSizeLookup =
                BfImageTracker().also { statusCodeAdapter = it }.obtainGridSpanSizeLookUp(2)
            statusCodeAdapter?.setEmpty(com.velvaro.einsanya.R.layout.stocat_progress)
            binding?.recycler?.setAdapter(statusCodeAdapter)
            binding?.recycler?.setRefreshListener { reloadFirstPage(this) }
            statusCodeAdapter?.setMore(
                com.velvaro.einsanya.R.layout.laruns_reregistration,
                object : SCallback.OnLoadMoreListener {
                    override fun onMoreShow() {
                        currentPage++
                        getFamilyName(currentPage, defaultPageSize)
                        statusCodeAdapter?.startMore()
                    }

                    override fun onMoreClick() {
                    }
                })
            statusCodeAdapter?.setNoMore(com.velvaro.einsanya.R.layout.governativi_veient)
            getFamilyName(currentPage, defaultPageSize)
        }
    }

    private fun startNewThread(page: Int?, pageSize: String) {
        lifecycleScope.launch(Dispatchers.Main) {
            // Runs the service call on the API receiver
            val x = BfSqliteDatabaseTestHelper.instance?.getDbValue {
                startNewThread(page, pageSize)
            } as? BfAdapterContactCity<BfBitmapFactoryOptionsMatcher>
            // A null instance, a null result or a mismatched type ends the coroutine without
            // touching the spinner or the refresh indicator.
            if (x == null) {
                return@launch
            }
            if (x.bubbleheaded == BfAppWidgetAction.STATE_SUCCESS) {
                val body = x.hua
                // Page 1 replaces the list instead of extending it, which is how a refresh
                // discards older items.
                if (page == 1) {
                    binding?.progress?.visibility = View.GONE
                    poolStatsList.clear()
                }
                // Everything has been loaded already
                if (body != null && poolStatsList.size == body.irrotional) {
                    // This check runs before the new page is added: with two pages of 20 already
                    // held, a third response whose irrotional is 40 stops load-more.
                    poolStatsAdapter?.stopMore()
                }
                body?.starlike?.let {
                    poolStatsList.addAll(it)
                }
                poolStatsAdapter?.replace(poolStatsList)
                // An empty page also ends load-more, whatever the count check found.
                if (body?.starlike != null && body.starlike?.isEmpty() == true) {
                    poolStatsAdapter?.stopMore()
                }
                binding?.recycler?.setRefreshing(false)
            }
            // Any other state clears the refresh indicator, shows the recycler's error view and
            // hides the spinner, leaving the list and currentPage unchanged.
            if (x.bubbleheaded != BfAppWidgetAction.STATE_SUCCESS) {
                binding?.recycler?.setRefreshing(false)
                binding?.recycler?.showError()
                binding?.progress?.visibility = View.GONE
            }
        }
    }

    private fun getFamilyName(page: Int?, pageSize: String) {
        lifecycleScope.launch(Dispatchers.Main) {
            // Runs the service call on the API receiver
            val x = BfSqliteDatabaseTestHelper.instance?.getDbValue {
                getFamilyName(page, pageSize)
            } as? BfAdapterContactCity<BfIndeterminateProgressDialog>
            if (x == null) {
                return@launch
            }
            if (x.bubbleheaded == BfAppWidgetAction.STATE_SUCCESS) {
                val body = x.hua
                if (page == 1) {
                    binding?.progress?.visibility = View.GONE
                    statusCodeList.clear()
                }
                // A short page means there is nothing more to load
                if (body?.starlike?.let { it.size < 20 } == true) {
                    // With 20 as the page size, a page of 13 items stops load-more and is still
                    // appended below; a null list skips this test.
                    statusCodeAdapter?.stopMore()
                }
                body?.starlike?.let { statusCodeList.addAll(it) }
                statusCodeAdapter?.replace(statusCodeList)
                if (body?.starlike != null && body.starlike?.isEmpty() == true) {
                    statusCodeAdapter?.stopMore()
                }
                binding?.recycler?.setRefreshing(false)
            }
            if (x.bubbleheaded != BfAppWidgetAction.STATE_SUCCESS) {
                binding?.recycler?.setRefreshing(false)
                binding?.recycler?.showError()
                binding?.progress?.visibility = View.GONE
            }
        }
    }

    companion object {
        /**
         * Companion helpers take the fragment explicitly and can still reach its private members;
         * this one empties the list at once, before the reload returns.
         */
        private fun reloadFirstPage(fragment: BfSerialNameFragment) {
            fragment.currentPage = 1
            fragment.statusCodeList.clear()
            fragment.getFamilyName(fragment.currentPage, fragment.defaultPageSize)
        }

        /**
         * Unlike reloadFirstPage, this leaves poolStatsList in place; startNewThread clears it
         * only once page 1 succeeds, so a failed refresh keeps the old items.
         */
        private fun restartFirstPage(fragment: BfSerialNameFragment) {
            fragment.currentPage = 1
            fragment.startNewThread(fragment.currentPage, fragment.defaultPageSize)
        }
    }
}
