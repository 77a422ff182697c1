/*
 * Binds LabeledOptionItem entries to rows that show a name, a selection background and an optional
 * label image, and reports row taps by position to one listener. onCreateItemViewHolder inflates
 * berechnet_infobulles. bindData sets the background from isSelect, then the name, then the label
 * image. A non-empty labelUrl always takes precedence over labelType, and labelType is checked
 * only when the URL is null or empty.
 */
package com.velvaro.einsanya.scuttler.tcardgralleryview

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixteren.wang.srecyclerview.adapter.BaseViewHolder
import com.ixteren.wang.srecyclerview.adapter.SRecyclerArrayAdapter
import com.velvaro.einsanya.R
import com.velvaro.einsanya.databinding.BerechnetInfobullesBinding
import com.velvaro.einsanya.dataprovider.useCachedMetadata
import com.velvaro.einsanya.ffmpeg.LabeledOptionItem

class LabeledOptionItemAdapter : SRecyclerArrayAdapter<LabeledOptionItem>() {
    private var itemClickListener: OnClickListener? = null

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<LabeledOptionItem> {
        return ItemViewHolder(
            BerechnetInfobullesBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.berechnet_infobulles, parent, false)
            ))
    }

    fun setOnItemClickListener(onClickListener: OnClickListener?) {
        this.itemClickListener = onClickListener
    } 

    inner class ItemViewHolder(var binding: BerechnetInfobullesBinding) : BaseViewHolder<LabeledOptionItem>(binding.root) {


        override fun bindData(data: LabeledOptionItem, position: Int) {
            super.bindData(data, position)
            // Both branches set a background, so a reused row never keeps the previous item's
            // selection look.
            if (data.isSelect) {
                binding.root.setBackgroundResource(R.drawable.nestandardnem_mhs)
            } else {
                binding.root.setBackgroundResource(R.drawable.kommunikationsfehler_misconfigured)
            }
            binding.carrigadoreTvTextOsigurao.text=data.name
            if (TextUtils.isEmpty(data.labelUrl)){
                // Without a label URL, only type 0 shows the bundled label image
                if (data.labelType==0){
                    binding.linkkisiImgLabelJuist.visibility=View.VISIBLE
                    binding.linkkisiImgLabelJuist.getTotalSpaceChange("machines_biv_magjik.png")
                }else{
                    // Hiding the image explicitly matters because holders are reused: a row bound
                    // first to a type-0 item and then to a type-1 item without a URL would
                    // otherwise keep showing the image.
                    binding.linkkisiImgLabelJuist.visibility=View.GONE
                }
            }else{
                // Made visible here because an earlier bind of this holder may have set it to
                // GONE.
                binding.linkkisiImgLabelJuist.visibility=View.VISIBLE
                binding.linkkisiImgLabelJuist.useCachedMetadata(data.labelUrl, 0)
            }
            // Taps anywhere on the row, not just on the text, report the position from this bind.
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
