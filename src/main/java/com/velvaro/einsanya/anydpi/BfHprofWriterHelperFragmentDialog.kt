/*
 * Shows a bottom-anchored dialog with seven selectable options in a three-column grid, and submits
 * the chosen option. onActivityCreated builds the item list, gives it to the adapter and then
 * wires the click handlers. A grid click leaves exactly one item selected and enables the confirm
 * view. Confirm launches a coroutine that passes the selected item's reportName through
 * BfSqliteDatabaseTestHelper, and on a success state shows a toast and dismisses. The same items
 * list is read by the click handler and by the submit call.
 */
package com.velvaro.einsanya.anydpi

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.ixteren.wang.common.impl.OnFastClickListener
import com.ixteren.wang.common.utils.ToastUtils
import com.ixteren.wang.srecyclerview.SRecyclerView
import com.velvaro.einsanya.R
import com.velvaro.einsanya.assets.BfProfileErrorFragmentDialog
import com.velvaro.einsanya.ffmpeg.BfAudioTimestampPoller
import com.velvaro.einsanya.ffmpeg.BfVisibilityTracker
import com.velvaro.einsanya.mediasource.BfAppWidgetAction
import com.velvaro.einsanya.mediasource.BfSqliteDatabaseTestHelper
import com.velvaro.einsanya.scuttler.tcardgralleryview.BfQuickAdapterHelper
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BfHprofWriterHelperFragmentDialog : BfProfileErrorFragmentDialog() {
    private var confirmText: TextView? = null
    private var recyclerView: SRecyclerView? = null
    private var items: ArrayList<BfVisibilityTracker> =ArrayList()
    private var qMenyalin: Context? = null
    private var adapter: BfQuickAdapterHelper? = null

    override fun getLayoutId(): Int {
        return R.layout.atraemos_predvajati
    }

    override fun getDialogStyle(): Int {
        return R.style.CustomDialog
    }

    /**
     * The coroutine runs on the main dispatcher in lifecycleScope, so it is tied to the fragment's
     * lifecycle. The first item with isSelect true supplies reportName, and null is passed if none
     * is selected. If BfSqliteDatabaseTestHelper.instance is null, response is null and the dialog
     * stays open.
     */
    private fun setOnTabSelectListener(){
        lifecycleScope.launch(Dispatchers.Main) {
            val response =  BfSqliteDatabaseTestHelper.instance?.getDbValue { serviceClient ->
                serviceClient.setOnTabSelectListener(items.firstOrNull { it.isSelect }?.reportName) }

            if (response != null) {
               // Only a state equal to BfAppWidgetAction.STATE_SUCCESS shows the toast and closes
               // the dialog; any other state leaves it open so the user can confirm again.
               if ( response.bubbleheaded == BfAppWidgetAction.STATE_SUCCESS) {
                   val data = response.hua as BfAudioTimestampPoller
                   ToastUtils.show(context, getString(R.string.rHasExtra))
                   // The qualified this names the dialog, because a plain this inside the launch
                   // block is the coroutine scope.
                   this@BfHprofWriterHelperFragmentDialog.dismiss()
                }
                response.bubbleheaded?.toInt()
            }
        }
    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        recyclerView = findViewById(R.id.luisteraarRecyclerLtrtsurmixlev) as SRecyclerView?
        confirmText = findViewById(R.id.memorizzareTvConfirmDuzulako) as TextView
       findViewById<View>(R.id.ezartzeakTvCancelContentprovider).setOnClickListener { dismiss() }

        // Every option starts unselected, and onClick indexes this list by the position it
        // receives.
        items.add(
            BfVisibilityTracker(
                getString(R.string.wMultiReader),
                false
            )
        )
        items.add(
            BfVisibilityTracker(
                getString(R.string.zGetRadii),
                false
            )
        )
        items.add(
            BfVisibilityTracker(
                getString(R.string.mResizeAnimation),
                false
            )
        )
        items.add(
            BfVisibilityTracker(
                getString(R.string.qInitializeBitmap),
                false
            )
        )
        items.add(
            BfVisibilityTracker(getString(R.string.zRxTitle), false)
        )
        items.add(
            BfVisibilityTracker(
                getString(R.string.zScreenSecurity),
                false
            )
        )
        items.add(
            BfVisibilityTracker(
                getString(R.string.rStartPercentage),
                false
            )
        )
        // Confirm is not clickable until a grid item is picked.
        confirmText?.isClickable  = false

        // With three columns, the seven items fill two full rows and put one item on a third row.
        recyclerView?.layoutManager = GridLayoutManager(context, 3)
        val helper = BfQuickAdapterHelper()
        adapter = helper
        recyclerView?.setAdapter(helper)
        adapter?.replace(items)

        // Must run after the adapter is assigned, otherwise adapter is null and no item
        // clicks are wired.
        verticalPositionMinimum()
    }

    /**
     * The !! throws if window is null. The dialog is full width, as tall as its content, pinned to
     * the bottom and slides up with bottomToTopAnim.
     */
    override fun setWindowAttributes(window: Window?) {
        window!!.setWindowAnimations(R.style.bottomToTopAnim)
        val lp = window.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp.gravity = Gravity.BOTTOM  //可设置dialog的位置
        window.setAttributes(lp)
        qMenyalin = activity
    }


    // 实现adapter的点击事件
    fun verticalPositionMinimum() {
        // This keeps a single selection: every flag is cleared, then the clicked one is set. For
        // example, clicking position 2 after position 0 leaves only item 2 selected.
        // notifyDataSetChanged redraws every cell, so the old cell loses its highlight.
        adapter?.cameraXMixedModelBlockList(object : BfQuickAdapterHelper.OnClickListener {
            override fun onClick(position: Int) {
                for (i in 0 until items.size) {
                    items[i].isSelect = false
                }
                items[position].isSelect = true
                confirmText?.isClickable = true
                confirmText?.setBackgroundResource(R.drawable.bandhigyo_jint)
                context?.resources?.getColor(R.color.color_onder)?.let { confirmText?.setTextColor(it) }
                adapter?.notifyDataSetChanged()
                confirmText?.isClickable = true
            }
        })
        confirmText?.setOnClickListener(object :OnFastClickListener(){
            override fun onClickView(v: View) {
                setOnTabSelectListener()
            }
        })
        // View.setOnClickListener makes the view clickable, so this reset must come after it to
        // keep confirm disabled until a selection is made.
        confirmText?.isClickable  = false
    }



    override fun canCancel(): Boolean {
        return true
    }
}
