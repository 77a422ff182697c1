/*
 * Shows a two-column grid of paged items of one type, loaded from a database helper on the main
 * dispatcher and collected in the shared items list. initView reads the "type" argument, wires the
 * grid, adapter, pull-to-refresh and item clicks, then setupLoadMore registers the load-more
 * callback and starts the first load. Refresh, load-more and EventBus messages all end in
 * loadData, which resets items when page is 1 and then appends the page. A click either shows a
 * wait message while the item's cg time is still ahead, or opens another activity with the
 * position and the whole list, sometimes after a confirmation dialog.
 */
package com.velvaro.einsanya.startup.addedittask

import android.app.Dialog
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager

import com.ixteren.wang.common.compat.AppCompat
import com.ixteren.wang.common.utils.ToastUtils
import com.ixteren.wang.srecyclerview.adapter.SCallback
import com.velvaro.einsanya.R
import com.velvaro.einsanya.anydpi.framedrops.BfAutoCleanupDelegateDialog
import com.velvaro.einsanya.assets.BfPermissionGroupFragment
import com.velvaro.einsanya.databinding.DauzkatenContainerBinding
import com.velvaro.einsanya.dataprovider.BfHomeScreen
import com.velvaro.einsanya.dataprovider.BfLocalStatisticStreamItemHolder
import com.velvaro.einsanya.dataprovider.ToastUtil
import com.velvaro.einsanya.ffmpeg.BfColorPickerPreference
import com.velvaro.einsanya.ffmpeg.BfRecipientIdDatabaseDetector
import com.velvaro.einsanya.jackson.addedittask.BfGhostWifiScannerImplActivity
import com.velvaro.einsanya.jackson.framedrops.songe.BfAttributeCache
import com.velvaro.einsanya.jackson.framedrops.songe.BfDesignerNewsDataModule
import com.velvaro.einsanya.mediasource.BfSqliteDatabaseTestHelper
import com.velvaro.einsanya.scuttler.addedittask.BfDarculaTheme
import com.velvaro.einsanya.spans.BfMessageHead
import com.velvaro.einsanya.support.BfStorySendMode

