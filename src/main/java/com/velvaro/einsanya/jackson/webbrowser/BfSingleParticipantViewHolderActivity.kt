/*
 * Shows a paged list in an SRecyclerView, fetched through BfSqliteDatabaseTestHelper.
 * initBindingView builds the binding, and initView wires the adapter, pull-to-refresh, load-more
 * and item clicks. All of them feed the shared page counter, the accumulated items list and the
 * one loadingDialog. Refresh resets page to 1, and load-more advances it before fetching. A click
 * loads a detail by the item's tanghan and, on success, reloads from page 1. binding stays null
 * until initBindingView succeeds, and every later view access goes through safe calls.
 */
package com.velvaro.einsanya.jackson.webbrowser

import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.ixteren.wang.common.compat.UiCompat
import com.ixteren.wang.common.utils.ToastUtils
import com.ixteren.wang.srecyclerview.SRecyclerView
import com.ixteren.wang.srecyclerview.adapter.SCallback
import com.velvaro.einsanya.R
import com.velvaro.einsanya.alarm.BfTryCatch
import com.velvaro.einsanya.assets.BfTranslatedComponentsActivity
import com.velvaro.einsanya.databinding.IndstillingerRefrigeratorBinding
import com.velvaro.einsanya.dataprovider.BfDataBinding
import com.velvaro.einsanya.dataprovider.LoadingDialog
import com.velvaro.einsanya.ffmpeg.BfAudioTimestampPoller
import com.velvaro.einsanya.ffmpeg.BfInProgressViewHolder
import com.velvaro.einsanya.ffmpeg.BfRawUsageData
import com.velvaro.einsanya.mediasource.BfAppWidgetAction
import com.velvaro.einsanya.mediasource.BfSqliteDatabaseTestHelper
import com.velvaro.einsanya.scuttler.webbrowser.BfSenderKeySharedTable
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BfSingleParticipantViewHolderActivity : BfTranslatedComponentsActivity() {
    private var sharedTable: BfSenderKeySharedTable? = null
    private var binding: IndstillingerRefrigeratorBinding? = null

    /**
     * 加载进度框
     */
    private var loadingDialog: LoadingDialog? = null
    /**
     * Page requested next, starting at 1. Load-more raises it, refresh and a successful detail
     * load reset it, and a failed later-page fetch can step it back.
     */
    private var page = 1
    /**
     * Passed as a string to lastTextValue together with the page number.
     */
    private val pageSize = "20"
    /**
     * Rows gathered across pages; cleared when page 1 succeeds and handed whole to the adapter
     * after each successful fetch.
     */
    private val items = ArrayList<BfRawUsageData>()
    /**
     * Looks up the three child views in order, reassigning id before each lookup. The first
     * missing one leaves id pointing at itself, so the exception names it. For example, with the
     * progress bar present but no recycler view, the message names
     * luisteraarRecyclerLtrtsurmixlev.
     */
    override fun initBindingView() {
        UiCompat.transparentStatusBar(this)
        val view = layoutInflater.inflate(R.layout.indstillinger_refrigerator, null, false)
        // id of the view currently looked up, reported if it is missing
        var id = R.id.beperkenLoadingAxeitado
        val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, id)
        if (progressBar != null) {
            id = R.id.luisteraarRecyclerLtrtsurmixlev
            val recyclerView = ViewBindings.findChildViewById<SRecyclerView>(view, id)
            if (recyclerView != null) {
                id = R.id.videosamtaleToolbarViewVerplaatst
                val titleBar = ViewBindings.findChildViewById<BfTryCatch>(view, id)
                if (titleBar != null) {
                    // The cast requires the inflated layout's root to be a RelativeLayout.
                    val root = view as RelativeLayout
                    binding = IndstillingerRefrigeratorBinding(root, progressBar, recyclerView, titleBar)
                    setContentView(root)
                    return
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * pid is the page being fetched. On success, page 1 ends the refresh spinner, hides the
     * progress bar and clears items; any other page closes the load-more footer. New rows are
     * appended and the adapter is refilled.
     */
    private fun loadPage(pid: Int?, pageSize: String) {
        lifecycleScope.launch(Dispatchers.Main) {
            // With no helper instance the coroutine ends here, so no spinner, footer or dialog
            // state is changed.
            val instance = BfSqliteDatabaseTestHelper.getInstance() ?: return@launch
            val adapterContactCity = instance.getDbValue {
                it.lastTextValue(pid, pageSize)
            }
            if (adapterContactCity?.bubbleheaded == BfAppWidgetAction.STATE_SUCCESS) {
                // A null hua adds no rows, but the adapter is still refilled and notified.
                val buckets = adapterContactCity.hua as BfInProgressViewHolder?
                if (pid == 1) {
                    binding?.recyclerView?.setRefreshing(false)
                    binding?.progressBar?.visibility = View.GONE
                    items.clear()
                } else {
                    sharedTable?.stopMore()
                }
                if (buckets != null) {
                    buckets.starlike?.let { items.addAll(it) }
                }
                sharedTable?.replace(items)
                sharedTable?.notifyDataSetChanged()
                // One-shot delay of 200 ms before closing the dialog. TimerTask runs on the
                // timer's thread, so the dismissal is posted back with runOnUiThread.
                val timer = Timer()
                timer.schedule(object : TimerTask() {
                    override fun run() {
                        timer.cancel()
                        runOnUiThread {
                            if (loadingDialog != null) {
                                loadingDialog?.dismiss()
                                loadingDialog = null
                            }
                        }
                    }
                }, 200)
            }
            // page is stepped back only while it still equals pid, so a reset made meanwhile by
            // refresh is kept. For example, if page 3 fails while page is 3, page becomes 2 and
            // the next load-more asks for 3 again.
            if (pid != 1 && adapterContactCity?.bubbleheaded != BfAppWidgetAction.STATE_SUCCESS) {
                if (page == pid) {
                    page--
                }
                sharedTable?.stopMore()
            }
            // A null result skips this, leaving the progress bar and dialog as they are. Only a
            // non-null, non-success result clears them.
            if (adapterContactCity != null && adapterContactCity.bubbleheaded != BfAppWidgetAction.STATE_SUCCESS) {
                binding?.progressBar?.visibility = View.GONE
                if (loadingDialog != null) {
                    loadingDialog?.dismiss()
                    loadingDialog = null
                }
            }
        }
    }

    /**
     * 加载详情
     */
    private fun loadDetail(id: String) {
        // Only one dialog is created, even if items are clicked repeatedly.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(this, R.style.CustomDialog)
            loadingDialog?.show()
        }
        lifecycleScope.launch(Dispatchers.Main) {
            val instance = BfSqliteDatabaseTestHelper.getInstance() ?: return@launch
            val adapterContactCity = instance.getDbValue {
                it.inputStreamSupplier(id)
            }
            if (adapterContactCity?.bubbleheaded == BfAppWidgetAction.STATE_SUCCESS) {
                val mattern = adapterContactCity.hua as BfAudioTimestampPoller?
                page = 1
                loadPage(page, pageSize)
                ToastUtils.show(this@BfSingleParticipantViewHolderActivity.applicationContext, getString(R.string.rHasExtra))
            }
            if (adapterContactCity != null && adapterContactCity.bubbleheaded != BfAppWidgetAction.STATE_SUCCESS && loadingDialog != null) {
                loadingDialog?.dismiss()
                loadingDialog = null
            }
        }
    }

    override fun initView() {
        binding?.titleBar?.getFlexItemCount(getString(R.string.tOrderAsc))

        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        binding?.recyclerView?.layoutManager = linearLayoutManager
        sharedTable = BfSenderKeySharedTable()
        binding?.recyclerView?.adapter = sharedTable
        sharedTable?.cameraXMixedModelBlockList(object : BfSenderKeySharedTable.OnClickListener {
            override fun onClick(position: Int) {
                // Clicks are ignored while BfDataBinding.uMethodI is true.
                if (BfDataBinding.uMethodI) {
                    return
                }
                // Positions past the end of items, such as the footer row, are ignored.
                if (position < items.size) {
                    loadDetail(items[position].tanghan.toString())
                }
            }
        })
        binding?.recyclerView?.setRefreshListener {
            page = 1
            loadPage(1, pageSize)
        }
        setupLoading()
    }

    /**
     * Registers the load-more and no-more footers, starts the first fetch with the progress bar
     * shown, and makes title bar click type 1 close the screen.
     */
    fun setupLoading() {
        sharedTable?.setMore(
            R.layout.laruns_reregistration,
            object : SCallback.OnLoadMoreListener {
                override fun onMoreShow() {
                    // The page number is advanced before the fetch and is stepped back in loadPage
                    // if the fetch fails.
                    page++
                    loadPage(page, pageSize)
                    // launch on Dispatchers.Main queues loadPage's body instead of running it
                    // inline, so startMore runs before loadPage can call stopMore.
                    sharedTable?.startMore()
                }

                override fun onMoreClick() {
                }
            }
        )
        sharedTable?.setNoMore(R.layout.governativi_veient)

        // The progress bar is hidden again by loadPage when page 1 succeeds or any non-null result
        // fails.
        binding?.progressBar?.visibility = View.VISIBLE
        loadPage(page, pageSize)
        binding?.titleBar?.cameraXMixedModelBlockList(object : BfTryCatch.OnClickListener {
            override fun onClick(type: Int) {
                if (type == 1) {
                    finish()
                }
            }

        })
    }
}
