/*
 * Shows a vertically scrolling list of BfInstanceDetails records that loads page by page and
 * supports pull to refresh. initView sets up the list, adapter and callbacks, then asks for the
 * first page. Each response handled in updateRecognizedText either clears and refills the shared
 * items list or appends to it, then hands the whole list to the adapter. The page counter and
 * items list are shared by the refresh listener, the load-more callback and the response handler.
 */
package com.velvaro.einsanya.jackson.methods

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixteren.wang.common.impl.OnFastClickListener
import com.ixteren.wang.srecyclerview.adapter.SCallback
import com.velvaro.einsanya.R
import com.velvaro.einsanya.assets.BfTranslatedComponentsActivity
import com.velvaro.einsanya.databinding.ReconstituteRemovesBinding
import com.velvaro.einsanya.ffmpeg.BfInstanceDetails
import com.velvaro.einsanya.mediasource.BfAppWidgetAction
import com.velvaro.einsanya.mediasource.BfSqliteDatabaseTestHelper
import com.velvaro.einsanya.scuttler.methods.BfCallbackBinder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BfGetOnDestroyActivity : BfTranslatedComponentsActivity() {

    /**
     * Set in initBindingView; every later access uses safe calls, so view updates are silently
     * skipped while it is null.
     */
    private var binding: ReconstituteRemovesBinding? = null

    private var adapter: BfCallbackBinder? = null

    /**
     * One-based page counter: refresh resets it to 1 and each load-more display increments it
     * before requesting.
     */
    private var page = 1

    /**
     * The same string is sent with every page request.
     */
    private val tUnzippingStream = "20"


    /**
     * Holds every record loaded so far across pages; it is cleared only when a page 1 response
     * succeeds.
     */
    private val items = ArrayList<BfInstanceDetails>()

    override fun initBindingView() {
        binding = ReconstituteRemovesBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
    }


    override fun initView() {
        binding?.b?.visibility = View.VISIBLE
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        binding?.d?.layoutManager = linearLayoutManager
        adapter = BfCallbackBinder()
        binding?.d?.adapter = adapter
        // Pull to refresh: start again from the first page
        binding?.d?.setRefreshListener {
            page = 1
            updateRecognizedText(1, tUnzippingStream)
        }
        adapter?.setMore(R.layout.laruns_reregistration, object : SCallback.OnLoadMoreListener {
            override fun onMoreClick() {}

            override fun onMoreShow() {
                // Incremented before the request, so the first load-more after the initial page
                // asks for page 2.
                page++
                updateRecognizedText(page, tUnzippingStream)
                adapter?.startMore()
            }
        })
        // Layout the adapter uses once loading more has been stopped.
        adapter?.setNoMore(R.layout.governativi_veient)
        // Initial load with page still 1, so its response replaces the list.
        updateRecognizedText(page, tUnzippingStream)
        binding?.c?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                finish()
            }
        })
    }

    /**
     * A pageNumber of 1 resets the list and scroll position; any other value appends to the
     * existing items.
     */
    private fun updateRecognizedText(pageNumber: Int?, oForceStart: String?) {
        lifecycleScope.launch(Dispatchers.Main) {
            // With no helper instance the coroutine ends without touching the refresh or loading
            // views.
            val instance = BfSqliteDatabaseTestHelper.getInstance() ?: return@launch
            val result = instance.getDbValue {
                // The block's receiver is the BfDropOutAnimator, so this is its analysis/dying page
                // query, not this method. When or whether it runs is decided by getDbValue.
                updateRecognizedText(pageNumber, oForceStart)
            } ?: return@launch
            result.let {
                if (it.bubbleheaded == BfAppWidgetAction.STATE_SUCCESS) {
                    val hua = it.hua
                    if (pageNumber == 1) {
                        binding?.b?.visibility = View.GONE
                        items.clear()
                        binding?.d?.setRefreshing(false)
                    }
                    // Checked before the new page is added: with irrotional 40 and two pages of 20
                    // already loaded, the third response stops further loading.
                    if (items.size == hua?.irrotional) {
                        adapter?.stopMore()
                    }
                    if (hua != null) {
                        hua.starlike?.let { starlike -> items.addAll(starlike) }
                    }
                    // Scroll to the top only after a first-page load that produced items.
                    if (items.size != 0) {
                        if (pageNumber == 1) binding?.d?.scrollToPosition(0)
                    }
                    // The full accumulated list is passed each time, not just the new page.
                    adapter?.replace(items)
                }
                // Any non-success status ends refreshing, shows the error view and hides b.
                if (it.bubbleheaded != BfAppWidgetAction.STATE_SUCCESS) {
                    binding?.d?.setRefreshing(false)
                    binding?.d?.showError()
                    binding?.b?.visibility = View.GONE
                }
            }
        }

    }

}
