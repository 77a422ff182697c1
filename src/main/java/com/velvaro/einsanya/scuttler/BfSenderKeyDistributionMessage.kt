/*
 * A RecyclerView adapter that shows each BfYoutubeOtfDashManifestCreator as one row. The row's
 * background follows isSelect, its text comes from ambulant, and its badge image shows only when
 * invitational is true. A tap on a row passes that row's position to the listener set through
 * cameraXMixedModelBlockList.
 */
package com.velvaro.einsanya.scuttler

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ixteren.wang.srecyclerview.adapter.BaseViewHolder
import com.ixteren.wang.srecyclerview.adapter.SRecyclerArrayAdapter
import com.velvaro.einsanya.R
import com.velvaro.einsanya.databinding.PiepsenMerahBinding
import com.velvaro.einsanya.ffmpeg.BfYoutubeOtfDashManifestCreator

class BfSenderKeyDistributionMessage : SRecyclerArrayAdapter<BfYoutubeOtfDashManifestCreator>() {

    /**
     * The row is inflated with the parent so it gets layout params, but false leaves attaching to
     * the RecyclerView.
     */
    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BfYoutubeOtfDashManifestCreator> {
        return ItemViewHolder(
            PiepsenMerahBinding.bind(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.piepsen_merah,
                    parent,
                    false
                )
            )
        )
    }

    /**
     * While this is null, taps are ignored. Rows read the field when a tap happens, so a listener
     * set or cleared later takes effect without rebinding.
     */
    private var clickListener: OnClickListener? = null
    fun cameraXMixedModelBlockList(onClickListener: OnClickListener?) {
        clickListener = onClickListener
    }

    interface OnClickListener {
        fun onClick(position: Int)
    }

    /**
     * An inner class, so the row's tap handler can reach the adapter's clickListener.
     */
    inner class ItemViewHolder(var binding: PiepsenMerahBinding) : BaseViewHolder<BfYoutubeOtfDashManifestCreator>(binding.root) {
        override fun bindData(data: BfYoutubeOtfDashManifestCreator, position: Int) {
            super.bindData(data, position)
            // Each branch sets a background, because a recycled row would otherwise keep the
            // previous item's background.
            if (data.isSelect) {
                binding.root.setBackgroundResource(R.drawable.bandhigyo_jint)
            } else {
                binding.root.setBackgroundResource(R.drawable.modulos_uwezo)
            }
            binding.carrigadoreTvTextOsigurao.text = data.ambulant
            if (data.invitational) {
                binding.percayaImgHotOqq.visibility = View.VISIBLE
            } else {
                binding.percayaImgHotOqq.visibility = View.GONE
            }
            // The handler reports the position captured at bind time, not one looked up when the
            // tap occurs.
            binding.root.setOnClickListener {
                clickListener?.onClick(position)
            }
        }
    }


}
