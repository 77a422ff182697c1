/*
 * Shows BfListWidget records as rows of the zyskiem_notere layout, with an avatar, a name and an
 * id line. As in BfCallbackBinder, onCreateItemViewHolder finds three child views by hand, wraps
 * them in a ZyskiemNotereBinding and gives that to an ItemViewHolder. bindData fills these views
 * for each record. Tapping a row opens BfRequestLoggingListenerActivity with the record's tanghan
 * as the userId extra.
 */
package com.velvaro.einsanya.scuttler.methods

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import cn.rongcloud.xcrash.a_2
import com.makeramen.roundedimageview.RoundedImageView
import com.ixteren.wang.common.compat.AppCompat
import com.ixteren.wang.common.impl.OnFastClickListener
import com.ixteren.wang.srecyclerview.adapter.BaseViewHolder
import com.ixteren.wang.srecyclerview.adapter.SRecyclerArrayAdapter
import com.velvaro.einsanya.R
import com.velvaro.einsanya.databinding.ZyskiemNotereBinding
import com.velvaro.einsanya.dataprovider.useCachedMetadata
import com.velvaro.einsanya.ffmpeg.BfListWidget
import com.velvaro.einsanya.jackson.itemclick.BfRequestLoggingListenerActivity

class BfFileOpenMode : SRecyclerArrayAdapter<BfListWidget>() {
    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BfListWidget> {
        // viewType is ignored, so every row is inflated from the same layout without being
        // attached to the parent.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.zyskiem_notere, parent, false)
        // Look up every child view; the id of the first missing one is reported
        var id = R.id.docelowyTvIdAcadou
        val tvId = ViewBindings.findChildViewById<TextView>(view, id)
        if (tvId != null) {
            id = R.id.erenImgAvatarUnpredictable
            val imgAvatar = ViewBindings.findChildViewById<RoundedImageView>(view, id)
            if (imgAvatar != null) {
                id = R.id.isteklerTvNamePenyata
                val tvName = ViewBindings.findChildViewById<TextView>(view, id)
                if (tvName != null) {
                    // The cast requires the layout root to be a LinearLayout. Any other root
                    // throws ClassCastException here.
                    val binding = ZyskiemNotereBinding(view as LinearLayout, tvId, imgAvatar, tvName)
                    return ItemViewHolder(binding)
                }
            }
        }
        // This line is reached only after a lookup returned null. For example, if tvName is
        // missing, id still holds isteklerTvNamePenyata, and that resource name goes into the
        // message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    inner class ItemViewHolder(var binding: ZyskiemNotereBinding) : BaseViewHolder<BfListWidget>(
        binding.root
    ) {
        /**
         * Runs on every rebind of a recycled holder, so the row click listener set below replaces
         * the one from the previous record.
         */
        override fun bindData(data: BfListWidget, position: Int) {
            super.bindData(data, position)
            if (binding.erenImgAvatarUnpredictable != null) {
                binding.erenImgAvatarUnpredictable.useCachedMetadata(data.zoomimic)
            }
            binding.isteklerTvNamePenyata.text = data.spongeous
            // The kCopyTable string, keratometer and the id TextView are handed to a_2.v. Nothing
            // else in this adapter writes to docelowyTvIdAcadou.
            a_2.v(context.getString(R.string.kCopyTable), data.keratometer, binding.docelowyTvIdAcadou)
            binding.root.setOnClickListener(object : OnFastClickListener() {
                override fun onClickView(v: View) {
                    AppCompat.startActivities(
                        context, Intent(context, BfRequestLoggingListenerActivity::class.java).putExtra(
                            "userId",
                            data?.tanghan
                        )
                    )
                }
            })
        }
    }
}
