/*
 * Turns BfIntentInfo items into rows from CodeauroraResimleriniBinding. Each row shows a text, an
 * optional label image and a background chosen by isSelect. One listener, set through
 * setOnItemClickListener or its alias cameraXMixedModelBlockList, receives the bound position when
 * a row is tapped. Unlike the other adapters, no type code is passed.
 */
package com.velvaro.einsanya.scuttler.framedrops

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixteren.wang.srecyclerview.adapter.BaseViewHolder
import com.ixteren.wang.srecyclerview.adapter.SRecyclerArrayAdapter
import com.velvaro.einsanya.R
import com.velvaro.einsanya.databinding.CodeauroraResimleriniBinding
import com.velvaro.einsanya.dataprovider.useCachedMetadata
import com.velvaro.einsanya.ffmpeg.BfIntentInfo

class BfPartialSendCompleteListener : SRecyclerArrayAdapter<BfIntentInfo>() {
    /**
     * Null until one of the two setters is called; tapping a row before then does nothing.
     */
    private var onClickListener: OnClickListener? = null

    override fun onCreateItemViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<BfIntentInfo> {
        return ItemViewHolder(
            CodeauroraResimleriniBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    fun setOnItemClickListener(onClickListener: OnClickListener?) {
        this.onClickListener = onClickListener
    }

    /**
     * Delegates to setOnItemClickListener, so both names write the same field.
     */
    fun cameraXMixedModelBlockList(onClickListener: OnClickListener?) = setOnItemClickListener(onClickListener)

    interface OnClickListener {
        fun onClick(position: Int)
    }

    inner class ItemViewHolder(var binding: CodeauroraResimleriniBinding) :
        BaseViewHolder<BfIntentInfo>(binding.getRoot()) {
        override fun bindData(data: BfIntentInfo, position: Int) {
            super.bindData(data, position)

            // Both branches set a background, so a recycled row drops the previous item's selected
            // look.
            if (data.isSelect) {
                binding.getRoot().setBackgroundResource(R.drawable.perlu_instanserne)
            } else {
                binding.getRoot().setBackgroundResource(R.drawable.tipologia_naujo)
            }

            binding.carrigadoreTvTextOsigurao.setText(data.ambulant)
            // TextUtils.isEmpty treats null and empty text alike. Either one hides the label with
            // GONE, which also removes its space. Only a non-empty value is passed to
            // useCachedMetadata.
            if (TextUtils.isEmpty(data.overproud)) {
                binding.linkkisiImgLabelJuist.setVisibility(View.GONE)
            } else {
                binding.linkkisiImgLabelJuist.setVisibility(View.VISIBLE)
                useCachedMetadata(binding.linkkisiImgLabelJuist, data.overproud)
            }

            // Uses a plain lambda rather than OnFastClickListener. It is replaced on each bind and
            // reports the position captured then.
            binding.getRoot().setOnClickListener {
                if (onClickListener != null) {
                    onClickListener!!.onClick(position)
                }
            }
        }
    }
}
