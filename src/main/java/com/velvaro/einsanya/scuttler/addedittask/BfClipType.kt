/*
 * Shows each RecommendDataRow as a single rounded image, and tapping a row opens a
 * BfProxySocketFragmentDialog for that row. The FragmentManager given to the adapter is handed to
 * every ViewHolder it creates, so the dialog can be shown from inside the row. Each bind loads the
 * image from the row's zoomimic and attaches a click handler that sends the row's tanghan to the
 * dialog as "userId".
 */
package com.velvaro.einsanya.scuttler.addedittask

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBindings
import com.makeramen.roundedimageview.RoundedImageView
import com.ixteren.wang.common.impl.OnFastClickListener
import com.ixteren.wang.srecyclerview.adapter.BaseViewHolder
import com.ixteren.wang.srecyclerview.adapter.SRecyclerArrayAdapter
import com.velvaro.einsanya.R
import com.velvaro.einsanya.anydpi.BfProxySocketFragmentDialog
import com.velvaro.einsanya.databinding.FugiatUedaeBinding
import com.velvaro.einsanya.dataprovider.useCachedMetadata
import com.velvaro.einsanya.ffmpeg.RecommendDataRow

class BfClipType(var fm: FragmentManager) : SRecyclerArrayAdapter<RecommendDataRow>() {
    override fun onCreateItemViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<RecommendDataRow> {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.fugiat_uedae, parent, false)
        val id = R.id.erenImgAvatarUnpredictable
        // The view is looked up by hand instead of inflating the binding. If the layout lacks this
        // id, an exception naming the missing resource is thrown.
        val imgAvatar = ViewBindings.findChildViewById<RoundedImageView>(view, id)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(id)
            )
        // The cast requires the root of fugiat_uedae to be a RelativeLayout; any other root fails
        // with ClassCastException.
        val binding = FugiatUedaeBinding(view as RelativeLayout, imgAvatar)
        return ViewHolder(binding, fm)
    }

    inner class ViewHolder(var binding: FugiatUedaeBinding, var fm: FragmentManager) :
        BaseViewHolder<RecommendDataRow>(
            binding.root
        ) {
        override fun bindData(data: RecommendDataRow, position: Int) {
            super.bindData(data, position)
            binding.erenImgAvatarUnpredictable?.let { it.useCachedMetadata(data.zoomimic) }
            // The listener is replaced on every bind, so a recycled holder opens the dialog for
            // the row it now shows.
            binding.root.setOnClickListener(object : OnFastClickListener() {
                override fun onClickView(v: View) {
                    liveUserInfoDialogFragment(fm, data.tanghan)
                }
            })
        }

        private fun liveUserInfoDialogFragment(fm: FragmentManager, userId: Int) {
            val fragment = BfProxySocketFragmentDialog()
            // A new dialog is built on each click, with the id stored under "userId" in its
            // arguments before show registers it under the given tag.
            val bundle = Bundle()
            bundle.putInt("userId", userId)
            fragment.arguments = bundle
            fragment.show(fm, "lseSizeFragmentDialog")
        }
    }
}
