/*
 * An ArrayList of BfColorPickerPreference whose lookup, removal and size members each just forward
 * to ArrayList, so contains, indexOf and remove match elements through their equals.
 */
package com.velvaro.einsanya.ffmpeg

class ColorPickerPreferenceList : ArrayList<BfColorPickerPreference>() {
    override fun contains(element: BfColorPickerPreference): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: BfColorPickerPreference): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: BfColorPickerPreference): Int {
        return super.lastIndexOf(element)
    }

    /**
     * Calls removeAt, so an index outside 0 until size throws IndexOutOfBoundsException, and later
     * elements shift down by one.
     */
    fun removeAtIndex(index: Int) : BfColorPickerPreference = removeAt(index)

    override fun remove(element: BfColorPickerPreference): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): BfColorPickerPreference {
        return super.removeAt(index)
    }

    override val size: Int get() = super.size
}
