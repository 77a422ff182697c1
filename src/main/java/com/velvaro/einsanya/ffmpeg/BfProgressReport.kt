/*
 * Mutable record pairing a Game with three integers, compared by value.
 */
package com.velvaro.einsanya.ffmpeg

data class BfProgressReport(
    var extubate: Game,
    var tanghan: Int,
    var malarial: Int,
    var uncalled: Int
)
