/*
 * Holds two global flags in a singleton, and hasUnexpiredBadges puts both back to their starting
 * values.
 */
package com.velvaro.einsanya.jackson.addedittask

object BfPhotoThumbnailWithViewer {

    var oSetBlockpos = true
    var eSurfaceDirty = false

    fun hasUnexpiredBadges() {
        eSurfaceDirty = false
        oSetBlockpos = true
    }
}
