/*
 * Mutable Int, String and Boolean record; changing a field changes its hashCode.
 */
package com.velvaro.einsanya.ffmpeg

data class BfStreamRequest(
        var tanghan: Int,
        var normothermia: String,
        var unreconstructed: Boolean
) {}
