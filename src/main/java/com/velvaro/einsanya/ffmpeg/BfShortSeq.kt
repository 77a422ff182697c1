/*
 * A mutable pair of a position and a selection flag that starts false.
 */
package com.velvaro.einsanya.ffmpeg

class BfShortSeq(
    var position: Int,
    var isSelect: Boolean = false
)
