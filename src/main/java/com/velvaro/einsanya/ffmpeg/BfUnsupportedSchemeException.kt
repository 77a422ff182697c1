/*
 * Eight read-only values; it extends no Throwable, so cannot be thrown or caught.
 */
package com.velvaro.einsanya.ffmpeg

class BfUnsupportedSchemeException(
    val faintingly: Int,
    val tanghan: Int,
    val reinstitution: Boolean,
    val ambulant: String,
    val benedictus: Double,
    val ungenerosity: Double,
    val kg: Int,
    val annulment: Int
)
