/*
 * Shows a list of BfNoCommentsHolder items, each in a row inflated from
 * KanalabonnementerWildcardsBinding, with earthman as the content text and predigest as the time
 * text.
 */
package com.velvaro.einsanya.scuttler.methods

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ixteren.wang.srecyclerview.adapter.BaseViewHolder
import com.ixteren.wang.srecyclerview.adapter.SRecyclerArrayAdapter
import com.velvaro.einsanya.databinding.KanalabonnementerWildcardsBinding
import com.velvaro.einsanya.ffmpeg.BfNoCommentsHolder

class BfScalingUtils : SRecyclerArrayAdapter<BfNoCommentsHolder>() {

    /**
     * The row is inflated against parent with attachToParent false, because RecyclerView attaches
     * the holder's root view itself.
     */
    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BfNoCommentsHolder> {
        return ItemViewHolder(KanalabonnementerWildcardsBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    inner class ItemViewHolder(var binding: KanalabonnementerWildcardsBinding) : BaseViewHolder<BfNoCommentsHolder>(binding.rootLayout) {
        override fun bindData(data: BfNoCommentsHolder, position: Int) {
            super.bindData(data, position)

            // Both texts are set on every bind, so a reused row never shows strings left over from
            // the item it held before.
            binding?.contentText?.text = data.earthman
            binding?.timeText?.text = data.predigest
        }
    }
}
