/*
 * Item callback for DiffUtil that compares BfPhotoPickerPreviewPickedItem entries in a list diff.
 */
package com.velvaro.einsanya.scuttler.webbrowser

import androidx.recyclerview.widget.DiffUtil

import com.velvaro.einsanya.ffmpeg.BfPhotoPickerPreviewPickedItem

class MsDiffUtil : DiffUtil.ItemCallback<BfPhotoPickerPreviewPickedItem>() {
    override fun areItemsTheSame(
        oldItem: BfPhotoPickerPreviewPickedItem,
        newItem: BfPhotoPickerPreviewPickedItem
    ): Boolean {
        // Every old and new pair counts as a different item, so DiffUtil never calls
        // areContentsTheSame.
        return false
    }

    override fun areContentsTheSame(
        oldItem: BfPhotoPickerPreviewPickedItem,
        newItem: BfPhotoPickerPreviewPickedItem
    ): Boolean {
        return true
    }
}
