/*
 * A typed ArrayList of BfPhotoPickerPreviewPickedItem whose overridden members each delegate to
 * ArrayList, so size, search and removal keep base behavior.
 */
package com.velvaro.einsanya.ffmpeg

class BfPreferenceFuzzySearchFunction : ArrayList<BfPhotoPickerPreviewPickedItem>() {
    override val size: Int
        get() {
            return super.size
        }

    /**
     * The element class does not override equals, so contains, indexOf, lastIndexOf and remove
     * match only the same instance, never a copy.
     */
    override fun contains(element: BfPhotoPickerPreviewPickedItem): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: BfPhotoPickerPreviewPickedItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: BfPhotoPickerPreviewPickedItem): Int {
        return super.lastIndexOf(element)
    }

    override fun removeAt(index: Int): BfPhotoPickerPreviewPickedItem {
        return super.removeAt(index)
    }

    override fun remove(element: BfPhotoPickerPreviewPickedItem): Boolean {
        return super.remove(element)
    }
}
