/*
 * ArrayList of BfContactsBucket in which every override only calls the ArrayList version, so it
 * behaves like a plain list.
 */
package com.velvaro.einsanya.ffmpeg

import java.util.ArrayList

class BfVideoUtil: ArrayList<BfContactsBucket>() {
    override fun contains(element: BfContactsBucket): Boolean {
        return super.contains(element)
    }

    /**
     * Matches by the element's equals and returns -1 when no element matches.
     */
    override fun indexOf(element: BfContactsBucket): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: BfContactsBucket): Int {
        return super.lastIndexOf(element)
    }

    /**
     * Drops only the first equal element and returns false when none is found.
     */
    override fun remove(element: BfContactsBucket): Boolean {
        return super.remove(element)
    }

    override val size: Int
        get() = super.size

    /**
     * Throws IndexOutOfBoundsException when index is negative or not below size.
     */
    override fun removeAt(index: Int): BfContactsBucket {
        return super.removeAt(index)
    }
}
