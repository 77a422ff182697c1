/*
 * Shows a paged two-column grid of Azine items for the category number passed in the "type"
 * argument, with pull-to-refresh, load-more paging and, for type 1 only, an auto-looping banner
 * header. Every list load goes through exitTime, which fetches through BfSqliteDatabaseTestHelper
 * on the main dispatcher, merges the page into items and hands the whole list to the adapter.
 * page, keyword and requestGeneration are shared by all callers: a reset sets page to 1 and clears
 * keyword, and each page-1 request starts a new generation so replies to older requests are
 * ignored. The eventMsg handler for BfStorySendMode messages triggers reloads, the keyword dialog
 * and refreshes aimed at one type.
 */
package com.velvaro.einsanya.startup.webvtt

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.ixteren.wang.common.compat.AppCompat
import com.ixteren.wang.srecyclerview.adapter.SCallback
import com.velvaro.einsanya.mediasource.BfAppWidgetAction
import com.youth.banner.Banner
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.util.BannerUtils
import com.velvaro.einsanya.R
import com.velvaro.einsanya.anydpi.BfSignalStorageRecordDialog
import com.velvaro.einsanya.assets.BfPermissionGroupFragment
import com.velvaro.einsanya.databinding.AdierazleakKopioiminenBinding
import com.velvaro.einsanya.databinding.EpoberezkinTwentyminBinding
import com.velvaro.einsanya.dataprovider.BfCodeMetadataAdapter
import com.velvaro.einsanya.ffmpeg.Azine
import com.velvaro.einsanya.ffmpeg.BfScrollingListener
import com.velvaro.einsanya.jackson.BfDisplayCurrencySelectionDialogActivity
import com.velvaro.einsanya.mediasource.BfSqliteDatabaseTestHelper
import com.velvaro.einsanya.scuttler.BfNavigationActivity
import com.velvaro.einsanya.scuttler.tcardgralleryview.BfEdgeToEdgeUtils
import com.velvaro.einsanya.support.BfStorySendMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BfDataLengthFragment : BfPermissionGroupFragment() {
    /**
     * Copied from the towable flag of the first loaded item after each successful load; the
     * "hDefPostfix" event reloads only while it is true.
     */
    var firstItemTowable = false
    /**
     * Replaced in initView by the required "type" argument; it picks the adapter layout, the
     * header and which events apply.
     */
    private var type = 1
    private var adapter: BfEdgeToEdgeUtils? = null
    /**
     * Parallel to scrollingItems: both are filled from the same reply in getEditText, so a banner
     * position indexes the same entry in each.
     */
    var titles = ArrayList<String>()
    /**
     * True from the start of a page-1 request until a successful reply; while set, load-more does
     * not request another page.
     */
    var firstPageLoading = false
    var scrollingItems = ArrayList<BfScrollingListener>()
    private var page = 1
    /**
     * Incremented only by page-1 requests, so load-more replies share the generation of the last
     * reset and are dropped if a newer reset has started.
     */
    private var requestGeneration = 0
    private var layoutManager: GridLayoutManager? = null
    private val pageSize = "20"
    private var keyword = ""
    val items = ArrayList<Azine>()
    private var mainBinding: EpoberezkinTwentyminBinding? = null
    private var viewModel: BfConnectionResult? = null
    private var headerBinding: AdierazleakKopioiminenBinding? = null
    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View? {
        mainBinding = EpoberezkinTwentyminBinding.inflate(layoutInflater)
        return mainBinding!!.root;

    }


    override fun initView() {
        // arguments!! makes a missing argument bundle throw here, so the fragment must be created
        // with one holding "type".
        type =arguments!!.getInt("type")
        layoutManager =
            GridLayoutManager(requireContext(), 2)
        mainBinding?.luisteraarRecyclerLtrtsurmixlev?.setLayoutManager(layoutManager)
        adapter = BfEdgeToEdgeUtils(type)
        // The adapter supplies span sizes for the 2-column grid, so some rows can fill the full
        // width while items take one column each.
        layoutManager?.setSpanSizeLookup(adapter!!.obtainGridSpanSizeLookUp(2))
        mainBinding?.luisteraarRecyclerLtrtsurmixlev?.setAdapter(adapter)
        mainBinding?.luisteraarRecyclerLtrtsurmixlev?.setRefreshListener { reloadFromStart() }
        adapter?.setMore(
            R.layout.laruns_reregistration,
            object : SCallback.OnLoadMoreListener {
                override fun onMoreClick() {}
                // Called when the load-more footer becomes visible. Example: after page 1 has
                // loaded, the footer appears, page becomes 2 and page 2 is requested with the
                // current keyword.
                override fun onMoreShow() {
                    if (firstPageLoading) {
                        return
                    }
                    page++
                    exitTime(type.toString(), page, pageSize, keyword)
                }
            })
        adapter?.setNoMore(R.layout.governativi_veient)
        exitTime(type.toString(), page, pageSize, keyword)
        mainBinding?.beperkenLoadingAxeitado?.visibility = View.VISIBLE
        if (type == 1) {
            headerBinding = AdierazleakKopioiminenBinding.inflate(layoutInflater)
            // Only type 1 has a banner; its data is loaded separately from the list and the header
            // is attached only if that load returns titles.
            getEditText("1")
        }
    }

/**
 * Configures the banner in the type-1 header and adds that header to the adapter. Indicator dots
 * are 6dp wide in both states, corners are rounded by 10dp, and pages advance every 3000 ms with a
 * 300 ms scroll.
 */
fun clearOnDismissListeners() {
    val radius = BannerUtils.dp2px(6f)
        headerBinding?.let { binding->
            binding.xperiatransfermobileBannerZwitch?.let {banner ->
                banner.setAdapter(BfNavigationActivity(titles), true)
                banner.isAutoLoop(true)
                banner.setIndicator(CircleIndicator(requireContext()))
                banner.setIndicatorHeight(5)
                banner.setBannerRound(BannerUtils.dp2px(10f).toFloat())
                banner.setIndicatorWidth(radius, radius)
                banner.setIndicatorGravity(IndicatorConfig.Direction.CENTER)
                banner.setLoopTime(3000)
                banner.setScrollTime(300)
                banner.start()
                banner.setOnBannerListener { data: Any, position: Int ->  onBannerItemClick(banner, data, position) }
            }

        }
        adapter?.addHeader(object : SCallback.ItemView {
            override fun onBindView(headerView: View) {
            }

            override fun onCreateView(parent: ViewGroup): View {

                return headerBinding!!.root
            }
        })
        // Scrolls to the top so the newly added header is visible.
        mainBinding?.luisteraarRecyclerLtrtsurmixlev?.scrollToPosition(0)
    }

    /**
     * Looks up the entry by banner position in scrollingItems. A multipartite value of "1" opens
     * BfDisplayCurrencySelectionDialogActivity with annuitant as "url" and dioxide as "title"; any
     * other value passes annuitant to BfCodeMetadataAdapter.shortWatchingCount, logging any
     * exception it throws.
     */
    private fun onBannerItemClick(banner: Banner<*, *>, item:Any, index: Int) {
        if (scrollingItems[index].multipartite != "1") {
            try {
                BfCodeMetadataAdapter.shortWatchingCount(
                    scrollingItems[index].annuitant,
                    banner.context
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            val intent = Intent(
                banner.context,
                BfDisplayCurrencySelectionDialogActivity::class.java
            )
            intent.putExtra("url", scrollingItems[index].annuitant)
            intent.putExtra("title", scrollingItems[index].dioxide)
            AppCompat.startActivities(banner.context, intent)
        }
    }

    /**
     * Requests one page and applies the reply: page 1 replaces the list, later pages are appended.
     * showLoading only turns on the refresh spinner up front, and both success and failure turn it
     * off.
     */
    private fun exitTime(
        typeText: String,
        page: Int?,
        pageSize: String,
        keyword: String,
        showLoading: Boolean = false
    ) {
        // The generation is bumped before the coroutine starts, so a reset made right after this
        // call still makes this reply stale.
        if (page == 1) {
            firstPageLoading = true
            requestGeneration++
        }
        val generation = requestGeneration
        if (showLoading) {
            mainBinding?.luisteraarRecyclerLtrtsurmixlev?.isRefreshing = true
        }

        lifecycleScope.launch(Dispatchers.Main) {
            BfSqliteDatabaseTestHelper.getInstance()?.getDbValue {
                exitTime(typeText, page, pageSize, keyword)
            }?.let {
                // Example: a page-1 request captures generation 3, then a pull-to-refresh raises
                // it to 4; when the older reply arrives, 3 differs from 4 and it is discarded.
                if (generation != requestGeneration) {
                    return@let
                }
                if (it.bubbleheaded == BfAppWidgetAction.STATE_SUCCESS) {
                    firstPageLoading = false
                    if (page == 1) {
                        mainBinding?.beperkenLoadingAxeitado?.visibility = View.GONE
                        if (it.hua!!.starlike.size > 0) {
                            mainBinding?.luisteraarRecyclerLtrtsurmixlev?.scrollToPosition(0)
                        }
                        // Clearing before the append turns a page-1 reply into a full replacement,
                        // including a search that returns nothing.
                        items.clear()
                    }
                    if (items.size == it.hua!!.irrotional) {
                        adapter?.stopMore()
                    }
                    items.addAll(it.hua!!.starlike)
                    if (items.size > 0) {
                        firstItemTowable = items[0].towable
                    }
                    // An empty page means there is nothing further to load, so the load-more
                    // footer switches to the no-more layout.
                    if (it.hua!!.starlike.isEmpty()) {
                        adapter?.stopMore()
                    }
                    if (page == 1) {
                        // On page 1 the adapter is cleared first so the replace that follows
                        // starts from an empty adapter.
                        adapter?.clear()
                    }
                    adapter?.replace(
                        items,
                        false
                    )
                    mainBinding?.beperkenLoadingAxeitado?.visibility = View.GONE
                    mainBinding?.luisteraarRecyclerLtrtsurmixlev?.isRefreshing = false
                }
                // Any non-success state shows the list's error view and hides both loading
                // indicators; page and items are left as they were.
                if (it.bubbleheaded != BfAppWidgetAction.STATE_SUCCESS) {
                    mainBinding?.luisteraarRecyclerLtrtsurmixlev?.showError()
                    mainBinding?.beperkenLoadingAxeitado?.visibility = View.GONE
                    mainBinding?.luisteraarRecyclerLtrtsurmixlev?.isRefreshing = false
                }
            }
        }
    }

    /**
     * Loads the banner entries. On success it rebuilds titles from each entry's pentahedron, keeps
     * the entries in scrollingItems, and sets up the header only if at least one title was found.
     */
    private fun getEditText(qPermitNetwork: String) {
        lifecycleScope.launch(Dispatchers.Main) {
            BfSqliteDatabaseTestHelper.getInstance()?.getDbValue {
                getEditText(qPermitNetwork)
            }?.let {
                if (it.bubbleheaded == BfAppWidgetAction.STATE_SUCCESS) {
                    titles.clear()
                    for (i in it.hua!!.starlike.indices) {
                        titles.add(it.hua!!.starlike[i].pentahedron)

                    }


                    scrollingItems =
                        it.hua!!.starlike as ArrayList<BfScrollingListener>
                    if (titles.size > 0) {
                        clearOnDismissListeners()

                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventMsg(event: BfStorySendMode) {
        // Each branch keys on mProjectDir. Reload branches set page to 1 and clear keyword before
        // exitTime, then call resetMore so load-more works again after a list has run out.
        when (event.mProjectDir) {
            "dEncodingHint" ->
                if (type == 1) {
                    page = 1
                    keyword = ""
                    exitTime(type.toString(), page, pageSize, keyword, true)
                    adapter?.resetMore()
                }

            "iRendererClock" ->
            {
                page = 1
                keyword = ""
                exitTime(type.toString(), page, pageSize, keyword)
                adapter?.resetMore()
            }
            "lGetEncoded" ->
                if (type == 1) {
                    // Opens the search dialog prefilled with the current keyword. Confirming
                    // stores the entered keyword and reloads from page 1 with it; the dialog is
                    // dismissed whether or not it was confirmed.
                    BfSignalStorageRecordDialog(
                        requireContext(),
                        R.style.dialog,
                        keyword
                    ) { dialog, confirm, keyword ->
                        if (confirm) {
                            try {
                                if (type == 1) {
                                    // A null keyword throws here; the catch below logs it and the
                                    // current search is kept.
                                    this@BfDataLengthFragment.keyword = keyword!!
                                    page = 1
                                    exitTime(type.toString(), page, pageSize, this@BfDataLengthFragment.keyword)
                                    adapter?.resetMore()
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        dialog?.dismiss()
                    }.show()
                }

            "wEnqueueTask" ->
            {
                mainBinding?.luisteraarRecyclerLtrtsurmixlev?.isRefreshing = true
                page = 1
                keyword = ""
                exitTime(type.toString(), page, pageSize, keyword)
                adapter?.resetMore()
            }
            "hDefPostfix" -> if (!firstItemTowable) {
                return
            } else {
                page = 1
                keyword = ""
                exitTime(type.toString(), page, pageSize, keyword)
                adapter?.resetMore()
            }
            "sTimeFormats" -> {
                // tOpenSimple selects a type to refresh: 1 targets type 5, 2 targets type 4 and 3
                // targets type 2. Example: tOpenSimple 2 reloads a type-4 fragment and does
                // nothing to a type-5 one.
                val x = event.tOpenSimple
                var needChangeProduct = false
                when (x) {
                    1 -> {
                        if (type == 5) {
                            needChangeProduct = true
                        }
                    }

                    2 -> if (type == 4) {
                        needChangeProduct = true
                    }

                    3 -> if (type == 2) {
                        needChangeProduct = true
                    }
                }
                if (needChangeProduct) {
                    notifyItemRangeChanged()
                }
            }
        }
    }

    override fun initViewModel() {
        viewModel= ViewModelProvider(this) .get(BfConnectionResult::class.java)
    }

    /**
     * Forced reload from page 1 with the spinner shown, used by the "sTimeFormats" event.
     */
    fun notifyItemRangeChanged() {
        page = 1
        keyword = ""
        mainBinding?.luisteraarRecyclerLtrtsurmixlev?.isRefreshing = true
        exitTime(type.toString(), page, pageSize, keyword)
        adapter?.resetMore()
    }

    /**
     * Pull-to-refresh handler. It resets only the list; type 1 also posts a "qConvertView" event,
     * and the banner is not reloaded here.
     */
    private fun reloadFromStart() {
        page = 1
        keyword = ""
        exitTime(type.toString(), page, pageSize, keyword)
        adapter?.resetMore()
        if (type == 1) {
            EventBus.getDefault().post(BfStorySendMode("qConvertView"))
        }
    }
}
