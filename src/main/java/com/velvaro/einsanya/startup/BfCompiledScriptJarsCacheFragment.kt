/*
 * Shows a paged two-column grid of items fetched through the BfSqliteDatabaseTestHelper singleton.
 * When the fragment's type is 1, it also shows a horizontal tag strip whose selection filters that
 * grid. initView reads the "type" argument, wires both adapters and requests the first page.
 * Pull-to-refresh, load-more, tag clicks and the greenrobot EventBus handler all lead back to
 * loadPage, using the shared pageNum, filterIds and selectIds. filterIds and selectIds are Gson
 * JSON arrays built from selectedIds and idStrings. Tapping a grid item requests RECORD_AUDIO and
 * then calls updateMediaConstraints, which either shows a toast or stores the item in
 * BfAttributeCache and calls initCompatMultiProcess.
 */
package com.velvaro.einsanya.startup

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewbinding.ViewBindings
import com.google.gson.Gson
import com.ixteren.wang.common.permission.DexterPermissionsUtil
import com.ixteren.wang.srecyclerview.SRecyclerView
import com.ixteren.wang.srecyclerview.adapter.SCallback
import com.velvaro.einsanya.R
import com.velvaro.einsanya.anydpi.BfStorySettingsActivityFragmentDialog
import com.velvaro.einsanya.assets.BfPermissionGroupFragment
import com.velvaro.einsanya.databinding.EnhederneBotBinding
import com.velvaro.einsanya.dataprovider.BfHomeScreen
import com.velvaro.einsanya.dataprovider.ToastUtil
import com.velvaro.einsanya.ffmpeg.BfContactsBucket
import com.velvaro.einsanya.ffmpeg.BfIntentInfo
import com.velvaro.einsanya.jackson.framedrops.songe.BfAttributeCache
import com.velvaro.einsanya.jackson.framedrops.songe.BfDesignerNewsDataModule
import com.velvaro.einsanya.mediasource.BfAppWidgetAction
import com.velvaro.einsanya.mediasource.BfSqliteDatabaseTestHelper
import com.velvaro.einsanya.scuttler.framedrops.BfVideoTagPayloadReader
import com.velvaro.einsanya.scuttler.framedrops.BfPartialSendCompleteListener
import com.velvaro.einsanya.support.BfStorySendMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BfCompiledScriptJarsCacheFragment : BfPermissionGroupFragment() {

    private var binding: EnhederneBotBinding? = null

    /**
     * Read from the "type" argument in initView; only type 1 builds the tag strip, and the event
     * handler and getShowMode compare against 1, 2 and 3 to decide whether an event applies to
     * this instance.
     */
    private var type = 1

    /**
     * One-based page counter shared by every load path; it is reset to 1 before any reload from
     * the top and incremented only when the load-more footer appears.
     */
    private var pageNum = 1
    /**
     * Holds every page loaded so far; click positions from the grid adapter index into it, which
     * works because each successful load passes the whole list to adapter.replace.
     */
    private val list: MutableList<BfContactsBucket> = ArrayList<BfContactsBucket>()
    private var adapter: BfVideoTagPayloadReader? = null

    /**
     * The view is inflated without a parent, then the three required children are looked up in
     * turn; id always holds the ID of the lookup currently being tried, so a failure reports
     * exactly the missing view.
     */
    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View? {
        val view = layoutInflater.inflate(R.layout.enhederne_bot, null, false)
        var id = R.id.beperkenLoadingAxeitado
        val loading = ViewBindings.findChildViewById<ProgressBar>(view, id)
        if (loading != null) {
            id = R.id.luisteraarRecyclerLtrtsurmixlev
            val recycler = ViewBindings.findChildViewById<SRecyclerView>(view, id)
            if (recycler != null) {
                id = R.id.telefonunlaRecyclerLabelOminaisuudesta
                val tagRecycler = ViewBindings.findChildViewById<RecyclerView>(view, id)
                if (tagRecycler != null) {
                    val root = view as RelativeLayout
                    binding = EnhederneBotBinding(root, loading, recycler, tagRecycler)
                    return root
                }
            }
        }
        // For example, if the progress bar is found but the SRecyclerView is not, id still holds
        // luisteraarRecyclerLtrtsurmixlev, and that resource name goes into the exception.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Dispatches on mProjectDir. Branches that do not return fall through to
     * isAvoidFirstLastClippingEnabled, which reloads from page 1; "gEncodedObject" and unknown
     * keys return without reloading.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventMsg(eventCenter: BfStorySendMode) {
        when (eventCenter.mProjectDir) {
            "ePayloadVoid" -> {
                // tOpenSimple selects which list type reacts: for example, value 1 in a type 2
                // fragment shows the refresh indicator and reloads, while the same event in a type
                // 3 fragment returns at once.
                when (eventCenter.tOpenSimple) {
                    1 -> {
                        if (type != 2) return
                        binding?.luisteraarRecyclerLtrtsurmixlev?.setRefreshing(true)
                    }

                    2 -> {
                        if (type != 3) return
                        binding?.luisteraarRecyclerLtrtsurmixlev?.setRefreshing(true)
                    }

                    else -> return
                }
            }

            "gEncodedObject" -> {
                if (type != 1) return
                createMergedClick(lastTag)
                return
            }

            "iIsDaemon" -> {
                // getShowMode clears filters only when type is 1, but this branch still reloads
                // for every type.
                getShowMode()
                binding?.luisteraarRecyclerLtrtsurmixlev?.setRefreshing(true)
            }

            "iRendererClock" -> {
                getShowMode()
            }

            "bDetachAll" -> {
                if (type != 1) return
                // Keeps at most one id in idStrings. For example, eClipBegin "7" gives selectIds
                // ["7"]; "-1" gives [] but is still stored as lastTag; null gives [] and leaves
                // lastTag unchanged.
                idStrings.clear()

                val obtainMessage = eventCenter.eClipBegin
                if (obtainMessage != null) {
                    if (obtainMessage != "-1") idStrings.add(obtainMessage)
                    lastTag = obtainMessage
                }
                selectIds = gson.toJson(idStrings)
                binding?.luisteraarRecyclerLtrtsurmixlev?.setRefreshing(true)
            }

            else -> return
        }
        isAvoidFirstLastClippingEnabled()
    }

    /**
     * Last tag received through "bDetachAll"; it is passed to the dialog on "gEncodedObject" and
     * cleared by getShowMode.
     */
    private var lastTag: String = ""

    /**
     * Drops both filters and the tag selection, then marks index 0, the synthetic entry that
     * insnStringBuilder inserts first, as selected; it does not reload, so callers must do so.
     */
    fun getShowMode() {
        if (type != 1) return
        filterIds = null
        selectIds = null
        selectItem = null
        lastTag = ""
        for (i in items.indices) {
            items.get(i).isSelect = false
        }
        if (!items.isEmpty()) {
            items.get(0).isSelect = true
        }
        selectAdapter?.notifyDataSetChanged()
    }

    /**
     * The tag reaches the dialog as the "zSparkLen" argument, and the dialog is hosted in the
     * child fragment manager.
     */
    private fun createMergedClick(tag: String) {
        val dialog = BfStorySettingsActivityFragmentDialog()

        val b = Bundle()
        b.putString("zSparkLen", tag)
        dialog.setArguments(b)

        dialog.show(getChildFragmentManager(), "ontrolIntervalFragmentDialog")
    }

    private var layoutManager: StaggeredGridLayoutManager? = null

    override fun initView() {
        // The !! throws if the fragment has no arguments Bundle; a missing "type" key yields 0,
        // which matches none of the type checks and hides the tag strip.
        type = arguments!!.getInt("type")

        layoutManager = StaggeredGridLayoutManager(
            2,
            StaggeredGridLayoutManager.VERTICAL
        )
        binding?.luisteraarRecyclerLtrtsurmixlev?.setLayoutManager(layoutManager)
        adapter = BfVideoTagPayloadReader()
        binding?.luisteraarRecyclerLtrtsurmixlev?.setAdapter(adapter)
        binding?.beperkenLoadingAxeitado?.setVisibility(View.VISIBLE)
        // After RECORD_AUDIO is granted, the click either only switches the mode of the cached
        // item or shows the loading view and requests the item with action code 1.
        adapter?.cameraXMixedModelBlockList(object : BfVideoTagPayloadReader.OnClickListener {
            override fun onClick(position: Int) {
                DexterPermissionsUtil.requestPermissions(
                    context,
                    object : DexterPermissionsUtil.SimpleCallBack() {
                        override fun showPermissionGranted(permission: String?) {
                            if (BfAttributeCache.sSourceIds) {
                                val bean: BfContactsBucket? = BfAttributeCache.vProcBox
                                val hemimorphic = bean?.hemimorphic
                                // The chosen item is already the active one: only switch the mode
                                if (hemimorphic != null && hemimorphic.tanghan == list[position].hemimorphic.tanghan) {
                                    context?.let {
                                        BfAttributeCache.initCompatMultiProcess(
                                            it, 2
                                        )
                                    }
                                    return
                                }
                                binding?.beperkenLoadingAxeitado?.setVisibility(View.VISIBLE)
                            } else {
                                binding?.beperkenLoadingAxeitado?.setVisibility(View.VISIBLE)
                            }
                            updateMediaConstraints(list[position].tanghan, 1)
                        }
                    },
                    Manifest.permission.RECORD_AUDIO
                )
            }
        })

        // Refresh reloads from page 1 with the current filters; resetMore re-enables the footer
        // that loadPage may have stopped.
        binding?.luisteraarRecyclerLtrtsurmixlev?.setRefreshListener {
            pageNum = 1
            loadPage(type, pageNum, filterIds, selectIds)
            adapter?.resetMore()
        }
        adapter?.setMore(R.layout.laruns_reregistration, object : SCallback.OnLoadMoreListener {
            override fun onMoreShow() {
                // The counter is advanced before the request, so after the first page the footer
                // requests page 2.
                pageNum++
                loadPage(type, pageNum, filterIds, selectIds)
            }

            override fun onMoreClick() {
            }
        })

        adapter?.setNoMore(R.layout.governativi_veient)
        if (type == 1) {
            val manager = LinearLayoutManager(requireContext())
            manager.setOrientation(RecyclerView.HORIZONTAL)
            binding?.telefonunlaRecyclerLabelOminaisuudesta?.setLayoutManager(manager)
            selectAdapter = BfPartialSendCompleteListener()
            binding?.telefonunlaRecyclerLabelOminaisuudesta?.setAdapter(selectAdapter)
            binding?.telefonunlaRecyclerLabelOminaisuudesta?.setVisibility(View.VISIBLE)
            selectAdapter?.cameraXMixedModelBlockList(object : BfPartialSendCompleteListener.OnClickListener {
                override fun onClick(position: Int) {
                    // Makes the tag strip single-select. A tag with tanghan 5 gives filterIds [5],
                    // while the synthetic entry with tanghan 0 leaves selectedIds empty, giving []
                    // and so no tag filter.
                    for (i in items.indices) {
                        items.get(i).isSelect = false
                    }
                    items.get(position).isSelect = true
                    selectItem = items.get(position)
                    selectAdapter?.notifyDataSetChanged()

                    selectedIds.clear()
                    selectItem?.let {
                        val tanghan = it.tanghan
                        if (tanghan != 0) selectedIds.add(tanghan)
                    }
                    filterIds = gson.toJson(selectedIds)
                    pageNum = 1
                    binding?.luisteraarRecyclerLtrtsurmixlev?.setRefreshing(true)
                    loadPage(type, pageNum, filterIds, selectIds)
                    adapter?.resetMore()
                }
            })
            insnStringBuilder()
        } else {
            binding?.telefonunlaRecyclerLabelOminaisuudesta?.setVisibility(View.GONE)
        }

        // The first request uses page 1 and the null filters that the fields start with.
        loadPage(type, pageNum, filterIds, selectIds)
    }

    /**
     * Tag strip data; index 0 is always the synthetic "all" entry once insnStringBuilder has
     * succeeded.
     */
    private val items: MutableList<BfIntentInfo> = ArrayList<BfIntentInfo>()

    private var selectAdapter: BfPartialSendCompleteListener? = null

    private var selectItem: BfIntentInfo? = null

    /**
     * selectedIds and idStrings are scratch lists, cleared and then serialized into filterIds and
     * selectIds respectively.
     */
    private val selectedIds: MutableList<Int> = ArrayList<Int>()

    private val idStrings: MutableList<String> = ArrayList<String>()

    private val gson = Gson()

    /**
     * Both stay null until a tag click or a "bDetachAll" event sets them, and are passed as-is to
     * the page request.
     */
    private var filterIds: String? = null

    private var selectIds: String? = null

    /**
     * Runs the tag request on the main dispatcher within lifecycleScope. Only result code 0
     * rebuilds items; any other code, a null result or a missing singleton leaves the strip
     * unchanged.
     */
    fun insnStringBuilder() {
        lifecycleScope.launch(Dispatchers.Main) {
            val dataVo = BfSqliteDatabaseTestHelper.getInstance() ?: return@launch
            val starlikeVOPageInfoVo = dataVo
                .getDbValue { it.insnStringBuilder() }

            starlikeVOPageInfoVo?.let {
                when (it.bubbleheaded) {
                    0 -> {
                        // success
                        val data = it.hua

                        items.clear()
                        // Built with id 0 and already selected, so it matches the tanghan != 0
                        // check in the tag click handler.
                        items.add(BfIntentInfo("", 0, "", getString(R.string.jEfficiencyMet), true))
                        data?.starlike?.let { starlike ->
                            items.addAll(starlike)
                        }
                        selectAdapter?.replace(items)
                    }
                }
            }
        }
    }

    /**
     * Code 0 updates the grid. Separately, any code not equal to BfAppWidgetAction.STATE_SUCCESS
     * shows the error view and stops both indicators.
     */
    private fun loadPage(listType: Int?, page: Int?, filter: String?, select: String?) {
        lifecycleScope.launch(Dispatchers.Main) {
            //获取单例
            val dataVo = BfSqliteDatabaseTestHelper.getInstance() ?: return@launch
            val starlikeVOPageInfoVo = dataVo
                .getDbValue {
                    it.glEnableVertexAttribArray(
                        listType,
                        page,
                        purger = filter,
                        squabbish = select
                    )
                }
            (starlikeVOPageInfoVo)?.let {
                when (it.bubbleheaded) {
                    0 -> {
                        // success
                        val data = it.hua
                        binding?.luisteraarRecyclerLtrtsurmixlev?.setRefreshing(false)
                        binding?.beperkenLoadingAxeitado?.setVisibility(View.GONE)
                        // Page 1 replaces the accumulated list; later pages append to it.
                        if (page == 1) {
                            list.clear()
                        }
                        if (data != null) {
                            list.addAll(data)
                        }

                        // This compares the accumulated size, not the page size: a first page of
                        // 12 stops load-more, but after 40 items only an empty page stops it.
                        if (list.size < 20) {
                            adapter?.stopMore()
                        }

                        if (data != null && data.isEmpty()) {
                            adapter?.stopMore()
                        }

                        if (page == 1) {
                            adapter?.clear()
                        }

                        adapter?.replace(list)
                        binding?.beperkenLoadingAxeitado?.setVisibility(View.GONE)
                    }

                }
                if (it.bubbleheaded != BfAppWidgetAction.STATE_SUCCESS) {
                    binding?.luisteraarRecyclerLtrtsurmixlev?.showError()
                    binding?.beperkenLoadingAxeitado?.setVisibility(View.GONE)
                    binding?.luisteraarRecyclerLtrtsurmixlev?.setRefreshing(false)
                }
            }
        }
    }

    /**
     * On success the loading view is hidden. A null item ends processing; a future availability
     * time or a positive proof shows a toast; otherwise the item is stored in
     * BfAttributeCache.vProcBox and initCompatMultiProcess runs with mode 1. On failure, the
     * server message in sulphisoxazole is shown.
     */
    private fun updateMediaConstraints(tanghanId: Int?, actionCode: Int?) {
        // This scope is cancelled with the fragment, but the request may still finish after the
        // view is gone; the binding accesses are null-safe for that case
        lifecycleScope.launch(Dispatchers.Main) {
            val daoVo = BfSqliteDatabaseTestHelper.getInstance() ?: return@launch
            val starlikeVOObjectVo = daoVo
                .getDbValue {
                    it.updateMediaConstraints(
                        tanghanId,
                        actionCode
                    )
                }
            (starlikeVOObjectVo)?.let {
                if (it.bubbleheaded == BfAppWidgetAction.STATE_SUCCESS) {
                    // success
                    val data: BfContactsBucket? = it.hua
                    binding?.beperkenLoadingAxeitado?.visibility = View.GONE
                    if (data == null) return@let
                    // Whole seconds, to match cg. For example, cg equal to now plus 90 shows the
                    // toast with simpleStatusForIsLast(90) and returns.
                    val nowTime = System.currentTimeMillis() / 1000
                    // A non-zero cg still in the future means the item is not available yet
                    if (!(data != null && data.cg == 0)) {
                        if (data!!.cg > nowTime) {
                            ToastUtil.showToast(
                                context,
                                "${context?.getString(R.string.wAvailableId)} ${BfHomeScreen.simpleStatusForIsLast(data.cg - nowTime)}"
                            )
                            return@let
                        }
                    }
                    // A positive proof shows a toast and stops before the cache is updated.
                    if (data!!.proof > 0) {
                        ToastUtil.showToast(context, getString(R.string.tTotalMisread))
                    } else {
                        BfDesignerNewsDataModule.isBootScreenOffEnabled()
                        BfAttributeCache.vProcBox = data
                        context?.let { it1 -> BfAttributeCache.initCompatMultiProcess(it1, 1) }
                    }
                }
                if (it.bubbleheaded != BfAppWidgetAction.STATE_SUCCESS) {
                    binding?.beperkenLoadingAxeitado?.visibility = View.GONE
                    ToastUtil.showToast(requireContext(), it.sulphisoxazole)
                }
                if (it.bubbleheaded == BfAppWidgetAction.STATE_FAILURE) {
                    binding?.beperkenLoadingAxeitado?.visibility = View.GONE
                }
            }
        }

    }

    /**
     * Reloads from page 1 with the current filters and re-enables load-more; eventMsg ends with
     * this call.
     */
    fun isAvoidFirstLastClippingEnabled() {
        pageNum = 1
        loadPage(type, pageNum, filterIds, selectIds)
        adapter?.resetMore()
    }
}
