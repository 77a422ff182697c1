/*
 * A bottom dialog that lists entries loaded from a database helper and lets the user pick one.
 * onActivityCreated reads the current tag from the "zSparkLen" argument and sets up the list and
 * its click handler, then calls loadSegments. loadSegments rebuilds items with a leading entry
 * tagged "-1", marks the entry whose tanghan equals the tag, and hands the list to the adapter.
 * Tapping an entry posts a BfStorySendMode event with the picked tag over EventBus and closes the
 * dialog.
 */
package com.velvaro.einsanya.anydpi

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.ixteren.wang.srecyclerview.SRecyclerView
import com.velvaro.einsanya.R
import com.velvaro.einsanya.assets.BfProfileErrorFragmentDialog
import com.velvaro.einsanya.ffmpeg.BfYoutubeOtfDashManifestCreator
import com.velvaro.einsanya.mediasource.BfAppWidgetAction
import com.velvaro.einsanya.mediasource.BfSqliteDatabaseTestHelper
import com.velvaro.einsanya.scuttler.BfSenderKeyDistributionMessage
import com.velvaro.einsanya.support.BfStorySendMode

import java.util.ArrayList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

class BfStorySettingsActivityFragmentDialog : BfProfileErrorFragmentDialog() {

    private val items: ArrayList<BfYoutubeOtfDashManifestCreator> = arrayListOf()
    private var selectedTag: String? = null
    private var activityContext: Context? = null
    private var recyclerView: SRecyclerView? = null
    private var photoAdapter: BfSenderKeyDistributionMessage? = null
    private fun loadSegments() {
        // The work runs on the main coroutine dispatcher, so items and the adapter are changed on
        // the UI thread.
        lifecycleScope.launch(Dispatchers.Main) {
            BfSqliteDatabaseTestHelper.getInstance()?.let { helper ->
                helper.getDbValue {
                    it.firstAvailableSegmentNum()
                }?.let { result ->
                    if (result.bubbleheaded == BfAppWidgetAction.STATE_SUCCESS) {
                        val data = result.hua
                        // The list is cleared first so that a reload rebuilds it instead of
                        // appending duplicates.
                        items.clear()
                        // The last argument is true only for an empty-string tag; a null tag gives
                        // false. For example, tag "" marks this entry, and tag "-1" also marks it
                        // through the loop below.
                        items.add(BfYoutubeOtfDashManifestCreator(false, "-1", getString(R.string.mAdjustCanvas), selectedTag?.isEmpty() == true))
                        data?.let {
                            items.addAll(data)
                        }
                        for (index in 0 until items.size) {
                            selectedTag?.let {
                                if (it == items[index].tanghan) {
                                    items[index].isSelect = true
                                }
                            }
                        }
                        photoAdapter?.replace(items)
                    }
                }
            }
        }
    }


    override fun canCancel(): Boolean {
        return true
    }

    override fun getDialogStyle(): Int {
        return R.style.CustomDialog
    }

    override fun getLayoutId(): Int {
        return R.layout.determinadas_bevestiging
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The tag must be read before loadSegments runs, because the matching in that method
        // depends on it.
        selectedTag = arguments?.getString("zSparkLen")
        recyclerView = findViewById(R.id.luisteraarRecyclerLtrtsurmixlev)
        // Closing through this view posts no event.
        findViewById<View>(R.id.constrastImgBreakMaksimiresoluutio).setOnClickListener { dismiss() }
        // activityContext is assigned in setWindowAttributes.
        val manager = LinearLayoutManager(activityContext)
        manager.orientation = LinearLayoutManager.VERTICAL
        recyclerView?.setLayoutManager(manager)
        photoAdapter = BfSenderKeyDistributionMessage()
        recyclerView?.setAdapter(photoAdapter)
        photoAdapter?.cameraXMixedModelBlockList(object : BfSenderKeyDistributionMessage.OnClickListener {
            override fun onClick(position: Int) {
                // Every flag is cleared before one is set, so at most one entry stays selected.
                // position indexes items directly, so it relies on the adapter showing the same
                // list in the same order.
                for (index in 0 until items.size) {
                    items[index].isSelect = false
                }
                items[position].isSelect = true
                selectedTag = items[position].tanghan
                photoAdapter?.notifyDataSetChanged()
                // Choosing the leading entry posts "-1" as the tag.
                EventBus.getDefault().post(BfStorySendMode("bDetachAll", selectedTag))
                dismiss()
            }
        })
        loadSegments()
    }

    override fun setWindowAttributes(window: Window?) {
        // The window must be non-null here; the !! throws otherwise.
        window!!.setWindowAnimations(R.style.bottomToTopAnim) //设置窗口弹出动画
        val attributes = window.attributes
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT //设置窗口宽度为充满全屏
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT //设置窗口高度为包裹内容
        attributes.gravity = Gravity.BOTTOM //设置窗口显示位置靠近底部
        window.attributes = attributes
        activityContext = activity
    }

}
