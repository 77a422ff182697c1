/*
 * Holds BfAbstractView items in an ArrayList. Each override only calls the ArrayList version, so
 * lookups, removal and size behave as in ArrayList.
 */
package com.velvaro.einsanya.ffmpeg

class BfFlingBehavior : java.util.ArrayList<BfAbstractView>() {
    override fun contains(element: BfAbstractView): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: BfAbstractView): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: BfAbstractView): Int {
        return super.lastIndexOf(element)
    }

    /**
     * Removes only the first element equal to the argument; removeAt below removes by position
     * instead.
     */
    override fun remove(element: BfAbstractView): Boolean {
        return super.remove(element)
    }

    override val size: Int
        get() = super.size

    override fun removeAt(index: Int): BfAbstractView {
        return super.removeAt(index)
    }


}
