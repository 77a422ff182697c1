/*
 * Lets the user pick images from the device's media and return them to the caller. initView sets
 * up a four-column grid and a tap handler that marks items as chosen, limited to maxSelection. It
 * then starts loading and attaches the button listeners. loadFiles fills allFiles, keeps only
 * image entries in imageFiles and hands that list to the grid adapter. The isChoose flags on the
 * FileBean objects in imageFiles are the shared selection state. Both the tap handler and the send
 * button read them, and the send button returns the chosen items with result code 101.
 */
package com.velvaro.einsanya.jackson.webbrowser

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
import com.velvaro.einsanya.databinding.MezuetarakoLigadoBinding
import com.velvaro.einsanya.dataprovider.BfLongClickEvent
import com.velvaro.einsanya.scuttler.webbrowser.BfCronetEngine

class BfHomePageActivity : BfTranslatedComponentsActivity() {
   private var gridLayoutManager: GridLayoutManager? = null
   /**
    * Recounted from the isChoose flags on each tap rather than kept up to date between taps.
    */
   private var selectedCount = 0
   private var binding: MezuetarakoLigadoBinding? = null

   private var gridAdapter: BfCronetEngine? = null

   private val fileLoader = FileCompat(this)

   private val allFiles = ArrayList<FileBean>()
   private val imageFiles = ArrayList<FileBean>()

   /**
    * With the value 1, a second item cannot be chosen until the first is cleared.
    */
   private var maxSelection = 1

   private val selectedFiles = ArrayList<FileBean>()

   override fun initBindingView() {
      UiCompat.setAndroidNativeLightStatusBar((this), false)
      val view = layoutInflater.inflate(R.layout.mezuetarako_ligado, null, false)
      // As each lookup runs, id holds the view being sought, so the exception names the missing
      // one. The Toolbar is checked for presence but not kept in the binding.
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
               if (ViewBindings.findChildViewById<Toolbar>(view, id) != null) {
                  id = R.id.zabavenTvSendAlternatif
                  val sendText = ViewBindings.findChildViewById<TextView>(view, id)
                  if (sendText != null) {
                     val root = view as LinearLayout
                     binding = MezuetarakoLigadoBinding(root, progressBar, backButton, recyclerView, sendText)
                     setContentView(root)
                     return
                  }
               }
            }
         }
      }
      throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
   }

   private fun loadFiles() {
      // The spinner is shown for the load, and both callbacks hide it.
      binding?.beperkenLoadingAxeitado?.visibility = View.VISIBLE
      fileLoader.loadImageAndVideos(object : CallBack.OnLoadFileListener {
         override fun onSuccess(results: List<FileBean>) {
            // The lists are cleared first, so a repeated load replaces their contents rather than
            // appending. Entries whose type is not exactly "image", such as videos, stay in
            // allFiles but are left out of imageFiles.
            allFiles.clear()
            imageFiles.clear()
            allFiles.addAll(results)
            for (i in allFiles.indices) {
               if (allFiles[i].type == "image") {
                  imageFiles.add(allFiles[i])
               }
            }
            // Adapter positions therefore match imageFiles indices, which the tap handler relies
            // on.
            gridAdapter?.replace((imageFiles))
            binding?.beperkenLoadingAxeitado?.visibility = View.GONE
         }

      }, object : CallBack.OnLoadErrorListener {
         override fun onError() {
            // On error the lists and grid keep whatever they held before.
            binding?.beperkenLoadingAxeitado?.visibility = View.GONE
         }

      })
   }


   override fun initView() {

      FileOptions.width = 0
      FileOptions.height = 0

      gridLayoutManager = GridLayoutManager((this), 4)
      binding?.luisteraarRecyclerLtrtsurmixlev?.layoutManager = gridLayoutManager
      gridAdapter = BfCronetEngine()

      // The span lookup is given the same column count of 4 as the layout manager.
      gridLayoutManager?.spanSizeLookup = gridAdapter!!.obtainGridSpanSizeLookUp((4))
      binding?.luisteraarRecyclerLtrtsurmixlev?.adapter = gridAdapter
      gridAdapter?.cameraXMixedModelBlockList(object : BfCronetEngine.OnClickListener {
         override fun onClick(position: Int) {
            // Tapping a chosen item always clears it, without checking the limit.
            if (imageFiles[position].isChoose) {
               imageFiles[position].isChoose = false
               gridAdapter?.notifyItemChanged((position))
               return
            }

            // Counts the current picks. For example, with maxSelection 1 and one item already
            // chosen, selectedCount is 1, which is >= 1, so a toast is shown and the tap is
            // ignored.
            selectedCount = 0
            for (i in imageFiles.indices) {
               if (imageFiles[i].isChoose) {
                  selectedCount++
               }
            }
            if (selectedCount >= maxSelection) {
               ToastUtils.show((this@BfHomePageActivity), (this@BfHomePageActivity.getString(R.string.cPathsBlocks)))
               return
            }
            // isChoose is known to be false here, so this sets it to true.
            imageFiles[position].isChoose = !imageFiles[position].isChoose
            gridAdapter?.notifyItemChanged((position))
         }
      })

      loadFiles()

      setupClickListeners()
   }

   fun setupClickListeners() {

      binding?.zabavenTvSendAlternatif?.setOnClickListener(object : OnFastClickListener() {
         override fun onClickView(v: View) {
            // Rebuilt from the flags on every press, so picks cleared since an earlier press are
            // not returned.
            selectedFiles.clear()
            for (i in imageFiles.indices) {
               if (imageFiles[i].isChoose) {
                  selectedFiles.add((imageFiles[i]))
               }
            }
            // With nothing chosen, the press does nothing and the screen stays open.
            if (selectedFiles.size == 0) {
               return
            }
            val intent = Intent()
            // The caller receives the chosen list under the key "img" with result code 101.
            intent.putExtra("img", selectedFiles)
            setResult(101, intent)
            finish()
         }
      })

      binding?.constrastImgBreakMaksimiresoluutio?.setOnClickListener(object : OnFastClickListener() {
         override fun onClickView(v: View) {
            // Closes without setting a result.
            finish()
         }
      })
   }
}
