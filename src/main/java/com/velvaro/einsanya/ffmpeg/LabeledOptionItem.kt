package com.velvaro.einsanya.ffmpeg

/**
 * An option with a label image: labelUrl names the image, and without one labelType 0 shows the
 * bundled label.
 */
class LabeledOptionItem(
    val name: String?,
    val labelUrl: String?,
    val labelType: Int?,
    var isSelect: Boolean = false
)
