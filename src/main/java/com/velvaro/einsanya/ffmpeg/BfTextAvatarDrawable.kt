/*
 * Holds BfStreamRequest items as a plain ArrayList; every override only forwards to super, so
 * matching follows BfStreamRequest's equals.
 */
package com.velvaro.einsanya.ffmpeg

class BfTextAvatarDrawable : ArrayList<BfStreamRequest>() {
    override fun contains(element: BfStreamRequest): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: BfStreamRequest): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: BfStreamRequest): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: BfStreamRequest): Boolean {
        return super.remove(element)
    }

    /**
     * The index must lie in 0 until size, or ArrayList throws IndexOutOfBoundsException.
     */
    override fun removeAt(index: Int): BfStreamRequest {
        return super.removeAt(index)
    }

    override val size: Int
        get() {
            return super.size
        }

}
