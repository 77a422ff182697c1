package com.velvaro.einsanya.ffmpeg

/**
 * As a data class, equals and hashCode cover all five fields.
 */
data class BfGeneratedAppGlideModuleImpl (
    val kind: Int,
    val key: String,
    val label: String,
    val id: Int,
    val level: Int
)
