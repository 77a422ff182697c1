/*
 * Loads images and videos through FileCompat into a four-column grid, lets the user toggle up to
 * nine of them, and returns the chosen FileBean items to the caller. initBindingView must run
 * first, because initView reaches every view through the binding it stores. The shared files list
 * is filled by the load callback and read by both the item click handler and the confirm button,
 * while each item's selected state lives on its FileBean. Confirm gathers the chosen items and
 * finishes with result code 10001; back finishes with no result set.
 */
package com.velvaro.einsanya.jackson.methods

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBindings
import com.ixteren.wang.common.compat.UiCompat
import com.ixteren.wang.common.impl.OnFastClickListener
import com.ixteren.wang.common.utils.ToastUtils
import com.ixteren.wang.media.FileCompat
import com.ixteren.wang.media.FileOptions
import com.ixteren.wang.media.impl.CallBack
import com.ixteren.wang.media.model.FileBean
import com.ixteren.wang.srecyclerview.SRecyclerView
import com.velvaro.einsanya.R
import com.velvaro.einsanya.assets.BfTranslatedComponentsActivity
import com.velvaro.einsanya.databinding.TrulyParagraphsBinding
import com.velvaro.einsanya.dataprovider.BfLongClickEvent
import com.velvaro.einsanya.scuttler.methods.BfRecordingEventListener

class BfClickableMessageActivity : BfTranslatedComponentsActivity() {

    /**
     * Stays null until initBindingView succeeds, and every later view access uses ?. on it.
     */
    private var binding: TrulyParagraphsBinding? = null
    private var layoutManager: GridLayoutManager? = null
    private val fileCompat = FileCompat(this)
    private var adapter: BfRecordingEventListener? = null
    private val files: ArrayList<FileBean> = ArrayList()
    /**
     * The click handler refuses a new selection once this many items are already chosen.
     */
    private val maxChosen = 9
    /**
     * Rebuilt from files on each confirm click, so it holds only the items chosen at that moment.
     */
    private val picked: ArrayList<FileBean> = ArrayList()
    /**
     * Recounted from the choose flags on each click rather than kept as a running total.
     */
    private var chosenCount = 0

    override fun initBindingView() {
        UiCompat.setAndroidNativeLightStatusBar(this, false)
        val view = layoutInflater.inflate(R.layout.truly_paragraphs, null, false)
        // Bind the required views; fail with the id of the first one missing.
        var id = R.id.beperkenLoadingAxeitado
        val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, id)
        if (progressBar != null) {
            id = R.id.constrastImgBreakMaksimiresoluutio
            val backButton = ViewBindings.findChildViewById<BfLongClickEvent>(view, id)
            if (backButton != null) {
                id = R.id.luisteraarRecyclerLtrtsurmixlev
                val recyclerView = ViewBindings.findChildViewById<SRecyclerView>(view, id)
                if (recyclerView != null) {
                    id = R.id.pickingToolbarJooksnud
                    // The toolbar is only checked for presence and is not stored in the binding.
                    if (ViewBindings.findChildViewById<Toolbar>(view, id) != null) {
                        id = R.id.zabavenTvSendAlternatif
                        val confirmText = ViewBindings.findChildViewById<TextView>(view, id)
                        if (confirmText != null) {
                            val root = view as LinearLayout
                            binding = TrulyParagraphsBinding(root, progressBar, backButton, recyclerView, confirmText)
                            setContentView(root)
                            return
                        }
                    }
                }
            }
        }
        // id still holds the last id assigned, and getResourceName turns it into a readable
        // resource name for the message.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(id)
        )
    }

    override fun initView() {
        FileOptions.setWidth(0)
        FileOptions.setHeight(0)
        layoutManager = GridLayoutManager(this, 4)
        binding?.recyclerView?.setLayoutManager(layoutManager)
        adapter = BfRecordingEventListener()
        // The span count of 4 must match the GridLayoutManager's, or span sizes and columns
        // disagree.
        layoutManager?.setSpanSizeLookup(
            adapter!!.obtainGridSpanSizeLookUp(4)
        )
        binding?.recyclerView?.setAdapter(adapter)
        adapter?.cameraXMixedModelBlockList(object: BfRecordingEventListener.OnClickListener{
            override fun onClick(position: Int) {
                // Deselecting is always allowed and skips the limit check.
                val choose = files[position].isChoose()
                if (choose) {
                    files[position].setChoose(false)
                    adapter?.notifyItemChanged(position)
                    return
                }
                // For example, with 9 items already chosen the count reaches 9 >= 9, so a toast
                // shows and the tapped item stays unchosen; with 8 chosen the tap brings the total
                // to 9.
                chosenCount = 0
                var length: Int = files.size
                var i = 0
                while (i < length) {
                    if (files[i].isChoose()) {
                        chosenCount++
                    }
                    i++
                }
                if (chosenCount >= maxChosen) {
                    ToastUtils.show(
                        this@BfClickableMessageActivity,
                        getString(R.string.cOperatorLayout)
                    )
                    return
                }
                // Only reached when the item is not chosen, so this sets it to chosen.
                files[position].setChoose(!files[position].isChoose())
                adapter?.notifyItemChanged(position)
            }
        })
        // Loading starts only after the adapter and click listener are set, so the results reach
        // adapter.
        clearAllDataForBackupRestore()
        binding?.confirmText?.setOnClickListener(object: OnFastClickListener(){
            override fun onClickView(view: View) {
                picked.clear()
                var i = 0
                val size: Int = files.size
                while (i < size) {
                    if (files[i].isChoose()) {
                        picked.add(files[i])
                    }
                    i++
                }
                // With nothing chosen the screen stays open and no result is set.
                if (picked.size == 0) {
                    return
                }
                val intent = Intent()
                // The caller reads the chosen list under the key "img", together with result code
                // 10001.
                intent.putExtra("img", picked)
                setResult(10001, intent)
                finish()
            }
        })
        // Finishes without setResult, so the caller receives no "img" data.
        binding?.backButton?.setOnClickListener(object: OnFastClickListener(){
            override fun onClickView(view: View) {
                finish()
            }
        })
    }

    /**
     * Shows the progress bar, then loads. On success it replaces files and the adapter contents;
     * on error it only hides the bar and leaves files as it was.
     */
    private fun clearAllDataForBackupRestore() {
        binding?.progressBar?.setVisibility(View.VISIBLE)
        fileCompat.loadImageAndVideos(object: CallBack.OnLoadFileListener{
            override fun onSuccess(results: List<FileBean>) {
                // Clearing and refilling keeps the same list object that the click handlers index
                // into, so positions line up with the adapter after replace.
                files.clear()
                files.addAll(results)
                adapter?.replace(files)
                binding?.progressBar?.setVisibility(View.GONE)
            }
        }, object: CallBack.OnLoadErrorListener{
            override fun onError() {
                binding?.progressBar?.setVisibility(View.GONE)
            }
        })
    }
}
