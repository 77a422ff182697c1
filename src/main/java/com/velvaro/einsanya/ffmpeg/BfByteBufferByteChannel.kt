/*
 * Mutable data class of seven properties, not Serializable; generated equality uses current
 * values.
 */
package com.velvaro.einsanya.ffmpeg

data class BfByteBufferByteChannel(
    var eyeable: Int,
    var tanghan: Int,
    var machinize: Boolean,
    var normothermia: String,
    var confederate: String,
    var dioxide: String,
    var grep: Int
)
