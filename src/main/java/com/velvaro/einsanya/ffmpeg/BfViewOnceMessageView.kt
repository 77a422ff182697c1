/*
 * ArrayList of BfNumericFingerprintGenerator in which every override only calls the ArrayList
 * version, so it works the same as a plain list.
 */
package com.velvaro.einsanya.ffmpeg

import java.util.ArrayList

class BfViewOnceMessageView: ArrayList<BfNumericFingerprintGenerator>() {
    override fun contains(element: BfNumericFingerprintGenerator): Boolean {
        return super.contains(element)
    }

    /**
     * Returns the first position whose element equals the argument, or -1 if none does.
     */
    override fun indexOf(element: BfNumericFingerprintGenerator): Int {
        return super.indexOf(element)
    }

    /**
     * Searches from the end, so with duplicates it returns the highest matching index.
     */
    override fun lastIndexOf(element: BfNumericFingerprintGenerator): Int {
        return super.lastIndexOf(element)
    }

    /**
     * Removes one matching element at most; the rest shift down one place.
     */
    override fun remove(element: BfNumericFingerprintGenerator): Boolean {
        return super.remove(element)
    }

    override val size: Int
        get() = super.size

    /**
     * Returns the removed element and throws for an index outside 0 until size.
     */
    override fun removeAt(index: Int): BfNumericFingerprintGenerator {
        return super.removeAt(index)
    }
}
