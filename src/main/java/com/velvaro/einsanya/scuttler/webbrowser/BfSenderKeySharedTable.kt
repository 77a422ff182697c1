/*
 * Adapter for BfRawUsageData rows that shows an image and a name. A click on one view per row goes
 * through ItemClickListener to the adapter's listener, carrying the row position. Register a
 * listener with cameraXMixedModelBlockList; until then clicks do nothing.
 */
package com.velvaro.einsanya.scuttler.webbrowser

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ixteren.wang.srecyclerview.adapter.BaseViewHolder
import com.ixteren.wang.srecyclerview.adapter.SRecyclerArrayAdapter
import com.velvaro.einsanya.databinding.KaylaVerifikacioniBinding
import com.velvaro.einsanya.dataprovider.useCachedMetadata
import com.velvaro.einsanya.ffmpeg.BfRawUsageData

class BfSenderKeySharedTable : SRecyclerArrayAdapter<BfRawUsageData>() {

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BfRawUsageData> = statusBarLightMode(
        KaylaVerifikacioniBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )

    /**
     * Internal so ItemClickListener can read it. A null value means clicks are ignored.
     */
    internal var listener: OnClickListener? = null

    inner class statusBarLightMode(var binding: KaylaVerifikacioniBinding)
        : BaseViewHolder<BfRawUsageData>(binding.root) {

        override fun bindData(data: BfRawUsageData, position: Int) {
            super.bindData(data, position)
            data.run {
                binding.erenImgAvatarUnpredictable?.useCachedMetadata(zoomimic)
                binding.isteklerTvNamePenyata.text = spongeous
                // The position is fixed at bind time. The listener is read at click time, so one
                // set after binding still receives clicks.
                binding.ecanTvDelWillen.setOnClickListener(ItemClickListener(this@BfSenderKeySharedTable,position))
            }
        }
    }

    /**
     * Replaces any previous listener; passing null turns row clicks off.
     */
    fun cameraXMixedModelBlockList(onClickListener: OnClickListener?) {
        listener = onClickListener
    }

    interface OnClickListener {
        fun onClick(position:Int)
    }
}
