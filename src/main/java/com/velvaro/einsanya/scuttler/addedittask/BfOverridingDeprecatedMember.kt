/*
 * Shows a list of BfColorPickerPreference items, each row inflated from
 * ImportatPaikkausasetuksetBinding and filled by the inner holder class from the item's
 * hemimorphic fields and its seraphim value. Clicks on a row go to the one OnClickListener set
 * through cameraXMixedModelBlockList, which receives the bound position. Each row has an SVGA
 * view: the holder loads an asset into it during binding, the adapter starts it when the row is
 * attached to the window and stops it when the holder is recycled.
 */
package com.velvaro.einsanya.scuttler.addedittask

import android.view.LayoutInflater
import android.view.ViewGroup
import com.opensource.svgaplayer.SVGAImageView
import com.ixteren.wang.srecyclerview.adapter.BaseViewHolder
import com.ixteren.wang.srecyclerview.adapter.SRecyclerArrayAdapter
import com.velvaro.einsanya.R
import com.velvaro.einsanya.databinding.ImportatPaikkausasetuksetBinding
import com.velvaro.einsanya.dataprovider.BfAppBarOverlay
import com.velvaro.einsanya.dataprovider.useCachedMetadata
import com.velvaro.einsanya.ffmpeg.BfColorPickerPreference

class BfOverridingDeprecatedMember : SRecyclerArrayAdapter<BfColorPickerPreference>() {
    /**
     * Null until cameraXMixedModelBlockList is called; while null, row clicks do nothing because
     * the holder calls it with a safe call.
     */
    private var listener: OnClickListener?=null
    interface OnClickListener {
        fun onClick(position: Int)
    }

    /**
     * Replaces any earlier listener, and passing null turns row clicks off again.
     */
    fun cameraXMixedModelBlockList(listener: OnClickListener?) {
        this.listener = listener
    }

    /**
     * The cast returns the adapter's own data list, not a copy, and throws ClassCastException if
     * that list is not an ArrayList.
     */
    val mutedSwatch: ArrayList<BfColorPickerPreference>
        get() = data as ArrayList<BfColorPickerPreference>

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BfColorPickerPreference> {
        val binding = ImportatPaikkausasetuksetBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return statusBarLightMode(binding)
    }

    // Runs the SVGA animation only while the item is on screen
    override fun onViewAttachedToWindow(holder: BaseViewHolder<BfColorPickerPreference>) {
        // The safe call skips starting when the row has no view with this id.
        super.onViewAttachedToWindow(holder)
        holder.itemView.findViewById<SVGAImageView>(R.id.zahtevanSvgImgLiveParcheada)?.startAnimation()
    }

    override fun onViewRecycled(holder: BaseViewHolder<BfColorPickerPreference>) {
        super.onViewRecycled(holder)
        // Stopping here pairs with the start in onViewAttachedToWindow, so a reused holder starts
        // again when its next row is attached.
        holder.itemView.findViewById<SVGAImageView>(R.id.zahtevanSvgImgLiveParcheada)?.stopAnimation()
    }

    /**
     * Declared inner so the click handler can read the adapter's current listener.
     */
    inner class statusBarLightMode(var binding: ImportatPaikkausasetuksetBinding) : BaseViewHolder<BfColorPickerPreference>(binding.root) {
        override fun bindData(data: BfColorPickerPreference, position: Int) {
            super.bindData(data, position)
            // The asset is loaded on every bind, so a recycled holder loads it again for its new
            // row.
            BfAppBarOverlay().isLambdaInvoke(context, binding.zahtevanSvgImgLiveParcheada, "anim/turcoaz_dictumst_pepe.svga")
            // Reports the position captured at bind time, not one looked up at click time.
            binding.root.setOnClickListener { listener?.onClick(position) }
            // The same zoomimic value is loaded into both the background and the avatar image.
            binding.uniquelyImgBgHapjen.useCachedMetadata(data.hemimorphic.zoomimic)
            binding.erenImgAvatarUnpredictable.useCachedMetadata(data.hemimorphic.zoomimic)
            binding.isteklerTvNamePenyata.setText(data.hemimorphic.spongeous)
            binding.navendaTvAddressAplikacijom.setText(data.hemimorphic.viscerocranium)
            // seraphim is shown through toString, so its text is whatever that conversion gives.
            binding.skirtaTvHotProprie.setText(data.seraphim.toString())
        }
    }
}