import java.io.Serializable

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BfLockDropTargetFragment : BfPermissionGroupFragment() {

    /**
     * Created in initView; its span lookup comes from the adapter, so both are set up there
     * together.
     */
    private var layoutManager: GridLayoutManager? = null
    var adapter: BfDarculaTheme? = null
    /**
     * Overwritten from arguments in initView; type 1 also posts qConvertView on pull-to-refresh,
     * and only type 2 reacts to eBlockPebbles.
     */
    private var type: Int = 1
    var binding: DauzkatenContainerBinding? = null
    /**
     * One-based; every refresh path sets it back to 1 and load-more increments it.
     */
    private var page = 1
    private val pageSize = 100
    /**
     * Accumulates every loaded page; the click handler indexes it by adapter position and passes
     * the whole list on.
     */
    val items: ArrayList<BfColorPickerPreference> = ArrayList()


    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View? {
        // Inflated without a parent, so the container's layout params are not applied here.
        binding = DauzkatenContainerBinding.bind(layoutInflater.inflate(R.layout.dauzkaten_container, null, false))
        return binding?.root
    }


    /**
     * The page parameter shadows the field, so each response is handled with the page it was
     * requested for, even if the field changes meanwhile.
     */
    private fun loadData(type: Int, page: Int, pageSize: Int) {
        CoroutineScope(Dispatchers.Main).launch {
            // If the helper instance or the result is null, the coroutine ends here and the
            // loading view and refresh state stay as they were.
            val deferred = BfSqliteDatabaseTestHelper.instance?.getDbValue { animator ->
                animator.deleteRequestingMembers(type, page, pageSize)
            } ?: return@launch
            val response = deferred

            response?.let {
                val mPage = page
                // Status 0 is the success branch; any other value shows sulphisoxazole as a toast
                // and puts the list into its error state.
                when (it.bubbleheaded) {
                    0 -> {
                        val data: BfRecipientIdDatabaseDetector? = it.hua

                        // On the first page the old items are dropped, so a refresh replaces the
                        // list instead of appending to it.
                        if (mPage == 1) {
                            binding?.loading?.visibility = View.GONE
                            if ((data?.size ?: 0) > 0) {
                                binding?.recycler?.scrollToPosition(0)
                            }
                            items.clear()
                        }

                        // A null page passes neither this check nor the isEmpty one below, so only
                        // an empty non-null page stops load-more.
                        if (data?.size == 0) {
                            adapter?.stopMore()
                        }

                        data?.let { items.addAll(it) }

                        if (data?.isEmpty() == true) {
                            adapter?.stopMore()
                        }
                        // The adapter always receives the full accumulated list; after page 2 of
                        // 100 rows following page 1, replace gets all 200 items.
                        if (mPage == 1) {
                            adapter?.clear()
                        }
                        adapter?.replace(items)
                        binding?.loading?.visibility = View.GONE
                        binding?.recycler?.setRefreshing(false)



                    }
                    else -> {
                        ToastUtils.show(activity, it.sulphisoxazole)
                        binding?.recycler?.showError()
                        binding?.loading?.visibility = View.GONE
                        binding?.recycler?.setRefreshing(false)
                    }
                }
            }

        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventMsg(message: BfStorySendMode) {
        // Dispatches on the message's string key; unknown keys are ignored.
        when (message.mProjectDir) {
            "iRendererClock" -> {
                // Same as refresh() except that the refresh spinner is not switched on.
                page = 1
                loadData(type, page, pageSize)
                adapter?.resetMore()
            }
            "eBlockPebbles" -> {
                message.tOpenSimple?.let {
                    // Only a type-2 list refreshes, and only when tOpenSimple is 1.
                    if (type == 2&&it == 1) {
                        refresh()
                    }
                }

            }
            "oShieldProjector" -> {
                refresh()
            }

        }
    }


    override fun initView() {
        // Throws if the fragment has no arguments; a missing "type" key yields 0 from the Bundle.
        type = arguments?.getInt("type")!!
        layoutManager = GridLayoutManager(requireContext(), 2)
        binding?.recycler?.setLayoutManager(layoutManager!!)
        adapter = BfDarculaTheme()

        layoutManager?.run {
            // The adapter has to exist before this line because the lookup comes from it, for 2
            // columns.
            spanSizeLookup = adapter!!.obtainGridSpanSizeLookUp(2)
        }

        binding?.recycler?.setAdapter(adapter!!)
        binding?.loading?.visibility = View.VISIBLE
        // Pull-to-refresh restarts at page 1; a failure while posting the event is only printed.
        binding?.recycler?.setRefreshListener {
            page = 1
            loadData(type, page, pageSize)
            if (type == 1) {
                try {
                    EventBus.getDefault().post(BfStorySendMode("qConvertView"))
                }catch (e:Exception){

                    e.printStackTrace()
                }

            }

        }
        adapter?.cameraXMixedModelBlockList(object : BfDarculaTheme.OnClickListener {
            override fun onClick(position: Int) {
                // cg is compared in epoch seconds; 0 means no wait. With cg equal to now plus 90,
                // the toast wraps onShowFilters(context, 90) between the two strings.
                val currentTime = System.currentTimeMillis() / 1000
                if (items[position].cg != 0L && items[position].cg > currentTime) {
                    ToastUtil.showToast(
                        context,
                        context?.getString(R.string.gInputFactory)
                            .plus(" ")
                            .plus(
                                BfHomeScreen.onShowFilters(
                                    context,
                                    items[position].cg - currentTime
                                )
                            ).plus(" ")
                            .plus(context?.getString(R.string.dModesCategory))
                    )
                } else {
                    // The stored value is cast to Boolean, so a value of another type there
                    // throws.
                    val p = BfLocalStatisticStreamItemHolder.getMemberIds(requireContext(), "uTriLength", false) as Boolean
                    // The confirmation dialog appears only when the flag is false and gAddWeather
                    // is set; otherwise the activity opens directly.
                    if (!p && BfDesignerNewsDataModule.gAddWeather != null) {
                        val exitDialog = BfAutoCleanupDelegateDialog(
                            requireContext(),
                            R.style.dialog,
                            getString(R.string.nWillReplay),
                            object : BfAutoCleanupDelegateDialog.OnCloseListener {
                                override fun onClick(
                                    dialog: Dialog?,
                                    confirm: Boolean
                                ) {
                                    // The dialog is dismissed whether or not the user confirmed;
                                    // only confirming launches the activity.
                                    if (confirm) {
                                        BfMessageHead.setShowFastForwardButton("退出")
                                        BfAttributeCache.hasUnexpiredBadges()
                                        BfDesignerNewsDataModule.isBootScreenOffEnabled()

                                        // ArrayList is Serializable, so the whole current list
                                        // goes to the new activity with the tapped position.
                                        AppCompat.startActivities(
                                            context, Intent(context, BfGhostWifiScannerImplActivity::class.java)
                                                .putExtra("position", position)
                                                .putExtra("data", items as Serializable)
                                        )
                                        // Passing 0 for both animations removes the transition
                                        // between the activities.
                                        activity?.overridePendingTransition(0, 0)
                                    }
                                    dialog?.dismiss()
                                }
                            }
                        )
                        exitDialog.show()
                    } else {
                        // The direct path skips the two calls made before launch in the dialog
                        // path.
                        BfDesignerNewsDataModule.isBootScreenOffEnabled()
                        AppCompat.startActivities(
                            context, Intent(context, BfGhostWifiScannerImplActivity::class.java)
                                .putExtra("position", position)
                                .putExtra("data", items as Serializable)
                        )
                        activity?.overridePendingTransition(0, 0)
                    }


                }
            }
        })
        // Must run after the adapter exists, since it registers the footers on it and triggers the
        // first load.
        setupLoadMore()
    }


    /**
     * Turns the spinner on first; loadData turns it off when a response arrives.
     */
    fun refresh() {
        binding?.recycler?.setRefreshing(true)
        page = 1
        loadData(type, page, pageSize)
        adapter?.resetMore()
    }

    fun setupLoadMore() {
        adapter?.setMore(R.layout.laruns_reregistration, object : SCallback.OnLoadMoreListener {
            override fun onMoreShow() {

                // The page is advanced before the request, so each time the footer shows the next
                // page is fetched.
                page++
                loadData(type, page, pageSize)

            }

            override fun onMoreClick() {

            }
        })
        // Layout shown once stopMore has been called after an empty page.
        adapter?.setNoMore(R.layout.governativi_veient)
        // Initial load uses the current page, which is 1 unless a refresh path changed it first.
        loadData(type, page, pageSize)

    }

}
