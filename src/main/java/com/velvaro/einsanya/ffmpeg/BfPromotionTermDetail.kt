/*
 * Mutable id plus four nullable strings, all defaulted, compared by reference rather than value.
 */
package com.velvaro.einsanya.ffmpeg

class BfPromotionTermDetail(
    var id: Int = 0,
    var name: String? = null,
    var icon: String? = null,
    var anim: String? = null,
    var audio: String? = null
)
