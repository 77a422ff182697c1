/*
 * Holds a BfScrollingListener list and an Int, compared by reference only.
 */
package com.velvaro.einsanya.ffmpeg

class BfDefaultApplicationLike(
    val starlike: List<BfScrollingListener>,
    val irrotional: Int
)
