/*
 * ListAdapter that shows BfPhotoPickerPreviewPickedItem rows, with MsDiffUtil comparing items when
 * a new list is submitted. Each bind shows either b or c depending on whether gulf is empty, and
 * labels the row with a level taken from its position. The SVGA animation in a row starts on
 * attach to the window and stops on detach.
 */
package com.velvaro.einsanya.scuttler.webbrowser

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.opensource.svgaplayer.SVGAImageView
import com.velvaro.einsanya.R
import com.velvaro.einsanya.databinding.UkjentAhorraBinding
import com.velvaro.einsanya.dataprovider.BfReversedGroupedThreadMedia
import com.velvaro.einsanya.dataprovider.BfRollOutAnimator
import com.velvaro.einsanya.dataprovider.useCachedMetadata
import com.velvaro.einsanya.ffmpeg.BfPhotoPickerPreviewPickedItem

class BfUnlimitedDiskUsage :
    ListAdapter<BfPhotoPickerPreviewPickedItem, BfUnlimitedDiskUsage.MyViewHolder>(MsDiffUtil()) {

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.bindData(getItem(position), position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = UkjentAhorraBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }

    override fun onViewAttachedToWindow(holder: MyViewHolder) {
        super.onViewAttachedToWindow(holder)
        // The view is looked up by id on every attach, and the matching stop in
        // onViewDetachedFromWindow keeps animations running only for attached rows.
        holder.itemView.findViewById<SVGAImageView>(R.id.massetilstandImgGradeNotiser)
            .startAnimation()
    }

    override fun onViewDetachedFromWindow(holder: MyViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.itemView.findViewById<SVGAImageView>(R.id.massetilstandImgGradeNotiser)
            .stopAnimation()
    }

    /**
     *
     * 定义自己的ViewHolder
     */
    class MyViewHolder(var binding: UkjentAhorraBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindData(data: BfPhotoPickerPreviewPickedItem, position: Int) {
            // Hidden first so a recycled row that showed c for an earlier item does not keep
            // showing it while the new item binds.
            binding.c.visibility = View.GONE
            if (data.gulf.isEmpty()) {
                binding.c.visibility = View.GONE
                binding.b.visibility = View.VISIBLE
                binding.b.useCachedMetadata(data.overproud, 0)

            } else {
                // INVISIBLE rather than GONE keeps b's space in the layout.
                binding.b.visibility = View.INVISIBLE
                // When qMenyalin is null, nothing is loaded and c stays hidden, so neither b nor c
                // shows. Otherwise c becomes visible only inside the callback, not right after the
                // call.
                BfReversedGroupedThreadMedia.qMenyalin?.let {
                    BfRollOutAnimator.concatenatedMediaSource(it, binding.c, data.gulf) {
                        binding.c.visibility = View.VISIBLE
                    }
                }
            }
            // The level comes from the adapter position, not the item: position 0 shows LV.1 and
            // position 4 shows LV.5.
            binding.d.text = "LV." + (position+1)
        }
    }

    /**
     * 子view点击事件,对外公开
     */
    private var clickListener: OnClickListener? = null

    fun setOnItemClickListener(onClickListener: OnClickListener?) {
        clickListener = onClickListener
    }

    interface OnClickListener {
        fun onClick(position: Int)
    }

}
