/*
 * Adapts a list of BfShortSeq items into rows, and each row shows one of two icons according to
 * the item's isSelect flag. The selection lives in the items themselves, so a caller that flips
 * isSelect has to notify the adapter before the affected rows rebind and swap icons.
 */
package com.velvaro.einsanya.scuttler

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixteren.wang.srecyclerview.adapter.BaseViewHolder
import com.ixteren.wang.srecyclerview.adapter.SRecyclerArrayAdapter
import com.velvaro.einsanya.R
import com.velvaro.einsanya.databinding.AcronymOvergezetBinding
import com.velvaro.einsanya.ffmpeg.BfShortSeq

class BfBottomEnd : SRecyclerArrayAdapter<BfShortSeq>() {

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BfShortSeq> {
        return ItemViewHolder(AcronymOvergezetBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.acronym_overgezet, parent, false)))
    }

    inner class ItemViewHolder(var binding: AcronymOvergezetBinding) : BaseViewHolder<BfShortSeq>(binding.root) {
        override fun bindData(data: BfShortSeq, position: Int) {
            super.bindData(data, position)
            // Both branches set both icons, because a recycled holder keeps the visibility left
            // over from its previous item.
            if (data.isSelect) {
                binding.uradarImgIconSelectReka.visibility = View.VISIBLE
                binding.siqnalImgIconPogledaj.visibility = View.GONE
            } else {
                binding.uradarImgIconSelectReka.visibility = View.GONE
                binding.siqnalImgIconPogledaj.visibility = View.VISIBLE
            }
        }
    }
}
