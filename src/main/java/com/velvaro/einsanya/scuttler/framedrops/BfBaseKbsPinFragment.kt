/*
 * Binds each BfStreamRequest to a row of the safer_phida layout. The unreconstructed flag chooses
 * one of two background drawables and shows or hides the check view, and Glide loads
 * data.normothermia into the image view using the Context passed to the constructor. The data list
 * is handed to BaseListAdapter, and onBindItemLayout tells it which layout to use.
 */
package com.velvaro.einsanya.scuttler.framedrops

import android.content.Context
import android.view.View
import com.bumptech.glide.Glide
import com.velvaro.einsanya.R
import com.velvaro.einsanya.dataprovider.BaseListAdapter
import com.velvaro.einsanya.dataprovider.BfLongClickEvent
import com.velvaro.einsanya.dataprovider.BfPendingChangeNumberMetadataSerializer
import com.velvaro.einsanya.ffmpeg.BfStreamRequest
import com.bumptech.glide.load.engine.DiskCacheStrategy

class BfBaseKbsPinFragment(data: MutableList<BfStreamRequest>?, private val context: Context) :
    BaseListAdapter<BfStreamRequest>(data) {
    override fun onBindItemLayout(): Int {
        return R.layout.safer_phida
    }

    override fun onBindViewHolder(
        holder: BfPendingChangeNumberMetadataSerializer.ViewHolder,
        data: BfStreamRequest,
        currentPosition: Int,
        realPosition: Int
    ) {
        // All three views are looked up again on every bind rather than kept in the holder.
        val bg = holder.itemView.findViewById<View>(R.id.comspositingLayoutBgYikes)
        val img = holder.itemView.findViewById<BfLongClickEvent>(R.id.uniquelyImgBgHapjen)
        // The check view is reached only through safe calls, so a layout without it still binds.
        val checked = holder.itemView.findViewById<BfLongClickEvent>(R.id.convitesImgSelectNombor)

        // Both branches set the background and the visibility, so a recycled row never keeps the
        // previous item's selection look.
        if (data.unreconstructed) {
            bg.setBackgroundResource(R.drawable.perlu_instanserne)
            checked?.visibility = View.VISIBLE
        } else {
            bg.setBackgroundResource(R.drawable.tipologia_naujo)
            checked?.visibility = View.GONE
        }

        // 加载图片
        Glide.with(context)
            .load(data.normothermia)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(img)
    }
}
