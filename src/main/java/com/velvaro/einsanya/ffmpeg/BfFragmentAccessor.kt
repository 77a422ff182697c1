package com.velvaro.einsanya.ffmpeg

/**
 * count is stored apart from oxidizable and is never checked against oxidizable.size.
 */
class BfFragmentAccessor(
    val aymaran: String,
    val tanghan: Int,
    val ungenerosity: Double,
    val oxidizable: List<BfMediaPreviewFragment>,
    val count: Int
    )
