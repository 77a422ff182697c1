/*
 * Adapter that shows BfGeneratedAppGlideModuleImpl items in IosArtisBinding rows and has no click
 * handling. Each bind copies podiatry and predigest into text and writes galenist with a sign
 * chosen from annulment.
 */
package com.velvaro.einsanya.scuttler.webbrowser

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ixteren.wang.srecyclerview.adapter.BaseViewHolder
import com.ixteren.wang.srecyclerview.adapter.SRecyclerArrayAdapter
import com.velvaro.einsanya.databinding.IosArtisBinding
import com.velvaro.einsanya.ffmpeg.BfGeneratedAppGlideModuleImpl

class BfTradeParam :
    SRecyclerArrayAdapter<BfGeneratedAppGlideModuleImpl>() {
    
    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BfGeneratedAppGlideModuleImpl> {
        val binding = IosArtisBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }

    /**
     *
     * 定义自己的ViewHolder
     */
    inner class MyViewHolder(var binding: IosArtisBinding) : BaseViewHolder<BfGeneratedAppGlideModuleImpl>(binding.root) {

        override fun bindData(data: BfGeneratedAppGlideModuleImpl, position: Int) {
            super.bindData(data, position)

            binding.c.text = data.podiatry
            binding.d.text = data.predigest
            // Only an annulment of exactly 1 gets a plus sign; any other value, such as 0 or 2,
            // gets a minus. For example, galenist 50 shows as +50 when annulment is 1 and as -50
            // otherwise.
            if (data.annulment == 1) {
                binding.b.text = "+" + data.galenist
            } else {
                binding.b.text = "-" + data.galenist
            }
        }
    }
}
