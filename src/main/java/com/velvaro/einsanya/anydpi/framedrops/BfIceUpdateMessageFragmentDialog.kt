/*
 * Shows a cancelable dialog fragment anchored to the bottom of the screen, listing rows for a room
 * in a refreshable `SRecyclerView`. `onActivityCreated` reads `roomId`, wires the views and
 * adapter, creates a main-thread coroutine scope and loads the first page. Pull-to-refresh reloads
 * page 1. Tapping a row posts a `BfStorySendMode` event carrying that row's `tanghan` through
 * EventBus and then dismisses the dialog. `rows` mirrors the adapter's contents so that tap
 * positions can be looked up. The scope is cancelled in `onDestroyView`.
 */
package com.velvaro.einsanya.anydpi.framedrops

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixteren.wang.common.impl.OnFastClickListener
import com.ixteren.wang.common.utils.ToastUtils
import com.ixteren.wang.srecyclerview.SRecyclerView
import com.velvaro.einsanya.R
import com.velvaro.einsanya.assets.BfProfileErrorFragmentDialog
import com.velvaro.einsanya.dataprovider.BfLongClickEvent
import com.velvaro.einsanya.dataprovider.BfUrlComponentEncodingTesterJvmPlatform
import com.velvaro.einsanya.ffmpeg.BfAudioSlide
import com.velvaro.einsanya.ffmpeg.Row
import com.velvaro.einsanya.mediasource.BfAppWidgetAction
import com.velvaro.einsanya.mediasource.BfSqliteDatabaseTestHelper
import com.velvaro.einsanya.scuttler.framedrops.BfContentPreview
import com.velvaro.einsanya.support.BfStorySendMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class BfIceUpdateMessageFragmentDialog : BfProfileErrorFragmentDialog() {

    // 参数
    private var roomId: Int? = null

    // 控件引用
    private var closeView: BfLongClickEvent? = null

    internal var recyclerView: SRecyclerView? = null


    private var activityContext: Context? = null

    internal var rowAdapter: BfContentPreview? = null

    /**
     * Page number passed to `loadPage`; it starts at 1 and a refresh sets it back to 1.
     */
    internal var page = 1

    /**
     * Indexed by adapter position in the click handler, so it must hold the same items in the same
     * order as `rowAdapter`.
     */
    internal val rows: MutableList<Row> = ArrayList()

    /**
     * Uses `Dispatchers.Main`, so `loadPage` can update views directly. `SupervisorJob` keeps one
     * failed load from cancelling the scope's other children.
     */
    private var loadScope: CoroutineScope? = null

    override fun getLayoutId(): Int {
        return R.layout.binago_sina
    }

    override fun getDialogStyle(): Int {
        return R.style.CustomDialog
    }

    override fun canCancel(): Boolean {
        return true
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        loadScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
        // When arguments exist but lack the key, `getInt` yields 0; `roomId` is null only when
        // there are no arguments.
        roomId = arguments?.getInt("roomId")
        closeView = findViewById(R.id.hakikishoImgCloseGonbidatuek) as BfLongClickEvent
        recyclerView = findViewById(R.id.luisteraarRecyclerLtrtsurmixlev) as SRecyclerView
        closeView?.setOnClickListener(object : OnFastClickListener() {
            public override fun onClickView(v: View) {
                dismiss()
            }
        })
        // `activityContext` is assigned only in `setWindowAttributes`.
        val layoutManager = LinearLayoutManager(activityContext)
        layoutManager.setOrientation(RecyclerView.VERTICAL)
        recyclerView?.setLayoutManager(layoutManager)
        rowAdapter = BfContentPreview()
        recyclerView?.setAdapter(rowAdapter!!)
        // Resets `page` and requests page 1 directly.
        recyclerView?.setRefreshListener {
            page = 1
            loadPage(roomId, 1)
        }
        rowAdapter?.cameraXMixedModelBlockList(object : BfContentPreview.OnClickListener {
            override fun onClick(position: Int) {
                // Rows whose `tanghan` equals `tCustomFragment` are ignored: no event is posted
                // and the dialog stays open.
                if (rows[position].tanghan == BfUrlComponentEncodingTesterJvmPlatform.tCustomFragment) return
                // The event carries a fixed key, the row's `tanghan` in seventh position and 1 as
                // the last argument; all other fields are null.
                EventBus.getDefault().post(
                    BfStorySendMode(
                        "jInvalidBackground",
                        null,
                        null,
                        null,
                        null,
                        null,
                        rows[position].tanghan,
                        null,
                        1
                    )
                )
                dismiss()
            }
        })
        loadPage(roomId, page)
    }

    override fun onDestroyView() {
        // Cancelling stops any in-flight load from touching views after they are gone. Setting the
        // scope to null makes later `loadPage` calls launch nothing.
        loadScope?.cancel()
        loadScope = null
        super.onDestroyView()
    }


    override fun setWindowAttributes(window: Window?) {
        // `!!` throws if no window is supplied.
        window!!.setWindowAnimations(R.style.bottomToTopAnim)
        val params = window.getAttributes()
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        params.gravity = Gravity.BOTTOM
        window.attributes = params
        // Captured here for the layout manager built in `onActivityCreated`.
        activityContext = activity
    }

    private fun loadPage(roomId: Int?, page: Int?) {
        loadScope?.launch {
            // Without a service instance the coroutine ends without changing the list, the refresh
            // state or showing an error.
            val  service = BfSqliteDatabaseTestHelper.getInstance()?: return@launch
            val result = service.getDbValue<BfAudioSlide> {
                it.fragmentNonAsciiThatOffendsJavaNetUri(roomId, page)
            }
            // bubbleheaded == BfAppWidgetAction.STATE_SUCCESS means success. rows is cleared even when hua or starlike is null,
            // which leaves the list empty.
            if (result!=null && result.bubbleheaded!=null && result.bubbleheaded == BfAppWidgetAction.STATE_SUCCESS){
                val retval = result.hua as BfAudioSlide?
                rows.clear()
                // The adapter is emptied before the new data arrives, so a successful result with
                // no rows shows an empty list instead of stale rows.
                rowAdapter?.replace(ArrayList())
                if (retval!=null){
                    retval.starlike?.let {
                        rows.addAll(it)
                        rowAdapter?.replace(it)
                    }
                }
                // Notified after the replace calls, then the refresh spinner is stopped.
                rowAdapter?.notifyDataSetChanged()
                recyclerView?.setRefreshing(false)
            }
            // Handles a missing or non-success status: it shows `sulphisoxazole` as a toast and
            // switches the list to its error state. When `result` is null, neither branch runs and
            // the refresh state is left unchanged.
            if (result != null && (result.bubbleheaded==null||result.bubbleheaded!=BfAppWidgetAction.STATE_SUCCESS)){
                ToastUtils.show(activity,result.sulphisoxazole)
                recyclerView?.showError()
                recyclerView?.setRefreshing(false)
            }
        }
    }
}
