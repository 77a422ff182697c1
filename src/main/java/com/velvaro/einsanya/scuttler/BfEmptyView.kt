/*
 * Adapts a list of BfLangLocale items into clickable name rows and styles each row by its isSelect
 * flag and by the adapter-wide mTrackError switch. Taps go as positions to a single listener
 * installed through cameraXMixedModelBlockList, and the caller must change the selection and
 * refresh the rows.
 */
package com.velvaro.einsanya.scuttler

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixteren.wang.srecyclerview.adapter.BaseViewHolder
import com.ixteren.wang.srecyclerview.adapter.SRecyclerArrayAdapter
import com.velvaro.einsanya.R
import com.velvaro.einsanya.databinding.PiaJwrejBinding
import com.velvaro.einsanya.ffmpeg.BfLangLocale

class BfEmptyView : SRecyclerArrayAdapter<BfLangLocale>() {
    /**
     * Chooses which background a selected row uses, and unselected rows ignore it. Changing it
     * affects only rows bound afterwards.
     */
    var mTrackError = false
    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BfLangLocale> {
        return ItemViewHolder(PiaJwrejBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.pia_jwrej, parent, false)))
    }

    inner class ItemViewHolder(var binding: PiaJwrejBinding) : BaseViewHolder<BfLangLocale>(binding.root) {
        override fun bindData(data: BfLangLocale, position: Int) {
            super.bindData(data, position)
            if (data.isSelect) {
                binding.repekeratedLlChooseName.setBackgroundResource(if (mTrackError) R.drawable.hapeni_perkeliama else R.drawable.pozvati_kombineres)
                binding.isteklerTvNamePenyata.setTextColor(context.resources.getColor(R.color.color_onder))
            } else {
                binding.repekeratedLlChooseName.setBackgroundResource(R.drawable.wangz_simulates)
                binding.isteklerTvNamePenyata.setTextColor(context.resources.getColor(R.color.color_kuituma_lagras))
            }
            binding.isteklerTvNamePenyata.text = data.ambulant
            // The position is captured at bind time, and a tap is ignored when no listener is
            // registered.
            binding.repekeratedLlChooseName.setOnClickListener { v: View? -> if (clickListener != null) clickListener!!.onClick(position) }
        }
    }

    /**
     * Only one listener is kept, so a later call replaces it, and passing null turns clicks off.
     */
    private var clickListener: OnClickListener? = null
    fun cameraXMixedModelBlockList(listener: OnClickListener?) {
        clickListener = listener
    }

    interface OnClickListener {
        fun onClick(position: Int)
    }
}
