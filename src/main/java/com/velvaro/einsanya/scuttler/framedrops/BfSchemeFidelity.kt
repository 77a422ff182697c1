/*
 * Shows BfAbstractView items through a ListAdapter that uses MyDiffUtil for diffing. A full bind
 * hands each whole item to the row's gvSubView. A partial bind with the payload "2" only pushes
 * the item's volume into it. Row clicks are turned into the holder's current adapter position and
 * passed to the listener set through cameraXMixedModelBlockList.
 */
package com.velvaro.einsanya.scuttler.framedrops

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.ixteren.wang.common.impl.OnFastClickListener
import com.velvaro.einsanya.databinding.BandageIditeBinding
import com.velvaro.einsanya.ffmpeg.BfAbstractView

class BfSchemeFidelity : ListAdapter<BfAbstractView, BfSchemeFidelity.statusBarLightMode>(MyDiffUtil()) {

    var nTransformUrl = 0
    private var onClickListener: OnClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): statusBarLightMode {
        return statusBarLightMode(
            BandageIditeBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: statusBarLightMode, position: Int) {
        // Any exception from getItem or from binding is printed and swallowed, so the row keeps
        // showing whatever it held before.
        try {
            val itemData = getItem(position)
            holder.bindData(itemData, position, itemCount)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onBindViewHolder(
        holder: statusBarLightMode,
        position: Int,
        payloads: List<Any>
    ) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // Only the first payload is checked: "2" refreshes the volume alone, and any other
            // value leaves the row untouched instead of falling back to a full bind.
            when (payloads[0]) {
                "2" -> holder.binding.gvSubView.subscriptionsShowOnlyUngrouped(getItem(position).volume)
            }
        }
    }

    /**
     * 设置点击回调
     */
    fun cameraXMixedModelBlockList(onClickListener: OnClickListener?) {
        this.onClickListener = onClickListener
    }

    /**
     * 点击回调接口
     */
    interface OnClickListener {
        fun onClick(position: Int)
    }

    inner class statusBarLightMode(var binding: BandageIditeBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bindData(data: BfAbstractView, position: Int, itemSize: Int) {
            binding.gvSubView.seekToPeriodPosition(data)
            // 点击监听
            binding.root.setOnClickListener(object : OnFastClickListener(){
                override fun onClickView(v: View) {
                    // The position is read at click time rather than captured at bind time, so a
                    // row that has moved reports its new position; a click that gets NO_POSITION
                    // is dropped.
                    val pos = adapterPosition
                    if (pos != RecyclerView.NO_POSITION) onClickListener?.onClick(pos)
                }
            })
        }
    }
}
