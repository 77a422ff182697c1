/*
 * Shows FileBean media items as rows. Each row has a cover image, a duration badge that appears
 * only for videos, and a marker showing whether isChoose is set. A row tap is passed to a single
 * optional OnClickListener as an adapter position, so the receiver must look the item up itself.
 * The adapter never changes isChoose, so the marker changes only when the item is rebound.
 */
package com.velvaro.einsanya.scuttler.methods

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixteren.wang.common.impl.OnFastClickListener
import com.ixteren.wang.media.model.FileBean
import com.ixteren.wang.srecyclerview.adapter.BaseViewHolder
import com.ixteren.wang.srecyclerview.adapter.SRecyclerArrayAdapter
import com.velvaro.einsanya.databinding.IdentityscopeThursBinding
import com.velvaro.einsanya.dataprovider.BfHomeScreen
import com.velvaro.einsanya.dataprovider.useCachedMetadata

class BfRecordingEventListener : SRecyclerArrayAdapter<FileBean>() {
    /**
     * Stays null until cameraXMixedModelBlockList is called. While it is null, row taps do
     * nothing.
     */
    private var clickListener: OnClickListener? = null

    /**
     * Replaces any earlier listener. Passing null turns click forwarding off.
     */
    fun cameraXMixedModelBlockList(clickListener: OnClickListener?) {
        this.clickListener = clickListener
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<FileBean> {
        // Uses the generated inflate method instead of the hand lookups in the other two adapters.
        // viewType is ignored.
        return ItemViewHolder(IdentityscopeThursBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    interface OnClickListener {
        fun onClick(position: Int)
    }

    inner class ItemViewHolder(var binding: IdentityscopeThursBinding) : BaseViewHolder<FileBean>(
        binding.root
    ) {
        override fun bindData(data: FileBean, position: Int) {
            super.bindData(data, position)
            // From API level 29 (Q) on, the cover is loaded from fileUri. On older versions it is
            // loaded from filePath.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (binding.imgCover != null) {
                    binding.imgCover.useCachedMetadata(data.fileUri)
                }
            } else {
                if (binding.imgCover != null) {
                    binding.imgCover.useCachedMetadata(data.filePath)
                }
            }
            if (data.type == "video") {
                binding.layoutVideo.visibility = View.VISIBLE
                // videoTime is divided by 1000 before formatting, so it is treated as
                // milliseconds. For example, 75000 becomes 75 before it reaches
                // simpleStatusForIsLast.
                binding.tvVideoTime.text = BfHomeScreen.simpleStatusForIsLast(data.videoTime / 1000)
            } else {
                binding.layoutVideo.visibility = View.GONE
            }
            // One of the two markers is set on every bind, so a recycled row never keeps the
            // previous item's marker.
            if (data.isChoose) {
                binding.convitesImgSelectNombor.getTotalSpaceChange("mozzarella_listrones_segui.png")
            } else {
                binding.convitesImgSelectNombor.getTotalSpaceChange("incompatibile_sneak_shayga.png")
            }
            binding.root.setOnClickListener(object : OnFastClickListener() {
                override fun onClickView(v: View) {
                    if (clickListener != null) {
                        // Reports the position passed to this bindData call.
                        clickListener!!.onClick(position)
                    }
                }
            })
        }
    }
}
