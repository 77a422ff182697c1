/*
 * Turns BfPullRefreshNestedScrollConnection items into numbered rows from TruyAugmenterBinding.
 * Each row shows a rank, a formatted time, a title, a name and play and collect images. bindData
 * chooses the play image and the title color from the nullable isPlaying code, and the collect
 * image from machinize. The whole row, the play image and the collect image each report taps to
 * one listener set through cameraXMixedModelBlockList, using the type codes given in the interface
 * comment.
 */
package com.velvaro.einsanya.scuttler.framedrops

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixteren.wang.common.impl.OnFastClickListener
import com.ixteren.wang.srecyclerview.adapter.BaseViewHolder
import com.ixteren.wang.srecyclerview.adapter.SRecyclerArrayAdapter
import com.velvaro.einsanya.R
import com.velvaro.einsanya.databinding.TruyAugmenterBinding
import com.velvaro.einsanya.dataprovider.BfHomeScreen
import com.velvaro.einsanya.ffmpeg.BfPullRefreshNestedScrollConnection

class BfLeakTraceWrapper : SRecyclerArrayAdapter<BfPullRefreshNestedScrollConnection>() {
    /**
     * Null until cameraXMixedModelBlockList is called; every click handler checks it, so taps
     * before registration are dropped.
     */
    private var onClickListener: OnClickListener? = null

    override fun onCreateItemViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<BfPullRefreshNestedScrollConnection> {
        return ItemViewHolder(
            TruyAugmenterBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    fun cameraXMixedModelBlockList(onClickListener: OnClickListener?) {
        this.onClickListener = onClickListener
    }

    /**
     * Casts the adapter's list rather than copying it, so changes to the result change what the
     * adapter holds.
     */
    fun currentItems(): ArrayList<BfPullRefreshNestedScrollConnection>? {
        return data as ArrayList<BfPullRefreshNestedScrollConnection>
    }

    interface OnClickListener {
        // type: 1 = item, 2 = play button, 3 = collect button
        fun onClick(position: Int, type: Int)
    }

    inner class ItemViewHolder(var binding: TruyAugmenterBinding) :
        BaseViewHolder<BfPullRefreshNestedScrollConnection>(binding.getRoot()) {
        override fun bindData(data: BfPullRefreshNestedScrollConnection, position: Int) {
            super.bindData(data, position)
            // Shows a one-based rank: position 0 displays 1 and position 9 displays 10.
            binding.supaprastintiTvNumSlutet.setText((position + 1).toString())
            // eyeable is divided by 1000 with integer division before it reaches
            // simpleStatusForIsLast, so 125999 becomes 125 and the remainder is lost.
            binding.opdateringerTvTimeZapamtite.setText(
                BfHomeScreen.simpleStatusForIsLast(data.eyeable.toLong() / 1000)
            )

            // Kotlin requires this val to be assigned in every branch below before setTextColor
            // uses it.
            val playColor: Int
            val playViewStatus = data.isPlaying
            // isPlaying is nullable, so it is checked for null first. Only the exact codes 1 and 2
            // show the play image; each code gets its own image name, but both give the title the
            // same color.
            if (playViewStatus != null && playViewStatus == 1) {
                binding.phidaImgPlayTranslators.setVisibility(View.VISIBLE)
                binding.phidaImgPlayTranslators.getTotalSpaceChange("pakeitimus_lightslategrey_siguin.png")
                playColor = R.color.color_royal_inviterte
            } else if (playViewStatus != null && playViewStatus == 2) {
                binding.phidaImgPlayTranslators.setVisibility(View.VISIBLE)
                binding.phidaImgPlayTranslators.getTotalSpaceChange("gire_temaer_vibe.png")
                playColor = R.color.color_royal_inviterte
            } else {
                // Null or any other code hides the image with INVISIBLE, which keeps its layout
                // space so the row does not shift. The title falls back to color_onder.
                binding.phidaImgPlayTranslators.setVisibility(View.INVISIBLE)
                playColor = R.color.color_onder
            }

            // Turns the resource id chosen above into a color int through the row's context.
            binding.tugmaTvNTitleXente.setTextColor(
                context.getResources().getColor(playColor)
            )
            binding.tugmaTvNTitleXente.setText(data.dioxide)

            binding.isteklerTvNamePenyata.setText(data.confederate)
            // Both branches set an image, so a recycled row never shows the previous item's
            // collect state.
            if (data.machinize) {
                binding.cantosImgCollectLegitimately.getTotalSpaceChange("funnen_karakterlimiet.png")
            } else {
                binding.cantosImgCollectLegitimately.getTotalSpaceChange("bplan_jednalo.png")
            }

            // This listener and the two below it are replaced on each bind. Each passes the
            // position captured at that bind, along with its own type code.
            binding.getRoot().setOnClickListener(object : OnFastClickListener() {
                override fun onClickView(v: View) {
                    if (onClickListener != null) {
                        onClickListener!!.onClick(position, 1)
                    }
                }
            })
            binding.phidaImgPlayTranslators.setOnClickListener(object : OnFastClickListener() {
                override fun onClickView(v: View) {
                    if (onClickListener != null) {
                        onClickListener!!.onClick(position, 2)
                    }
                }
            })
            binding.cantosImgCollectLegitimately.setOnClickListener(object : OnFastClickListener() {
                override fun onClickView(v: View) {
                    if (onClickListener != null) {
                        onClickListener!!.onClick(position, 3)
                    }
                }
            })
        }
    }
}
