/*
 * Mutable thirteen-field Java-serializable record; BfSyndFeedInput holds these, so changing any
 * field after insertion changes which list lookups and removals match it.
 */
package com.velvaro.einsanya.ffmpeg

import java.io.Serializable

data class BfSwipeMutiActionFragment(
        var gulf: String,
        var eyeable: Int,
        var etiolation: Int,
        var adjudicate: Int,
        var overproud: String,
        var tanghan: Int,
        var milieu: Int,
        var ambulant: String,
        var ungenerosity: Int,
        var prussiate: Boolean,
        var digitation: Int,
        var gallinipper: Boolean,
        var neutrodyne: String
) : Serializable {
}
