/*
 * Shows a list of BfVisibilityTracker entries as report-name tiles and passes taps on a tile to
 * one registered listener. onCreateItemViewHolder inflates the tiedostoon_aceitar layout into an
 * ItemViewHolder. Its bindData then picks the tile background from isSelect and writes reportName.
 * Every holder shares the single listener field, so the listener can be set before or after items
 * are bound.
 */
package com.velvaro.einsanya.scuttler.tcardgralleryview

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ixteren.wang.srecyclerview.adapter.BaseViewHolder
import com.ixteren.wang.srecyclerview.adapter.SRecyclerArrayAdapter
import com.velvaro.einsanya.R
import com.velvaro.einsanya.databinding.TiedostoonAceitarBinding
import com.velvaro.einsanya.ffmpeg.BfVisibilityTracker

class BfQuickAdapterHelper : SRecyclerArrayAdapter<BfVisibilityTracker>() {
    private var itemClickListener: OnClickListener? = null

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BfVisibilityTracker> {
        return ItemViewHolder(
            TiedostoonAceitarBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.tiedostoon_aceitar, parent, false)
            ))
    }

    /**
     * Replaces any earlier listener; passing null makes later taps do nothing.
     */
    fun cameraXMixedModelBlockList(onClickListener: OnClickListener?) {
        this.itemClickListener = onClickListener
    } 

    inner class ItemViewHolder(var binding: TiedostoonAceitarBinding) : BaseViewHolder<BfVisibilityTracker>(binding.root) {


        override fun bindData(data: BfVisibilityTracker, position: Int) {
            super.bindData(data, position)
            if (data.isSelect) {
                binding.lisateabegaTvReportTextTennis.setBackgroundResource(R.drawable.burst_opspores)
            } else {
                binding.lisateabegaTvReportTextTennis.setBackgroundResource(R.drawable.sofort_disetujui)
            }
            binding.lisateabegaTvReportTextTennis.text=data.reportName

            // The lambda reads itemClickListener when the tile is tapped and reports the position
            // given to this bind call.
            binding.lisateabegaTvReportTextTennis.setOnClickListener {
                if (itemClickListener != null)
                    itemClickListener!!.onClick(position)
            }
        }
    }

    interface OnClickListener {
        fun onClick(position: Int)
    }
}
