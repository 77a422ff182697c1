/*
 * A typed ArrayList whose overridden members each just call the ArrayList version, so size, search
 * and removal behave as in the base list.
 */
package com.velvaro.einsanya.ffmpeg

class BfPooledByteStreams :
    ArrayList<BfYoutubeOtfDashManifestCreator>() {
    override val size: Int
        get() {
            return super.size
        }

    override fun contains(element: BfYoutubeOtfDashManifestCreator): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: BfYoutubeOtfDashManifestCreator): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: BfYoutubeOtfDashManifestCreator): Int {
        return super.lastIndexOf(element)
    }

    /**
     * Throws IndexOutOfBoundsException when index is negative or not below size; later elements
     * shift left by one.
     */
    override fun removeAt(index: Int): BfYoutubeOtfDashManifestCreator {
        return super.removeAt(index)
    }

    override fun remove(element: BfYoutubeOtfDashManifestCreator): Boolean {
        return super.remove(element)
    }


}
