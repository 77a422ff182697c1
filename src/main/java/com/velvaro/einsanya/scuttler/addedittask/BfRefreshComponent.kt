/*
 * Shows a list of BfTextStyle items, each row inflated from ProtonmailDubaBinding and showing the
 * item's ambulant text and its overproud image. When a row is clicked, the bound position goes to
 * the single OnClickListener set through cameraXMixedModelBlockList. If that listener is null, the
 * click does nothing.
 */
package com.velvaro.einsanya.scuttler.addedittask

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ixteren.wang.srecyclerview.adapter.BaseViewHolder
import com.ixteren.wang.srecyclerview.adapter.SRecyclerArrayAdapter
import com.velvaro.einsanya.R
import com.velvaro.einsanya.databinding.ProtonmailDubaBinding
import com.velvaro.einsanya.dataprovider.useCachedMetadata
import com.velvaro.einsanya.ffmpeg.BfTextStyle

class BfRefreshComponent : SRecyclerArrayAdapter<BfTextStyle>() {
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

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BfTextStyle> {
        val binding = ProtonmailDubaBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return statusBarLightMode(binding)
    }

    /**
     * Inner so the click lambda reads the listener current at click time.
     */
    inner class statusBarLightMode(var binding: ProtonmailDubaBinding) : BaseViewHolder<BfTextStyle>(binding.root) {
        override fun bindData(data: BfTextStyle, position: Int) {
            super.bindData(data, position)
            // ambulant is shown as the row title.
            binding.titleText.setText(data.ambulant)
            // The banner image is absent in some layout variants
            binding.iconImage?.useCachedMetadata(data.overproud, R.mipmap.banner_image)
            // The position passed on is the one this holder was last bound with.
            binding.root.setOnClickListener { listener?.onClick(position) }
        }
    }
}
