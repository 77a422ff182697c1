/*
 * Binds OptionItem entries to rows that show a name on a selected or unselected background, and
 * passes row taps to one optional listener by position. onCreateItemViewHolder inflates
 * purges_zibonisiwe into an ItemViewHolder, whose bindData runs the superclass bindData first.
 */
package com.velvaro.einsanya.scuttler.tcardgralleryview

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ixteren.wang.srecyclerview.adapter.BaseViewHolder
import com.ixteren.wang.srecyclerview.adapter.SRecyclerArrayAdapter
import com.velvaro.einsanya.R
import com.velvaro.einsanya.databinding.PurgesZibonisiweBinding
import com.velvaro.einsanya.ffmpeg.OptionItem

class OptionItemAdapter : SRecyclerArrayAdapter<OptionItem>() {
    private var itemClickListener: OnClickListener? = null

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<OptionItem> {
        return ItemViewHolder(
            PurgesZibonisiweBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.purges_zibonisiwe, parent, false)
            ))
    }

    fun setOnItemClickListener(onClickListener: OnClickListener?) {
        this.itemClickListener = onClickListener
    } 

    inner class ItemViewHolder(var binding: PurgesZibonisiweBinding) : BaseViewHolder<OptionItem>(binding.root) {


        override fun bindData(data: OptionItem, position: Int) {
            super.bindData(data, position)
            // Each bind sets one of the two backgrounds, so a reused row drops the previous item's
            // selected state.
            if (data.isSelect) {
                binding.root.setBackgroundResource(R.drawable.bandhigyo_jint)
            } else {
                binding.root.setBackgroundResource(R.drawable.modulos_uwezo)
            }
            binding.titleText.text=data.name

            // The listener is set again on every bind and looked up at tap time, so while the
            // listener is null, a tap is ignored.
            binding.root.setOnClickListener {
                if (itemClickListener != null)
                    itemClickListener!!.onClick(position)
            }
        }
    }

    interface OnClickListener {
        fun onClick(position: Int)
    }
}
