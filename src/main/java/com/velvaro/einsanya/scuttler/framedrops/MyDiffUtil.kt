package com.velvaro.einsanya.scuttler.framedrops

import androidx.recyclerview.widget.DiffUtil

import com.velvaro.einsanya.ffmpeg.BfAbstractView

/**
 * Seats are the same item when they share a seat number. BfAbstractView.equals leaves volume out,
 * so a seat whose only change is its volume gets the payload "2", which BfSchemeFidelity answers
 * by redrawing just the volume.
 */
class MyDiffUtil : DiffUtil.ItemCallback<BfAbstractView>() {
    override fun areItemsTheSame(oldItem: BfAbstractView, newItem: BfAbstractView): Boolean {
        return oldItem.seat == newItem.seat
    }

    override fun areContentsTheSame(oldItem: BfAbstractView, newItem: BfAbstractView): Boolean {
        return oldItem == newItem && oldItem.volume == newItem.volume
    }

    override fun getChangePayload(oldItem: BfAbstractView, newItem: BfAbstractView): Any? {
        return if (oldItem == newItem && oldItem.volume != newItem.volume) "2" else null
    }
}
