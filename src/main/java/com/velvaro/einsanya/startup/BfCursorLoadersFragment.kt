/*
 * Shows a paged list in a refreshable vertical RecyclerView, filled from
 * BfSqliteDatabaseTestHelper. initView sets up the layout manager, adapter and load-more footer,
 * then requests the first page. Each request runs in a coroutine on the main dispatcher. A
 * successful first page clears the list before appending. A later page appends to the accumulated
 * list, and the whole list is then handed to the adapter. The page counter jPidPath is shared by
 * pull-to-refresh, load-more, the event handler and the error path.
 */
package com.velvaro.einsanya.startup

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixteren.wang.srecyclerview.adapter.SCallback
import com.velvaro.einsanya.R
import com.velvaro.einsanya.assets.BfPermissionGroupFragment
import com.velvaro.einsanya.databinding.LegerArkistoidutBinding
import com.velvaro.einsanya.ffmpeg.BfInstanceDetails
import com.velvaro.einsanya.mediasource.BfAppWidgetAction
import com.velvaro.einsanya.mediasource.BfSqliteDatabaseTestHelper
import com.velvaro.einsanya.scuttler.methods.BfCallbackBinder
import com.velvaro.einsanya.support.BfStorySendMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BfCursorLoadersFragment : BfPermissionGroupFragment() {

    /**
     * Assigned in createView, and every later use goes through a null-safe call.
     */
    var binding: LegerArkistoidutBinding? = null
    var oFontResult: BfCallbackBinder? = null
    /**
     * Current page number, starting at 1. Load-more increments it, refresh and the event handler
     * reset it, and a failed later page decrements it.
     */
    private var jPidPath = 1
    /**
     * Passed unchanged as the second argument of every request.
     */
    private val tUnzippingStream = "20"
    /**
     * Holds items from all loaded pages; the adapter always receives this whole list.
     */
    val nCreateResult: ArrayList<BfInstanceDetails> =
        ArrayList()

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View? {
        val binding = LegerArkistoidutBinding.inflate(layoutInflater)
        this.binding = binding
        return binding.root
    }

    override fun initView() {
        // The loading view stays visible until a first-page response hides it.
        binding?.beperkenLoadingAxeitado?.visibility = View.VISIBLE
        //1、设置跟布局
        val linearLayoutManager = LinearLayoutManager(
            requireContext()
        )

        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        binding?.luisteraarRecyclerLtrtsurmixlev?.layoutManager = linearLayoutManager // 垂直布局

        //2、设置适配器
        oFontResult = BfCallbackBinder()
        binding?.luisteraarRecyclerLtrtsurmixlev?.adapter = oFontResult


        //3、设置刷新或更多监听
        binding?.luisteraarRecyclerLtrtsurmixlev?.setRefreshListener {
            // Pull to refresh restarts from the first page
            jPidPath = 1
            updateRecognizedText(1, tUnzippingStream)
        }

        oFontResult?.setMore(R.layout.laruns_reregistration, object : SCallback.OnLoadMoreListener {
            override fun onMoreClick() {
            }

            // The page advances before the request is made, so showing the footer after page 1
            // asks for page 2.
            override fun onMoreShow() {
                jPidPath++
                updateRecognizedText(jPidPath, tUnzippingStream)
                oFontResult?.startMore()
            }
        })
        oFontResult?.setNoMore(R.layout.governativi_veient)

        updateRecognizedText(jPidPath, tUnzippingStream)

    }

    private fun updateRecognizedText(yUpstreamFormat: Int?, oForceStart: String) {
        lifecycleScope.launch(Dispatchers.Main) {
            // Without a helper instance the coroutine ends with no UI change, so the loading view
            // and spinner keep their state.
            val dbSQLK = BfSqliteDatabaseTestHelper.instance ?: return@launch

            // The query runs against the helper's BfDropOutAnimator
            val paramsTechw = dbSQLK.getDbValue {
                // The block's receiver is the BfDropOutAnimator, so this is its analysis/dying page
                // query, not this method.
                updateRecognizedText(yUpstreamFormat, oForceStart)
            }
            // A null result changes nothing on screen.
            if (paramsTechw != null) {
                // Status 0: the page was loaded
                if (paramsTechw.bubbleheaded == BfAppWidgetAction.STATE_SUCCESS) {
                    val r = paramsTechw.hua
                    // Page 1 replaces earlier data rather than appending, and it ends the initial
                    // loading and refresh states.
                    if (yUpstreamFormat == 1) {
                        nCreateResult.clear()
                        binding?.beperkenLoadingAxeitado?.visibility = View.GONE
                        binding?.luisteraarRecyclerLtrtsurmixlev?.setRefreshing(false)
                    }

                    // This check runs before the new items are appended. For example, if
                    // irrotional is 40 and the list already holds 40 items, the footer stops
                    // asking for more.
                    if (r != null && nCreateResult.size == r.irrotional) {
                        oFontResult?.stopMore()
                    }

                    r?.starlike?.let { nCreateResult.addAll(it) }
                    if (nCreateResult.size != 0 && yUpstreamFormat == 1) {
                        binding?.luisteraarRecyclerLtrtsurmixlev?.scrollToPosition(0)
                    }

                    oFontResult?.replace(nCreateResult)
                }

                // Any other status shows the error state
                if (paramsTechw.bubbleheaded != BfAppWidgetAction.STATE_SUCCESS) {
                    // A failed page above 1 rolls the counter back only if it is still current. If
                    // page 3 fails, the counter returns to 2, so the next footer show requests
                    // page 3 again.
                    if (yUpstreamFormat != null && yUpstreamFormat > 1 && jPidPath == yUpstreamFormat) jPidPath--
                    binding?.luisteraarRecyclerLtrtsurmixlev?.showError()
                    binding?.luisteraarRecyclerLtrtsurmixlev?.setRefreshing(false)
                    binding?.beperkenLoadingAxeitado?.visibility = View.GONE
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventMsg(event: BfStorySendMode) {
        // Only this tag with tOpenSimple equal to 1 starts a reload. It shows the refresh spinner
        // and restarts from page 1.
        if (event.mProjectDir == "pLabelState"
            && event.tOpenSimple == 1
        ) {
            jPidPath = 1
            binding?.luisteraarRecyclerLtrtsurmixlev?.setRefreshing(true)
            updateRecognizedText(jPidPath, tUnzippingStream)
        }
    }
}
