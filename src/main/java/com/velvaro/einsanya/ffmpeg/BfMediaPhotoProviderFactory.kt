/*
 * A list type for BfPullRefreshNestedScrollConnection items in which every override only forwards
 * to ArrayList, so it behaves exactly like a plain ArrayList.
 */
package com.velvaro.einsanya.ffmpeg

class BfMediaPhotoProviderFactory:ArrayList<BfPullRefreshNestedScrollConnection>() {
    override fun contains(element: BfPullRefreshNestedScrollConnection): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: BfPullRefreshNestedScrollConnection): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: BfPullRefreshNestedScrollConnection): Int {
        return super.lastIndexOf(element)
    }

    /**
     * remove drops only the first equal element and returns false if none matches, while removeAt
     * throws IndexOutOfBoundsException for an index outside 0 until size.
     */
    override fun remove(element: BfPullRefreshNestedScrollConnection): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): BfPullRefreshNestedScrollConnection {
        return super.removeAt(index)
    }

    override val size: Int
        get() {
            return super.size
        }
}
