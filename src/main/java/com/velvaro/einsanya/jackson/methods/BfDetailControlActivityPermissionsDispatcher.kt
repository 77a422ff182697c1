/*
 * An activity that shows a paged list with pull-to-refresh and a load-more footer. initView sets
 * up the recycler and adapter, then requests page 1. A refresh resets the page to 1, and showing
 * the footer advances it before requesting the next page. suppMatrix runs the fetch in
 * lifecycleScope on the main dispatcher. On success it clears the rows when the page is 1, appends
 * the new rows and gives the whole list to the adapter; any other status shows the error view.
 */
package com.velvaro.einsanya.jackson.methods

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixteren.wang.common.compat.UiCompat
import com.ixteren.wang.srecyclerview.adapter.SCallback
import com.velvaro.einsanya.R
import com.velvaro.einsanya.alarm.BfTryCatch
import com.velvaro.einsanya.assets.BfTranslatedComponentsActivity
import com.velvaro.einsanya.databinding.NormalaOsiguranjeBinding
import com.velvaro.einsanya.ffmpeg.BfNoCommentsHolder
import com.velvaro.einsanya.ffmpeg.BfQtScrcpy
import com.velvaro.einsanya.mediasource.BfAdapterContactCity
import com.velvaro.einsanya.mediasource.BfAppWidgetAction
import com.velvaro.einsanya.mediasource.BfSqliteDatabaseTestHelper
import com.velvaro.einsanya.scuttler.methods.BfScalingUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BfDetailControlActivityPermissionsDispatcher : BfTranslatedComponentsActivity() {

    /**
     * The page counter shared by the refresh path, the load-more path and the first request.
     */
    private var page = 1
    /**
     * Holds the rows of every page loaded so far, so each adapter update shows the whole list.
     */
    private val results = ArrayList<BfNoCommentsHolder>()
    private var adapter: BfScalingUtils? = null

    private var binding: NormalaOsiguranjeBinding? = null
    /**
     * Sent as a string next to the page number on every request.
     */
    private val pageSize: String = "20"

    override fun initBindingView() {
        UiCompat.transparentStatusBar(this)
        binding = NormalaOsiguranjeBinding.inflate(layoutInflater)
        setContentView(binding?.root)
    }

    override fun initView() {
        binding?.videosamtaleToolbarViewVerplaatst?.getFlexItemCount(getString(R.string.kCastShadow))
        binding?.beperkenLoadingAxeitado?.visibility = View.VISIBLE
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        binding?.luisteraarRecyclerLtrtsurmixlev?.layoutManager = linearLayoutManager
        adapter = BfScalingUtils()
        binding?.luisteraarRecyclerLtrtsurmixlev?.adapter = adapter

        binding?.luisteraarRecyclerLtrtsurmixlev?.setRefreshListener {
            startInitView(this)
        }

        adapter?.setMore(R.layout.laruns_reregistration, object : SCallback.OnLoadMoreListener{
            override fun onMoreShow() {
                // The page is advanced before the request starts, so after page 1 the first footer
                // show asks for page 2.
                page++
                suppMatrix(
                    page,
                    pageSize
                )
                // startMore runs as soon as the coroutine is launched, before any rows arrive.
                adapter?.startMore()
            }

            override fun onMoreClick() {

            }

        })


        adapter?.setNoMore(R.layout.governativi_veient)

        suppMatrix(
            page,
            pageSize
        )

        binding?.videosamtaleToolbarViewVerplaatst?.cameraXMixedModelBlockList(object : BfTryCatch.OnClickListener{
            override fun onClick(type: Int) {
                when (type){
                    1 -> {
                        // Only type 1 from the toolbar listener is handled; it closes the
                        // activity, and other types do nothing.
                        finish()
                    }
                }
            }
        })

    }

    /**
     * Resetting the page to 1 makes a successful response clear the old rows before the fresh ones
     * are added.
     */
    private fun startInitView(activity: BfDetailControlActivityPermissionsDispatcher) {
        activity.page = 1
        activity.suppMatrix(
            activity.page,
            activity.pageSize
        )
    }

    private fun suppMatrix(yUpstreamFormat: Int?, oForceStart: String?) {
        lifecycleScope.launch(Dispatchers.Main) {
            // With no instance the coroutine ends with no UI change, so the loading view stays
            // visible.
            val instance = BfSqliteDatabaseTestHelper.instance ?: return@launch
            var city: BfAdapterContactCity<BfQtScrcpy>? = null

            // If getDbValue returns null, city stays null and nothing below runs.
            instance.getDbValue(
            ) { animator -> animator.suppMatrix(yUpstreamFormat, oForceStart) }?.let { resp -> city = resp }


            city?.let { resp ->
                if (resp.bubbleheaded == BfAppWidgetAction.STATE_SUCCESS) {
                    val data: BfQtScrcpy? = resp.hua
                    if (yUpstreamFormat != null) {
                        // A page-1 success hides the loading view, drops the old rows and stops
                        // the refresh spinner.
                        if (yUpstreamFormat == 1) {
                            binding?.beperkenLoadingAxeitado?.visibility = View.GONE
                            results.clear()
                            binding?.luisteraarRecyclerLtrtsurmixlev?.setRefreshing(false)
                        }
                    }
                    // Everything has already been loaded
                    if (data != null) {
                        // The count is checked before this page is appended; with 40 rows held and
                        // irrotional 40, stopMore runs and this page's rows are still added.
                        if(results.size == data.irrotional) {
                            adapter?.stopMore()
                        }
                    }
                    if (data != null) {
                        data.starlike?.let { list -> results.addAll(list) }
                    }

                    // The adapter always gets the full list, not just the page that arrived.
                    adapter?.replace(results)
                }
                // On a nonzero status the existing rows are kept; only the error view, loading
                // indicator and refresh spinner change.
                if (resp.bubbleheaded != BfAppWidgetAction.STATE_SUCCESS) {
                    binding?.luisteraarRecyclerLtrtsurmixlev?.setRefreshing(false)
                    binding?.luisteraarRecyclerLtrtsurmixlev?.showError()
                    binding?.beperkenLoadingAxeitado?.visibility = View.GONE
                }
            }
        }
    }
}
