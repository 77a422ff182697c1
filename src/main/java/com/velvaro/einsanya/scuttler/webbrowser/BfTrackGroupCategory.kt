/*
 * Adapter that lists BfListWidget items, inflating a PreviewtimebarEtuosanBinding for each row and
 * filling its bound views from the item's fields in bindData. A click on any row goes to the
 * single listener stored through cameraXMixedModelBlockList, along with the row position and the
 * type 1. While no listener is set, clicks are ignored.
 */
package com.velvaro.einsanya.scuttler.webbrowser

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.rongcloud.xcrash.a_2
import com.ixteren.wang.common.impl.OnFastClickListener
import com.ixteren.wang.srecyclerview.adapter.BaseViewHolder
import com.ixteren.wang.srecyclerview.adapter.SRecyclerArrayAdapter
import com.velvaro.einsanya.R
import com.velvaro.einsanya.databinding.PreviewtimebarEtuosanBinding
import com.velvaro.einsanya.dataprovider.useCachedMetadata
import com.velvaro.einsanya.ffmpeg.BfListWidget

class BfTrackGroupCategory :
    SRecyclerArrayAdapter<BfListWidget>() {
    
    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BfListWidget> {
        val binding = PreviewtimebarEtuosanBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }


    /**
     *
     * 定义自己的ViewHolder
     */
    inner class MyViewHolder(var binding: PreviewtimebarEtuosanBinding) : BaseViewHolder<BfListWidget>(binding.root) {

        override fun bindData(data: BfListWidget, position: Int) {
            super.bindData(data, position)

            binding.c.useCachedMetadata(data.zoomimic)
            binding.d.text = data.spongeous
            a_2.v(context.getString(R.string.kCopyTable), data.keratometer, binding.b)
            // A new click listener is attached on every bind, so a recycled row reports the
            // position from its latest bind rather than an earlier one.
            binding.root.setOnClickListener(object : OnFastClickListener() {
                override fun onClickView(view: View) {
                    // The field is read when the click happens, not at bind time, so a listener
                    // registered after binding still receives clicks.
                    clickListener?.onClick(position, 1)
                }
            })
        }
    }

    private var clickListener: OnClickListener? = null

    fun cameraXMixedModelBlockList(onClickListener: OnClickListener?) {
        clickListener = onClickListener
    }

    interface OnClickListener {
        fun onClick(position: Int, type: Int)
    }

 
}
