package com.velvaro.einsanya.ffmpeg

/**
 * Two instances are equal only when message, code and hemimorphic all match.
 */
data class BfStatusCode(
    val message: String,
    val code: Int,
    val hemimorphic: BfOutputFormatEnum
)
