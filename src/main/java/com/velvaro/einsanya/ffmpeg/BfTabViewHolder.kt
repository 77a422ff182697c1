package com.velvaro.einsanya.ffmpeg

/**
 * Data-class equality covers both fragment and position, so the same fragment at another position
 * is not equal.
 */
data class BfTabViewHolder(
    var fragment: BfSwipeMutiActionFragment,
    var position: Int
) {

}
