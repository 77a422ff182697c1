/*
 * Shows a list of FileBean items through the inner holder class. For each item the holder passes
 * the file's URI or path to useCachedMetadata, depending on the Android version. It also hides or
 * shows binding.a by media type, picks one of two image names from the item's isChoose flag, and
 * reports taps with the item's position. Taps go to a single OnClickListener stored in the adapter
 * by cameraXMixedModelBlockList. The holder reads that field at click time, so the listener can be
 * set or replaced after rows are bound.
 */
package com.velvaro.einsanya.scuttler.webbrowser

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixteren.wang.common.impl.OnFastClickListener
import com.ixteren.wang.media.model.FileBean
import com.ixteren.wang.srecyclerview.adapter.BaseViewHolder
import com.ixteren.wang.srecyclerview.adapter.SRecyclerArrayAdapter
import com.velvaro.einsanya.databinding.IdentityscopeThursBinding
import com.velvaro.einsanya.dataprovider.useCachedMetadata

class BfCronetEngine: SRecyclerArrayAdapter<FileBean>() {

    /**
     * Stays null until cameraXMixedModelBlockList is called, and taps made before then are
     * dropped.
     */
    private var clickListener: OnClickListener? = null

    fun cameraXMixedModelBlockList(onClickListener: OnClickListener?) {
        clickListener = onClickListener
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<FileBean> {
        val binding = IdentityscopeThursBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return statusBarLightMode(binding)
    }

    interface OnClickListener {
        fun onClick(position: Int)
    }

    inner class statusBarLightMode(binding: IdentityscopeThursBinding) : BaseViewHolder<FileBean>(binding.a) {
        var binding = binding
        override fun bindData(data: FileBean, position: Int) {
            super.bindData(data, position)
            // From Android 10 on the media is loaded through its content URI instead of the file path
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                binding.d?.let {
                    it.useCachedMetadata(data.fileUri)
                }
            } else {
                binding.d?.let {
                    it.useCachedMetadata(data.filePath)
                }
            }
            // Only the exact string "video" hides it, and any other type value leaves it visible.
            if (data.type == "video") {
                binding.a.visibility = View.GONE
            } else {
                binding.a.visibility = View.VISIBLE
            }

            // This is rerun on every bind, so flipping isChoose and rebinding the row switches
            // between the two images.
            binding.b.getTotalSpaceChange(if (data.isChoose) {
                "mozzarella_listrones_segui.png"
            } else {
                "incompatibile_sneak_shayga.png"
            })

            // A fresh listener is attached on each bind, so the captured position always matches
            // the item currently shown in this recycled row.
            binding.a.setOnClickListener(object : OnFastClickListener() {
                override fun onClickView(v: View) {
                    if (clickListener != null) {
                        clickListener!!.onClick(position)
                    }
                }
            })
        }
    }
}
