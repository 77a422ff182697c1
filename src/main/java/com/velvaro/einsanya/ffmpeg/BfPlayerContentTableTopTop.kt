/*
 * Data class whose nullable, default-less properties must each be passed, even as null.
 */
package com.velvaro.einsanya.ffmpeg

data class BfPlayerContentTableTopTop(
    var v:Int?,
    var list: List<BfScrollbarState>?,
    var volume0: Int?,
    var volume1: Int?,
    var key: String?,
    var position: Int?,
    var isLoop: Boolean?,
    var type: Int?,
)
