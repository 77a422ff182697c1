/*
 * Turns a list of BfAbstractView items into rows inflated from LogsSolicitudesBinding. Each row
 * shows an avatar, the seat value and one of two images chosen by giftIsSelect. The host registers
 * a single listener through cameraXMixedModelBlockList, and a tap on any row reports its bound
 * position with type 1. currentItems hands back the adapter's data cast to ArrayList.
 */
package com.velvaro.einsanya.scuttler.framedrops

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixteren.wang.common.impl.OnFastClickListener
import com.ixteren.wang.srecyclerview.adapter.BaseViewHolder
import com.ixteren.wang.srecyclerview.adapter.SRecyclerArrayAdapter
import com.velvaro.einsanya.databinding.LogsSolicitudesBinding
import com.velvaro.einsanya.dataprovider.useCachedMetadata
import com.velvaro.einsanya.ffmpeg.BfAbstractView

class BfExtraKey : SRecyclerArrayAdapter<BfAbstractView>() {
    /**
     * Null until cameraXMixedModelBlockList is called; the click handler checks it, so taps made
     * before registration do nothing.
     */
    private var onClickListener: OnClickListener? = null

    override fun onCreateItemViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<BfAbstractView> {
        return ItemViewHolder(
            LogsSolicitudesBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    fun cameraXMixedModelBlockList(onClickListener: OnClickListener?) {
        this.onClickListener = onClickListener
    }

    /**
     * Casts the adapter's list rather than copying it, so changes made to the returned list change
     * the adapter's own list.
     */
    fun currentItems(): ArrayList<BfAbstractView>? {
        return data as ArrayList<BfAbstractView>
    }

    interface OnClickListener {
        /**
         * This adapter only ever passes 1 as type.
         */
        fun onClick(position: Int, type: Int)
    }

    inner class ItemViewHolder(var binding: LogsSolicitudesBinding) :
        BaseViewHolder<BfAbstractView>(binding.getRoot()) {
        override fun bindData(data: BfAbstractView, position: Int) {
            super.bindData(data, position)

            useCachedMetadata(binding.erenImgAvatarUnpredictable, data.user?.avatar)
            binding.aiutandoliTvNumberToistamista.setText(data.seat.toString())
            // Both branches set an image name, so a recycled row never keeps the previous item's
            // selection image.
            if (data.giftIsSelect) {
                binding.convitesImgSelectNombor.getTotalSpaceChange("mozzarella_listrones_segui.png")
            } else {
                binding.convitesImgSelectNombor.getTotalSpaceChange("incompatibile_sneak_shayga.png")
            }

            // A new listener replaces the old one on every bind. It reports the position captured
            // at that bind.
            binding.getRoot().setOnClickListener(object : OnFastClickListener() {
                override fun onClickView(v: View) {
                    if (onClickListener != null) {
                        onClickListener!!.onClick(position, 1)
                    }
                }
            })
        }
    }
}
