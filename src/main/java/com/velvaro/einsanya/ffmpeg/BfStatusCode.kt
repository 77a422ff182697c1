package com.velvaro.einsanya.ffmpeg

/**
 * Two instances are equal only when message, code and format all match.
 */
data class BfStatusCode(
    val message: String,
    val code: Int,
    val format: BfOutputFormatEnum
)
