/*
 * Shows one of two paged grid lists in a fragment, chosen by the integer type stored in its
 * arguments. Type 1 uses a BfNonQualifer adapter fed by getMeasuredWidthAndState; any other type
 * uses a BfVisionCloudAgent adapter fed by setCacheKey. createView builds the binding, initView
 * attaches a two-column layout manager, the adapter and a pull-to-refresh listener, and onResume
 * starts a load. Each load runs on the main dispatcher through
 * BfSqliteDatabaseTestHelper.instance, fills the matching item list, and hands that list to the
 * adapter.
 */
package com.velvaro.einsanya.startup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBindings
import com.ixteren.wang.srecyclerview.SRecyclerView
import com.velvaro.einsanya.R
import com.velvaro.einsanya.assets.BfPermissionGroupFragment
import com.velvaro.einsanya.databinding.KutumaDdeltagereBinding
import com.velvaro.einsanya.ffmpeg.BfSwipeMutiActionFragment
import com.velvaro.einsanya.ffmpeg.BfSyndFeedInput
import com.velvaro.einsanya.mediasource.BfAdapterContactCity
import com.velvaro.einsanya.mediasource.BfAppWidgetAction
import com.velvaro.einsanya.mediasource.BfSqliteDatabaseTestHelper
import com.velvaro.einsanya.scuttler.webbrowser.BfNonQualifer
import com.velvaro.einsanya.scuttler.webbrowser.BfVisionCloudAgent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BfProgressiveDownloaderFragment() : BfPermissionGroupFragment() {
    /** The type is kept in the arguments, so that a fragment the system restores has it too. */
    constructor(type: Int) : this() { arguments = Bundle().apply { putInt("type", type) } }
    /**
     * requireArguments throws IllegalStateException when no arguments were set, so the fragment
     * must be created through the Int constructor.
     */
    val type: Int get() = requireArguments().getInt("type")
    private var binding:KutumaDdeltagereBinding? = null

    // type == 1 时使用的列表
    private var qualifierAdapter: BfNonQualifer? = null
    /**
     * Owned by the fragment and reused across loads; the same list instance goes to the adapter
     * through both replace and xHolderRunnable.
     */
    private val measuredItems = arrayListOf<BfSwipeMutiActionFragment>()

    // 其他 type 时使用的列表
    private var cloudAgent: BfVisionCloudAgent? = null
    private val cachedItems = arrayListOf<BfSwipeMutiActionFragment>()

    /**
     * When this is 1, a successful load clears the list, hides the progress bar and stops
     * refreshing before adding rows; otherwise rows are appended. This class only ever assigns it
     * 1.
     */
    private var reloadFlag = 1

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View? {
        val view = layoutInflater.inflate(R.layout.kutuma_ddeltagere,null,false)
        // id always holds the lookup that was tried last, so the exception below names the view
        // that was missing; for example, if the bar is found but the recycler is not, the message
        // names the recycler ID.
        var id = R.id.beperkenLoadingAxeitado
        val bar = ViewBindings.findChildViewById<ProgressBar>(view, id)
        if (bar != null) {
            id = R.id.luisteraarRecyclerLtrtsurmixlev
            val recycler = ViewBindings.findChildViewById<SRecyclerView>(view, id)
            if (recycler != null) {
                // The layout's root must be a FrameLayout, or this cast throws ClassCastException.
                val root = view as FrameLayout
                binding = KutumaDdeltagereBinding(root, bar, recycler)
                return root
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * 请求 type == 1 时的列表数据
     */
    private fun getMeasuredWidthAndState() {
        lifecycleScope.launch(Dispatchers.Main) {
            val helper = BfSqliteDatabaseTestHelper.instance
            val result: BfAdapterContactCity<BfSyndFeedInput>? =
                helper?.getDbValue { animator ->
                    animator.getMeasuredWidthAndState()
                }
            // A missing helper instance or a null result ends the load silently, so the refresh
            // spinner keeps spinning.
            result ?: return@launch
            when (result.bubbleheaded) {
                0 -> {
                    val data = result.hua
                    if (reloadFlag == 1) {
                        binding?.b?.visibility = View.GONE
                        measuredItems.clear()
                        binding?.c?.setRefreshing(false)
                    }
                    // Null data adds nothing, but the adapter is still given the current list.
                    data?.let { measuredItems.addAll(it) }
                    // 绑定数据
                    qualifierAdapter?.replace(measuredItems)
                    qualifierAdapter?.xHolderRunnable = measuredItems
                }
            }

            // This check is separate from the when above: any state other than STATE_SUCCESS stops
            // refreshing, shows the error view and hides the loading bar.
            if (result.bubbleheaded != BfAppWidgetAction.STATE_SUCCESS) {
                binding?.c?.setRefreshing(false)
                binding?.c?.showError()
                binding?.b?.visibility = View.GONE
            }
        }
    }

    override fun initView() {
        binding?.b?.visibility = View.VISIBLE
        if (type==1){
            val manager = GridLayoutManager(requireContext(), 2)
            binding?.c?.setLayoutManager(manager)
            qualifierAdapter = BfNonQualifer()
            // The span count passed here matches the manager's two columns, so the adapter can
            // size items against that grid.
            manager.spanSizeLookup = qualifierAdapter!!.obtainGridSpanSizeLookUp(2)
            binding?.c?.setAdapter(qualifierAdapter)
            binding?.c?.setRefreshListener {
                // Setting the flag before reloading makes the refreshed result replace the list
                // instead of adding to it.
                reloadFlag = 1
                getMeasuredWidthAndState()
            }
        }else{
            val manager = GridLayoutManager(requireContext(), 2)
            binding?.c?.setLayoutManager(manager)
            cloudAgent = BfVisionCloudAgent(this)
            manager.spanSizeLookup  = cloudAgent!!.obtainGridSpanSizeLookUp(2)
            binding?.c?.setAdapter(cloudAgent)
            binding?.c?.setRefreshListener {
                reloadFlag = 1
                setCacheKey()
            }
        }
        // 去掉动画
        binding?.c?.itemAnimator = null
    }

    /**
     * A fresh load starts on every resume; since reloadFlag stays 1, each load replaces the
     * visible list.
     */
    override fun onResume() {
        super.onResume()
        if (type==1) {
            getMeasuredWidthAndState()
        }else{
            setCacheKey()
        }
    }

    /**
     * 请求其他 type 时的列表数据
     */
    public fun setCacheKey() {
        // Same flow as getMeasuredWidthAndState, but it uses cachedItems and cloudAgent.
        lifecycleScope.launch(Dispatchers.Main) {
            val helper = BfSqliteDatabaseTestHelper.instance
            val result = helper?.getDbValue { animator ->
                animator.setCacheKey()
            }
            result ?: return@launch
            when (result.bubbleheaded) {
                0 -> {
                    val data = result.hua
                    if (reloadFlag == 1) {
                        binding?.b?.visibility = View.GONE
                        cachedItems.clear()
                        binding?.c?.setRefreshing(false)
                    }
                    // As in the type 1 load, null data leaves cachedItems unchanged, yet the
                    // adapter is still given it.
                    data?.let { cachedItems.addAll(it) }
                    // 绑定数据
                    cloudAgent?.replace(cachedItems)
                    cloudAgent?.xHolderRunnable = cachedItems
                }
            }
            if (result.bubbleheaded != BfAppWidgetAction.STATE_SUCCESS) {
                binding?.c?.setRefreshing(false)
                binding?.c?.showError()
                binding?.b?.visibility = View.GONE
            }
        }
    }

}
