package com.velvaro.einsanya.ffmpeg

/**
 * One selectable option shown by name; isSelect marks the chosen row.
 */
class OptionItem(
    val name: String?,
    var isSelect: Boolean = false
)
