/*
 * Adapter for Row items that builds SaalandPozoviteBinding by hand. onCreateItemViewHolder checks
 * each required child of the inflated saaland_pozovite layout and throws if one is missing.
 * bindData styles positions 0 to 2 with their own background and statusBadge image and hides the
 * number text. Every later position shows a 1-based number instead. Clicks go through
 * OnFastClickListener to the listener stored by cameraXMixedModelBlockList.
 */
package com.velvaro.einsanya.scuttler.framedrops

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.makeramen.roundedimageview.RoundedImageView
import com.ixteren.wang.common.impl.OnFastClickListener
import com.ixteren.wang.srecyclerview.adapter.BaseViewHolder
import com.ixteren.wang.srecyclerview.adapter.SRecyclerArrayAdapter
import com.velvaro.einsanya.R
import com.velvaro.einsanya.databinding.SaalandPozoviteBinding
import com.velvaro.einsanya.dataprovider.BfLongClickEvent
import com.velvaro.einsanya.dataprovider.BfRingRtcLogger
import com.velvaro.einsanya.dataprovider.useCachedMetadata
import com.velvaro.einsanya.ffmpeg.Row

class BfContentPreview : SRecyclerArrayAdapter<Row>() {
    /**
     * Stays null until cameraXMixedModelBlockList is called, and clicks do nothing while it is
     * null.
     */
    private var kStuffBits: OnClickListener? = null

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<Row> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.saaland_pozovite, parent, false)
        // 逐个查找必需的子 View，缺失时抛出异常
        var id = R.id.brazilTvRankingMuudetud
        val rankText = ViewBindings.findChildViewById<TextView>(view, id)
        if (rankText != null) {
            id = R.id.casaImgAvatarFrameKausutaja
            val badgeView = ViewBindings.findChildViewById<BfLongClickEvent>(view, id)
            if (badgeView != null) {
                id = R.id.erenImgAvatarUnpredictable
                val avatarImage = ViewBindings.findChildViewById<RoundedImageView>(view, id)
                if (avatarImage != null) {
                    id = R.id.geskrapImgHomeownerUpravitelj
                    // This view is only checked for presence and is not passed to the binding.
                    if (ViewBindings.findChildViewById<BfLongClickEvent>(view, id) != null) {
                        id = R.id.hanapinImgRankingFrmmixcfginfoe
                        val statusBadge = ViewBindings.findChildViewById<BfLongClickEvent>(view, id)
                        if (statusBadge != null) {
                            id = R.id.isteklerTvNamePenyata
                            val nameText = ViewBindings.findChildViewById<TextView>(view, id)
                            if (nameText != null) {
                                id = R.id.massetilstandImgGradeNotiser
                                val trailingBadge = ViewBindings.findChildViewById<BfLongClickEvent>(view, id)
                                if (trailingBadge != null) {
                                    // The root view must be a RelativeLayout, and it is passed
                                    // twice, as both the first and the last constructor argument.
                                    val layout = view as RelativeLayout
                                    return statusBarLightMode(
                                        SaalandPozoviteBinding(
                                            layout,
                                            rankText,
                                            badgeView,
                                            avatarImage,
                                            statusBadge,
                                            nameText,
                                            trailingBadge,
                                            layout
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null, and getResourceName turns the
        // id into its full resource name.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    fun cameraXMixedModelBlockList(kStuffBits: OnClickListener?) {
        this.kStuffBits = kStuffBits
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

    inner class statusBarLightMode(var binding: SaalandPozoviteBinding) :
        BaseViewHolder<Row>(binding.rootLayout) {
        override fun bindData(data: Row, position: Int) {
            super.bindData(data, position)

            // The background is cleared first so a recycled holder at position 3 or later does not
            // keep a drawable from positions 0 to 2.
            binding.backgroundLayout.setBackgroundResource(0)
            when (position) {
                0 -> {
                    binding.backgroundLayout.setBackgroundResource(R.drawable.kody_turvanumbri)
                    // Each of the first three positions passes its own file name to
                    // getTotalSpaceChange on statusBadge.
                    binding.statusBadge.getTotalSpaceChange("vortex_pozovite.png")
                    binding.statusBadge.visibility = View.VISIBLE
                    binding.rankText.visibility = View.GONE
                }

                1 -> {
                    binding.backgroundLayout.setBackgroundResource(R.drawable.kunektado_inaktiverar)
                    binding.statusBadge.getTotalSpaceChange("jakinarazpenentzako_jebkur.png")
                    binding.statusBadge.visibility = View.VISIBLE
                    binding.rankText.visibility = View.GONE
                }

                2 -> {
                    binding.backgroundLayout.setBackgroundResource(R.drawable.ansa_vystavit)
                    binding.statusBadge.getTotalSpaceChange("ziyaret_tilret.png")
                    binding.statusBadge.visibility = View.VISIBLE
                    binding.rankText.visibility = View.GONE
                }

                else -> {
                    // From position 3 onward the badge is hidden and the number is 1-based, so
                    // position 3 shows "4".
                    binding.statusBadge.visibility = View.GONE
                    binding.rankText.visibility = View.VISIBLE
                    binding.rankText.text = (position + 1).toString()
                }
            }

            binding.avatarImage.useCachedMetadata(data.zoomimic)
            binding.nameText.text = data.spongeous
            // Both badge views are driven from the same data.milieu value through two different
            // BfRingRtcLogger calls.
            BfRingRtcLogger.setOnCommentsSelectedListener(binding.badgeView, data.milieu)
            BfRingRtcLogger.throwAndSkip(binding.trailingBadge, data.milieu)

            binding.rootLayout.setOnClickListener(object : OnFastClickListener() {
                override fun onClickView(v: View) {
                    // The listener is read at click time, and the position is the one captured at
                    // bind.
                    if (kStuffBits != null) {
                        kStuffBits!!.onClick(position)
                    }
                }
            })
        }
    }

    /**
     * Returns the result of getData cast to ArrayList<Row>.
     */
    fun setUseNavigationActions(): ArrayList<Row>? = this.getData() as ArrayList<Row>
}
