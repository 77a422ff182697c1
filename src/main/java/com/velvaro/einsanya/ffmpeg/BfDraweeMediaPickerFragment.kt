/*
 * ArrayList of BfBlockRenderer whose overrides all call straight through to ArrayList, so it
 * behaves exactly like a plain ArrayList.
 */
package com.velvaro.einsanya.ffmpeg

class BfDraweeMediaPickerFragment : ArrayList<BfBlockRenderer>() {
    override fun contains(element: BfBlockRenderer): Boolean = super.contains(element)

    override fun indexOf(element: BfBlockRenderer): Int = super.indexOf(element)

    override fun lastIndexOf(element: BfBlockRenderer): Int = super.lastIndexOf(element)

    override fun remove(element: BfBlockRenderer): Boolean = super.remove(element)

    /**
     * Throws IndexOutOfBoundsException when index lies outside 0 until size.
     */
    override fun removeAt(index: Int): BfBlockRenderer = super.removeAt(index)
    override val size: Int  get() = super.size

}
