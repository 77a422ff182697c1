/*
 * ArrayList of BfSwipeMutiActionFragment in which every override calls the ArrayList version
 * unchanged.
 */
package com.velvaro.einsanya.ffmpeg

class BfSyndFeedInput : ArrayList<BfSwipeMutiActionFragment>() {
    /**
     * Matching uses data-class equality over all thirteen fields, not reference identity.
     */
    override fun contains(element: BfSwipeMutiActionFragment): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: BfSwipeMutiActionFragment): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: BfSwipeMutiActionFragment): Int {
        return super.lastIndexOf(element)
    }

    /**
     * Removes only the first equal element, returning false if none matches.
     */
    override fun remove(element: BfSwipeMutiActionFragment): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): BfSwipeMutiActionFragment {
        return super.removeAt(index)
    }

    override val size: Int
        get() = super.size
}
