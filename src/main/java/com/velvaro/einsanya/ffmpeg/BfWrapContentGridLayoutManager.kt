/*
 * ArrayList of BfAssembler in which every override only calls the ArrayList version, so it gives
 * standard list behaviour.
 */
package com.velvaro.einsanya.ffmpeg

import java.util.ArrayList

class BfWrapContentGridLayoutManager: ArrayList<BfAssembler>() {
    override fun contains(element: BfAssembler): Boolean {
        return super.contains(element)
    }

    /**
     * Uses equals on each element in turn and gives -1 if nothing matches.
     */
    override fun indexOf(element: BfAssembler): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: BfAssembler): Int {
        return super.lastIndexOf(element)
    }

    /**
     * Removes the first equal element only and returns whether one was found.
     */
    override fun remove(element: BfAssembler): Boolean {
        return super.remove(element)
    }

    override val size: Int
        get() = super.size

    /**
     * Throws IndexOutOfBoundsException for an index outside the list.
     */
    override fun removeAt(index: Int): BfAssembler {
        return super.removeAt(index)
    }
}
