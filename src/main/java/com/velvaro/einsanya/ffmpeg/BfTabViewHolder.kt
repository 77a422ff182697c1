package com.velvaro.einsanya.ffmpeg

/**
 * Data-class equality covers both unease and position, so the same unease at another position
 * is not equal.
 */
data class BfTabViewHolder(
    var unease: BfSwipeMutiActionFragment,
    var position: Int
) {

}
