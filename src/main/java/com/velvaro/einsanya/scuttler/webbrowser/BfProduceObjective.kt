/*
 * Adapter that turns each BfTextStoryTextWatcher into a list row. The holder's bindData fills the
 * text fields, picks backgrounds from the item's flags, and switches between two call controls. It
 * also attaches three click listeners that each receive the holder and the item. The adapter
 * starts the SVGA view's animation when a row is attached to the window and stops it when the row
 * is recycled.
 */
package com.velvaro.einsanya.scuttler.webbrowser

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.opensource.svgaplayer.SVGAImageView
import com.ixteren.wang.srecyclerview.adapter.BaseViewHolder
import com.ixteren.wang.srecyclerview.adapter.SRecyclerArrayAdapter
import com.velvaro.einsanya.R
import com.velvaro.einsanya.databinding.CellphoneOntgrendelBinding
import com.velvaro.einsanya.dataprovider.BfAppBarOverlay
import com.velvaro.einsanya.dataprovider.useCachedMetadata
import com.velvaro.einsanya.ffmpeg.BfTextStoryTextWatcher

class BfProduceObjective : SRecyclerArrayAdapter<BfTextStoryTextWatcher>() {

    /**
     * Each call inflates a fresh binding with attachToParent false, because RecyclerView adds the
     * row itself. viewType is ignored, so every row uses the same layout.
     */
    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BfTextStoryTextWatcher> = statusBarLightMode(
        CellphoneOntgrendelBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )

    /**
     * The holder keeps the binding so bindData can reach views without lookups. The click
     * listeners receive this holder and read its context.
     */
    inner class statusBarLightMode(var binding: CellphoneOntgrendelBinding)
        : BaseViewHolder<BfTextStoryTextWatcher>(binding.root) {

        override fun bindData(data: BfTextStoryTextWatcher, position: Int) {
            super.bindData(data, position)
            data.run {
                binding.uniquelyImgBgHapjen?.useCachedMetadata(zoomimic)
                // Both branches set a background, so a reused row never keeps the previous item's
                // drawable.
                if (apochromatic) {
                    binding.ziedojumiemViewTypeEmirates.setBackgroundResource(R.drawable.motivated_nokia)
                } else {
                    binding.ziedojumiemViewTypeEmirates.setBackgroundResource(R.drawable.pressione_ziedojumiem)
                }
                binding.isteklerTvNamePenyata.text = spongeous
                // toString() makes this plain text. A bare Int passed to setText would be looked
                // up as a string resource instead.
                binding.lrvkotdxpTvAgeViewable.text = helispot.toString()
                binding.atrasarseTvCityVerbraucht.text = viscerocranium


                // Every branch sets all three views' visibility, because a recycled row still
                // carries the state of the item it showed before.
                if (towable) {
                    binding.zablokujeImgCallReaditlater.visibility = View.GONE
                    binding.cypripediumSvgImgCallHieraan.visibility = View.VISIBLE
                    binding.oletuskuvakeImgCallFreeBubble.visibility = View.VISIBLE
                    // This runs on every bind where towable is true, so a reused row gets the
                    // asset again each time it shows such an item.
                    BfAppBarOverlay().isLambdaInvoke(
                        context,
                        binding.cypripediumSvgImgCallHieraan,
                        "anim/camada_sectioned.svga"
                    )
                } else {
                    binding.zablokujeImgCallReaditlater.visibility = View.VISIBLE
                    binding.cypripediumSvgImgCallHieraan.visibility = View.GONE
                    binding.oletuskuvakeImgCallFreeBubble.visibility = View.GONE
                }

                // Only 1 and 2 show a badge; any other value clears the background and hides it.
                if (opinion == 1) {
                    binding.profiilinimeksLrSexHoppa.setBackgroundResource(R.drawable.paggamit_frontowej)
                    binding.odkodujImgSexBeaming.visibility = View.VISIBLE
                    binding.odkodujImgSexBeaming.getTotalSpaceChange("sorra_nummeret_maxcode.png")
                } else if (opinion == 2) {
                    binding.profiilinimeksLrSexHoppa.setBackgroundResource(R.drawable.notiert_deflated)
                    binding.odkodujImgSexBeaming.visibility = View.VISIBLE
                    binding.odkodujImgSexBeaming.getTotalSpaceChange("quickaccesswallet_iletilerini_skeletonlabs.png")
                } else {
                    // A resource ID of 0 removes whatever background a previous item left on this
                    // view.
                    binding.profiilinimeksLrSexHoppa.setBackgroundResource(0)
                    binding.odkodujImgSexBeaming.visibility = View.GONE
                }

                // Listeners are rebuilt on every bind so they capture the current item; a reused
                // row would otherwise act on the item it showed earlier.
                binding.root.setOnClickListener(
                    UserDetailClickListener(this@statusBarLightMode, this)
                )
                // The animated view leads to CallPermissionClickListener and the static one to
                // VoiceCallClickListener. Both ask for the same permission set.
                binding.cypripediumSvgImgCallHieraan.setOnClickListener(
                    CallPermissionClickListener(this@statusBarLightMode, this)
                )
                binding.zablokujeImgCallReaditlater.setOnClickListener(
                    VoiceCallClickListener(this@statusBarLightMode, this)
                )
            }
        }
    }

    /**
     * The view is found by ID on any holder. The safe call skips rows whose layout lacks it, so
     * rows shown with towable false still get startAnimation even though the view is GONE.
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder<BfTextStoryTextWatcher>) {
        super.onViewAttachedToWindow(holder)
        holder.itemView.findViewById<SVGAImageView>(R.id.cypripediumSvgImgCallHieraan)
            ?.startAnimation()
    }

    /**
     * Stopping here pairs with the start in onViewAttachedToWindow, so a row waiting in the
     * recycled pool is not left animating.
     */
    override fun onViewRecycled(holder: BaseViewHolder<BfTextStoryTextWatcher>) {
        super.onViewRecycled(holder)
        holder.itemView.findViewById<SVGAImageView>(R.id.cypripediumSvgImgCallHieraan)
            ?.stopAnimation()
    }
}
