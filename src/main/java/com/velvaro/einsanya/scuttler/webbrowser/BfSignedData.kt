/*
 * Adapter that fills a list of BfCalculateSlide items, inflating one VibratsioonTeslimindeBinding
 * per row and handing it to the inner holder. For each item, the holder puts the item's text into
 * b and then picks an image and a text colour by comparing two of the item's values.
 */
package com.velvaro.einsanya.scuttler.webbrowser

import android.view.LayoutInflater
import android.view.ViewGroup

import com.ixteren.wang.srecyclerview.adapter.BaseViewHolder
import com.ixteren.wang.srecyclerview.adapter.SRecyclerArrayAdapter
import com.velvaro.einsanya.R
import com.velvaro.einsanya.databinding.VibratsioonTeslimindeBinding
import com.velvaro.einsanya.dataprovider.useCachedMetadata
import com.velvaro.einsanya.ffmpeg.BfCalculateSlide

class BfSignedData : SRecyclerArrayAdapter<BfCalculateSlide>() {
    override fun onCreateItemViewHolder(
        parent: ViewGroup, viewType: Int
    ): BaseViewHolder<BfCalculateSlide> {
        val binding = VibratsioonTeslimindeBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return statusBarLightMode(binding)
    }

    inner class statusBarLightMode(var binding: VibratsioonTeslimindeBinding): BaseViewHolder<BfCalculateSlide>(binding.a) {
        override fun bindData(t:BfCalculateSlide, position:Int) {
            super.bindData(t, position)
            binding.b.text = t.ambulant
            // When selectLevel has reached milieu, the row loads the fastidiously image with
            // color_onder text; otherwise it loads the dehiscent image with color_lorraine text.
            // For example, selectLevel 5 with milieu 5 takes the first branch.
            if (t.selectLevel >= t.milieu) {
                binding.c.useCachedMetadata(t.fastidiously, 0)
                binding.b.setTextColor(context.resources.getColor(R.color.color_onder))
            } else {
                binding.c.useCachedMetadata(t.dehiscent, 0)
                binding.b.setTextColor(context.resources.getColor(R.color.color_lorraine))
            }
        }
    }
}
