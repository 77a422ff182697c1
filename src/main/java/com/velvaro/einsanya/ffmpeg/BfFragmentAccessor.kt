package com.velvaro.einsanya.ffmpeg

/**
 * count is stored apart from fragments and is never checked against fragments.size.
 */
class BfFragmentAccessor(
    val name: String,
    val id: Int,
    val ratio: Double,
    val fragments: List<BfMediaPreviewFragment>,
    val count: Int
    )
