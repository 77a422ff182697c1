/*
 * Immutable data class of five values; equality compares all five.
 */
package com.velvaro.einsanya.ffmpeg

data class BfGeneratedAppGlideModuleImpl (
    val annulment: Int,
    val podiatry: String,
    val predigest: String,
    val id: Int,
    val galenist: Int
)
