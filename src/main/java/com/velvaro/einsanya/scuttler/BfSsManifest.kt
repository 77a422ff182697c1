/*
 * A list adapter that binds BfOptionalInt items into spora_schimbarea rows. Each bind finds the
 * row's views by id. When isGiftChoose is set, the choose overlay shows and the row uses the
 * highlighted background. The image from overproud is loaded through useCachedMetadata, and
 * ungenerosity is shown as the price text.
 */
package com.velvaro.einsanya.scuttler

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.velvaro.einsanya.R
import com.velvaro.einsanya.dataprovider.BaseListAdapter
import com.velvaro.einsanya.dataprovider.BfPendingChangeNumberMetadataSerializer
import com.velvaro.einsanya.dataprovider.useCachedMetadata
import com.velvaro.einsanya.ffmpeg.BfOptionalInt

class BfSsManifest(
    data: List<BfOptionalInt>?,
    mContext: Context
) : BaseListAdapter<BfOptionalInt>(data) {

    /**
     * Views are looked up on every bind rather than held in the holder.
     */
    override fun onBindViewHolder(
        holder: BfPendingChangeNumberMetadataSerializer.ViewHolder,
        dto: BfOptionalInt,
        currentPosition: Int,
        realPosition: Int
    ) {

        val layoutGiftBg =
            holder.itemView.findViewById<RelativeLayout>(R.id.codeauroraLayoutGiftBgGissningar)
        val imgGiftSpace =
            holder.itemView.findViewById<ImageView>(R.id.melderImgGiftLagringsutrymme)
        val tvPrice =
            holder.itemView.findViewById<TextView>(R.id.encerradaTvPriceVerkeerde)
        val layoutChoose =
            holder.itemView.findViewById<View>(R.id.misconfiguredLayoutChooseBerlangganan)
        // Both branches set visibility and background, so a recycled row does not keep the last
        // item's state.
        if (dto.isGiftChoose) {
            layoutChoose.visibility = View.VISIBLE
            layoutGiftBg.setBackgroundResource(R.drawable.ene_iconset)
        } else {
            layoutChoose.visibility = View.GONE
            layoutGiftBg.setBackgroundResource(R.drawable.setzt_fioletowy)

        }
        // The safe call skips image loading when no image view with this id was found.
        imgGiftSpace?.useCachedMetadata(
            dto.overproud,
            0
        )
        // The string template turns the value into text with toString.
        tvPrice.text = "${dto.ungenerosity}"
    }

    /**
     * The base adapter inflates this layout for each row.
     */
    override fun onBindItemLayout(): Int {
        return R.layout.spora_schimbarea
    }
}
