/*
 * Shows a bottom-anchored list of labels loaded from a database and reports the one the user
 * picks. onCreate inflates the layout, verifies the close view and the RecyclerView, sizes the
 * window and calls getCenterBox. getCenterBox sets up the list and its tap handling, then starts
 * the load. The load runs in a coroutine on the main thread and rebuilds items as a fixed leading
 * entry followed by the loaded rows, marks the entry matching initialValue, and hands the list to
 * the adapter. A tap moves the single selection and passes its label to the callback.
 */
package com.velvaro.einsanya.anydpi

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.ixteren.wang.common.utils.MetricsUtils
import com.velvaro.einsanya.R
import com.velvaro.einsanya.databinding.BgxPenyelesaianBinding
import com.velvaro.einsanya.dataprovider.BfLongClickEvent
import com.velvaro.einsanya.ffmpeg.BfYoutubeOtfDashManifestCreator
import com.velvaro.einsanya.mediasource.BfAppWidgetAction
import com.velvaro.einsanya.mediasource.BfSqliteDatabaseTestHelper
import com.velvaro.einsanya.scuttler.BfSenderKeyDistributionMessage

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BfSignalStorageRecordDialog : Dialog, View.OnClickListener {
    private var onCloseListener: OnCloseListener? = null
    private var adapter: BfSenderKeyDistributionMessage? = null
    private var dialog: Dialog? = null
    private var layoutManager: LinearLayoutManager? = null
    /**
     * Label to preselect when the list loads; null or empty selects the fixed leading entry
     * instead.
     */
    private var initialValue: String? = null
    /**
     * Label of the current selection, updated by the load and by every tap.
     */
    private var selectedLabel: String? = null

    private val dialogContext: Context
    private var binding: BgxPenyelesaianBinding? = null
    /**
     * Backing list shared by the load coroutine and the tap handler, both of which run on the main
     * thread.
     */
    private val items = ArrayList<BfYoutubeOtfDashManifestCreator>()

    /**
     * Leaves onCloseListener and initialValue null, so the leading entry is preselected and taps
     * report nothing.
     */
    constructor(context: Context) : super(context) {
        dialogContext = context
    }

    constructor(
        context: Context, themeResId: Int, text: String, onCloseListener: OnCloseListener?
    ) : super(context, themeResId) {
        dialogContext = context
        this.onCloseListener = onCloseListener
        this.initialValue = text
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = LayoutInflater.from(dialogContext).inflate(R.layout.bgx_penyelesaian, null, false)
        // id tracks the most recent lookup, so the exception names the first missing view; the
        // close view is checked first, then the RecyclerView.
        var id = R.id.constrastImgBreakMaksimiresoluutio
        val closeView = ViewBindings.findChildViewById<BfLongClickEvent>(view, id)
        if (closeView != null) {
            id = R.id.luisteraarRecyclerLtrtsurmixlev
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, id)
            if (recyclerView != null) {
                val root = view as RelativeLayout
                binding = BgxPenyelesaianBinding(root, closeView, recyclerView)
                setContentView(root)
                val dialogWindow = window
                val lp = dialogWindow!!.attributes
                // 设置根据宽度自适应
                lp.width = MetricsUtils.getWidth(dialogContext)
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT
                // Pinned to the bottom edge, with the height following the content.
                lp.gravity = Gravity.BOTTOM
                window!!.attributes = lp

                setCanceledOnTouchOutside(true)
                dialog = this
                // Starts the data load, and runs only after binding is set.
                getCenterBox()
                return
            }
        }
        // 缺少布局中必需的控件
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    private fun getCenterBox() {
        layoutManager = LinearLayoutManager(dialogContext)
        adapter = BfSenderKeyDistributionMessage()
        binding?.luisteraarRecyclerLtrtsurmixlev?.layoutManager = layoutManager
        // The close view dismisses without calling onCloseListener, as does an outside touch.
        binding?.constrastImgBreakMaksimiresoluutio?.setOnClickListener { dismiss() }
        binding?.luisteraarRecyclerLtrtsurmixlev?.adapter = adapter
        adapter?.cameraXMixedModelBlockList(object : BfSenderKeyDistributionMessage.OnClickListener {
            override fun onClick(position: Int) {
                // Clears every flag first so exactly one item stays selected, even if the load
                // marked several matches. Example: with items [fixed, A, B], a tap at position 2
                // leaves only B selected and sends B's tanghan as the label.
                for (i in items.indices) {
                    items[i].isSelect = false
                }
                items[position].isSelect = true
                selectedLabel = items[position].tanghan
                // Full refresh, so the previously selected row redraws as well.
                adapter?.notifyDataSetChanged()
                if (onCloseListener != null) {
                    // The dialog stays open; closing after a pick is left to the listener.
                    onCloseListener!!.onClick(dialog, true, selectedLabel)
                }
            }
        })
        acquireWakeLock()
    }

    private fun acquireWakeLock() {
        CoroutineScope(Dispatchers.Main).launch {
            val dataFromDb =
                BfSqliteDatabaseTestHelper.instance?.getDbValue { it.acquireWakeLock() }
            // A null result or any state other than STATE_SUCCESS leaves items and the adapter
            // unchanged.
            if (dataFromDb == null || dataFromDb.bubbleheaded != BfAppWidgetAction.STATE_SUCCESS) {
                return@launch
            }

            val list = dataFromDb.hua
            items.clear()
            // With an empty or null initialValue, the fixed entry is built with its last flag true
            // and selectedLabel becomes the empty string.
            if (TextUtils.isEmpty(initialValue)) {
                items.add(
                    BfYoutubeOtfDashManifestCreator(
                        false,
                        "",
                        context.getString(R.string.mAdjustCanvas),
                        true
                    )
                )
                items.addAll(list!!)
                selectedLabel = ""
            } else {
                items.add(
                    BfYoutubeOtfDashManifestCreator(
                        false,
                        "",
                        context.getString(R.string.mAdjustCanvas),
                        false
                    )
                )
                items.addAll(list!!)
                // Every item whose tanghan equals initialValue is marked. If several match,
                // selectedLabel ends with the last one; if none match, nothing is selected and
                // selectedLabel keeps its previous value.
                for (i in items.indices) {
                    if (items[i].tanghan == initialValue) {
                        items[i].isSelect = true
                        selectedLabel = items[i].tanghan
                    }
                }
            }
            // Handed over only once the list is complete, so the adapter never sees a partial
            // build.
            adapter?.replace(items)
        }
    }

    override fun onClick(v: View) {
    }

    /**
     * Called only from a row tap; confirm is always true and label is the tapped item's tanghan.
     */
    fun interface OnCloseListener {
        /**
         *
         * @param dialog 此对话框
         * @param confirm 是否已确认
         * @param label 当前选中的值
         */
        fun onClick(dialog: Dialog?, confirm: Boolean, label: String?)
    }
}
