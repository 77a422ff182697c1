/*
 * Adapter for BfHomeComponent items. onCreateItemViewHolder inflates ProtonmailDubaBinding and
 * wraps it in the inner statusBarLightMode holder. That holder's bindData sets the title, passes
 * overproud to useCachedMetadata, and reports row clicks to the OnClickListener registered through
 * cameraXMixedModelBlockList.
 */
package com.velvaro.einsanya.scuttler.framedrops

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ixteren.wang.srecyclerview.adapter.BaseViewHolder
import com.ixteren.wang.srecyclerview.adapter.SRecyclerArrayAdapter
import com.velvaro.einsanya.databinding.ProtonmailDubaBinding
import com.velvaro.einsanya.dataprovider.useCachedMetadata
import com.velvaro.einsanya.ffmpeg.BfHomeComponent

class BfCardRichMediaDemoFragment : SRecyclerArrayAdapter<BfHomeComponent>() {
    /**
     * Stays null until cameraXMixedModelBlockList is called, and clicks are ignored while it is
     * null.
     */
    private var listener: OnClickListener? = null

    /**
     * 设置点击监听器
     *
     * @param l 监听器
     */
    fun cameraXMixedModelBlockList(l: OnClickListener?) {
        this.listener = l
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BfHomeComponent> {
        // Uses the generated binding's three-argument inflate with parent, without attaching.
        val binding = ProtonmailDubaBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return statusBarLightMode(binding)
    }

    inner class statusBarLightMode(var binding: ProtonmailDubaBinding) :
        BaseViewHolder<BfHomeComponent>(binding.rootLayout) {
        override fun bindData(data: BfHomeComponent, position: Int) {
            super.bindData(data, position)
            binding.titleText.text = data.ambulant
            // iconImage is nullable in the binding, so the call is skipped when that view is
            // absent.
            binding.iconImage?.useCachedMetadata(data.overproud, 0)
            // Each bind replaces the previous click handler, so the reported position is the one
            // from the most recent bind.
            binding.rootLayout.setOnClickListener {
                // The listener is read when the click happens, so a listener set after binding
                // still receives clicks.
                if (listener != null) {
                    listener!!.onClick(position)
                }
            }
        }
    }

    /**
     * 点击监听器
     */
    interface OnClickListener {
        /**
         * 点击事件
         *
         * @param position 点击项 position
         */
        fun onClick(position: Int)
    }
}
