/*
 * A fragment that shows a paged, pull-to-refresh list in a recycler and lets each row change a
 * play state or refresh one record. initView reads the arguments, wires the adapter, click,
 * refresh and load-more callbacks, then loads the first page. textForegroundColor fetches a page
 * through getDbValue, fills the shared items list, restores the stored play state into it and
 * hands it to the adapter. Row clicks go to workBreakMaxTryLength, which marks at most one item as
 * playing and posts an EventBus event, or to addTreeExpansionListener, which copies machinize into
 * the matching item. All of these read and write the same items list, whose indices are the
 * adapter positions.
 */
package com.velvaro.einsanya.startup.framedrops

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixteren.wang.common.utils.ToastUtils
import com.ixteren.wang.srecyclerview.adapter.SCallback
import com.velvaro.einsanya.R
import com.velvaro.einsanya.anydpi.framedrops.BfIntEnumFragmentDialog
import com.velvaro.einsanya.assets.BfPermissionGroupFragment
import com.velvaro.einsanya.databinding.TextingFotosunuBinding
import com.velvaro.einsanya.ffmpeg.BfAudioTimestampPoller
import com.velvaro.einsanya.ffmpeg.BfByteBufferByteChannel
import com.velvaro.einsanya.ffmpeg.BfMediaPhotoProviderFactory
import com.velvaro.einsanya.ffmpeg.BfPullRefreshNestedScrollConnection
import com.velvaro.einsanya.ffmpeg.BfVoiceNoteDraftView
import com.velvaro.einsanya.mediasource.BfAdapterContactCity
import com.velvaro.einsanya.mediasource.BfAppWidgetAction
import com.velvaro.einsanya.mediasource.BfSqliteDatabaseTestHelper
import com.velvaro.einsanya.scuttler.framedrops.BfLeakTraceWrapper
import com.velvaro.einsanya.support.BfStorySendMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class BfGlobalAppFragment : BfPermissionGroupFragment() {

    /**
     * Read from arguments in initView and sent with every play-state request.
     */
    private var roomId: Int? = null
    /**
     * Last known id and play value; restored into freshly loaded items and updated after a
     * successful play-state request.
     */
    private var music : BfVoiceNoteDraftView? = null

    private var binding: TextingFotosunuBinding? = null

    private var adapter: BfLeakTraceWrapper? = null

    /**
     * Read from arguments; sent with every page request and also decides the shared dBlankSpace
     * value.
     */
    private var type = 1

    /**
     * One-based page index; page 1 means the list is rebuilt rather than appended to.
     */
    private var page = 1

    /**
     * The fragment's copy of the list, passed to the adapter through replace, so click positions
     * index straight into it.
     */
    private var items:ArrayList<BfPullRefreshNestedScrollConnection> = ArrayList()

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View? {
        // Inflates with the fragment's own layoutInflater and does not attach the view to
        // container.
        binding = TextingFotosunuBinding.inflate(layoutInflater)
        return binding?.root
    }

    /**
     * Fetches one record for id and, on success, copies its machinize into every item with the
     * same tanghan, redrawing only those rows.
     */
    private fun addTreeExpansionListener(id: Int?){
        CoroutineScope(Dispatchers.Main).launch {
            BfSqliteDatabaseTestHelper.getInstance()?.run {
                val response: BfAdapterContactCity<BfByteBufferByteChannel>? = getDbValue {
                    addTreeExpansionListener(id)
                }
                response?.let {
                    val videos = it.hua
                    if (it.bubbleheaded == BfAppWidgetAction.STATE_SUCCESS){
                        for (i in 0 until items.size) {
                            if (videos?.tanghan == items[i].tanghan){
                                // A null machinize leaves the item's value unchanged, though the
                                // row is still redrawn.
                                videos?.machinize?.also {
                                    items[i].machinize = it
                                }
                                adapter?.notifyItemChanged(i)
                            }
                        }
                    }
                    it.bubbleheaded?.toInt()
                }
            }
        }
    }

    /**
     * Reloads from the first page, the same as a pull-to-refresh.
     */
    fun getMessageResultPosition(){
        page = 1
        textForegroundColor(type, page)
    }

    private fun textForegroundColor(type: Int?,page: Int?){
        lifecycleScope.launch(Dispatchers.Main) {
            BfSqliteDatabaseTestHelper.getInstance()?.run {
                val response: BfAdapterContactCity<BfMediaPhotoProviderFactory>? = getDbValue {
                    textForegroundColor(type, page)
                }
                response?.also {
                    val data = it.hua
                    if (it.bubbleheaded == BfAppWidgetAction.STATE_SUCCESS) {
                        binding?.recyclerList?.isRefreshing = false
                        // Page 1 replaces the list and later pages append: if page 1 returns 20
                        // items and page 2 returns 15, items ends up holding 35.
                        if (page == 1){
                            items.clear()
                        }
                        data?.also { list ->
                            items.addAll(list)

                        }

                        // Checks the accumulated size, not the page size, so a first page of 12
                        // items stops load-more at once.
                        if (items.size < 20){
                            adapter?.stopMore()
                        }
                        // Freshly loaded items carry no play state of their own, so the item
                        // matching the stored music state gets its play value back.
                        for (i in items.indices){
                            music?.also {
                                if (it.id == items[i].tanghan){
                                    items[i].isPlaying = music?.play
                                }
                            }
                        }

                        // An empty but non-null page also ends load-more; a null data leaves
                        // load-more as it was.
                        if (data != null && data.isEmpty()) {
                            adapter?.stopMore()
                        }
                        // Clearing before replace on page 1 keeps rows from the earlier list out
                        // of the adapter.
                        if (page == 1) {
                            adapter?.clear()
                        }
                        adapter?.replace(items)
                    }
                    // On failure the error view is shown and the spinner stopped, while items and
                    // the adapter stay as they were.
                    if (it.bubbleheaded != BfAppWidgetAction.STATE_SUCCESS) {
                        binding?.recyclerList?.showError()
                        binding?.recyclerList?.isRefreshing = false
                    }
                }
            }
        }
    }

    /**
     * Sends a play-state request for one item; the shared dBlankSpace goes in as the fourth
     * argument, between playState and pushType.
     */
    private fun workBreakMaxTryLength(id: Int?,
                        roomId: Int?,
                        playState: Int?,
                        pushType: Int?,
                        pushUserId: Int?,
                        trackId: String = ""
    ){
        // type 1 gives 1 and any other type gives 2, stored in a field of BfIntEnumFragmentDialog
        // that other code can read.
        BfIntEnumFragmentDialog.dBlankSpace = if (type == 1) 1 else 2
        CoroutineScope(Dispatchers.Main).launch {
            BfSqliteDatabaseTestHelper.getInstance()?.run {
                val response: BfAdapterContactCity<BfAudioTimestampPoller>? = getDbValue {
                    workBreakMaxTryLength(
                        id,
                        roomId,
                        playState,
                        BfIntEnumFragmentDialog.dBlankSpace,
                        pushType,
                        pushUserId,
                    )
                }
                response?.also {
                    val data = it.hua
                    if (it.bubbleheaded == BfAppWidgetAction.STATE_SUCCESS) {
                        // Only the matching row keeps playState and every other row is set to 0; a
                        // null id sets all rows to 0.
                        for (i in 0 until items.size){
                            if (id != null && id == items[i].tanghan){
                                items[i].isPlaying = playState
                            }else{
                                items[i].isPlaying = 0
                            }
                        }
                        // The whole list is redrawn because any row's play value may have changed.
                        adapter?.notifyDataSetChanged()
                        if (id != null) {
                            music?.id = id
                        }
                        if (playState != null) {
                            music?.play = playState
                        }
                        // playState 5 posts nothing; any other value posts BfStorySendMode with
                        // dUserComponent true only for 1, so 2 posts false.
                        if (playState == null || playState != 5) {
                            EventBus.getDefault().post(
                                BfStorySendMode(mProjectDir = "fFakeClock",
                                    dUserComponent = playState == 1)
                            )
                        }
                    }
                    if (it.bubbleheaded != BfAppWidgetAction.STATE_SUCCESS) {
                        // On failure the response's sulphisoxazole text is shown as a toast.
                        ToastUtils.show(activity, it.sulphisoxazole)
                    }
                }
            }
        }
    }

    override fun initView() {
        val args = arguments
        // The !! throws when arguments is null; a missing "type" key yields Bundle's default of 0.
        type = args?.getInt("type")!!
        roomId = args?.getInt("roomId")
        // music stays null when nothing is stored under that key, and the play-state restore and
        // updates then do nothing.
        music =
            args?.getSerializable("oExecWhitelist") as BfVoiceNoteDraftView?

        val layoutManager =
            LinearLayoutManager(requireContext()).also { it.orientation = LinearLayoutManager.VERTICAL }
        binding?.recyclerList?.layoutManager = layoutManager

        adapter = BfLeakTraceWrapper()
        binding?.recyclerList?.adapter = adapter
        adapter?.cameraXMixedModelBlockList(object : BfLeakTraceWrapper.OnClickListener {
            override fun onClick(position: Int, type: Int) {
                // Type 1 always requests play state 1, type 2 toggles (1 becomes 2, anything else
                // becomes 1) and type 3 refreshes the record; position + 1 goes in as pushUserId,
                // so row 0 sends 1.
                when (type) {
                    1 -> {
                        workBreakMaxTryLength(
                            items[position].tanghan,
                            roomId,
                            1,
                            null,
                            position + 1,
                        )
                    }

                    2 -> {
                        workBreakMaxTryLength(
                            items[position].tanghan,
                            roomId,
                            if (items[position].isPlaying == 1) 2 else 1,
                            null,
                            position + 1,
                        )
                    }

                    3 -> {
                        addTreeExpansionListener(items[position].tanghan)
                    }
                }
            }
        })
        // Pull-to-refresh resets to page 1 before loading.
        binding?.recyclerList?.setRefreshListener {
            page = 1
            textForegroundColor(type, page)
        }
        adapter?.setMore(R.layout.laruns_reregistration, object : SCallback.OnLoadMoreListener {
            // The page is incremented before loading, so the first footer display requests page 2.
            override fun onMoreShow() {
                page++
                textForegroundColor(type, page)
            }

            override fun onMoreClick() {}
        })
        adapter?.setNoMore(R.layout.governativi_veient)

        // The first load uses the current page value, which is 1 on a fresh fragment.
        textForegroundColor(type, page)
    }

}
