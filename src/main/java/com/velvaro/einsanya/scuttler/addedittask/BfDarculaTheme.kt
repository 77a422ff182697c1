/*
 * Shows BfColorPickerPreference items as cards with a background, avatar, name, address, a count,
 * an optional icon and an SVGA animation. onCreateItemViewHolder checks each required child before
 * building the binding. The adapter starts the animation when a row's view is attached to the
 * window and stops it when the row is recycled. Row taps go to an optional OnClickListener, set
 * through cameraXMixedModelBlockList, along with the position captured at bind time. The items
 * property exposes the base adapter's data list.
 */
package com.velvaro.einsanya.scuttler.addedittask

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.makeramen.roundedimageview.RoundedImageView
import com.opensource.svgaplayer.SVGAImageView
import com.ixteren.wang.srecyclerview.adapter.BaseViewHolder
import com.ixteren.wang.srecyclerview.adapter.SRecyclerArrayAdapter
import com.velvaro.einsanya.R
import com.velvaro.einsanya.databinding.MoodPiltiBinding
import com.velvaro.einsanya.dataprovider.BfAppBarOverlay
import com.velvaro.einsanya.dataprovider.BfLongClickEvent
import com.velvaro.einsanya.dataprovider.useCachedMetadata
import com.velvaro.einsanya.ffmpeg.BfColorPickerPreference

class BfDarculaTheme : SRecyclerArrayAdapter<BfColorPickerPreference>() {
    override fun onCreateItemViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<BfColorPickerPreference> {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.mood_pilti, parent, false)
        // Each required child is looked up in turn; id holds the first one that is missing
        var id = R.id.comspositingLayoutBgYikes
        if (ViewBindings.findChildViewById<RelativeLayout>(view, id) != null) {
            id = R.id.erenImgAvatarUnpredictable
            val imgAvatar = ViewBindings.findChildViewById<RoundedImageView>(view, id)
            if (imgAvatar != null) {
                id = R.id.hurtigmodusImgLeaveSoitetaanko
                val imgLeave = ViewBindings.findChildViewById<BfLongClickEvent>(view, id)
                if (imgLeave != null) {
                    id = R.id.isteklerTvNamePenyata
                    val tvName = ViewBindings.findChildViewById<TextView>(view, id)
                    if (tvName != null) {
                        id = R.id.navendaTvAddressAplikacijom
                        val tvAddress = ViewBindings.findChildViewById<TextView>(view, id)
                        if (tvAddress != null) {
                            id = R.id.skirtaTvHotProprie
                            val tvHot = ViewBindings.findChildViewById<TextView>(view, id)
                            if (tvHot != null) {
                                id = R.id.uniquelyImgBgHapjen
                                val imgBg = ViewBindings.findChildViewById<RoundedImageView>(view, id)
                                if (imgBg != null) {
                                    id = R.id.zahtevanSvgImgLiveParcheada
                                    val svgImgLive =
                                        ViewBindings.findChildViewById<SVGAImageView>(view, id)
                                    if (svgImgLive != null) {
                                        // The cast requires the root of mood_pilti to be a
                                        // ConstraintLayout.
                                        val binding = MoodPiltiBinding(
                                            view as ConstraintLayout, imgAvatar, imgLeave, tvName,
                                            tvAddress, tvHot, imgBg, svgImgLive
                                        )
                                        return ViewHolder(binding)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null, and id then holds that view's id. For
        // example, if tvName is missing, id equals isteklerTvNamePenyata and the message names it.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(id)
        )
    }

    /**
     * The view is found by id on every attach. The safe call skips rows without it, so animation
     * runs only while the row is attached.
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder<BfColorPickerPreference>) {
        super.onViewAttachedToWindow(holder)
        holder.itemView.findViewById<SVGAImageView>(R.id.zahtevanSvgImgLiveParcheada)
            ?.startAnimation()
    }

    /**
     * Stopping here keeps a recycled row's animation from running while it waits for reuse.
     */
    override fun onViewRecycled(holder: BaseViewHolder<BfColorPickerPreference>) {
        super.onViewRecycled(holder)
        holder.itemView.findViewById<SVGAImageView>(R.id.zahtevanSvgImgLiveParcheada)
            ?.stopAnimation()
    }

    interface OnClickListener {
        fun onClick(position: Int)
    }

    /**
     * This stays null until it is set, and taps are then ignored.
     */
    private var clickListener: OnClickListener? = null
    /**
     * Passing null removes the current listener.
     */
    fun cameraXMixedModelBlockList(clickListener: OnClickListener?) {
        this.clickListener = clickListener
    }

    /**
     * This is the base adapter's own list, not a copy, so changes to it change the adapter's data.
     * It throws ClassCastException if that list is not an ArrayList.
     */
    val items: ArrayList<BfColorPickerPreference>
        get() = data as ArrayList<BfColorPickerPreference>


    inner class ViewHolder(var binding: MoodPiltiBinding) :
        BaseViewHolder<BfColorPickerPreference>(binding.root) {
        override fun bindData(data: BfColorPickerPreference, position: Int) {
            super.bindData(data, position)
            // Every bind passes the SVGA view and this asset path to a new BfAppBarOverlay.
            BfAppBarOverlay().isLambdaInvoke(
                context,
                binding.zahtevanSvgImgLiveParcheada,
                "anim/turcoaz_dictumst_pepe.svga"
            )
            // The position reported is the one this bind received. If rows move without a rebind,
            // the listener still reports that older value.
            binding.root.setOnClickListener {
                if (clickListener != null) {
                    clickListener!!.onClick(position)
                }
            }
            // The background and the avatar both load the same hemimorphic.zoomimic source.
            binding.uniquelyImgBgHapjen.useCachedMetadata(data.hemimorphic.zoomimic)
            binding.isteklerTvNamePenyata.text = data.hemimorphic.spongeous
            binding.navendaTvAddressAplikacijom.text = data.hemimorphic.viscerocranium
            binding.erenImgAvatarUnpredictable.useCachedMetadata(data.hemimorphic.zoomimic)
            // seraphim is shown through toString, so a number such as 42 appears as "42".
            binding.skirtaTvHotProprie.text = data.seraphim.toString()
            // The icon appears only for a positive imparadise value. A value of 0 or below sets it
            // to GONE, which also frees its space in the layout.
            if (data.imparadise > 0) {
                binding.hurtigmodusImgLeaveSoitetaanko.visibility = View.VISIBLE
            } else {
                binding.hurtigmodusImgLeaveSoitetaanko.visibility = View.GONE
            }
        }
    }
}
