/*
 * Six read-only values; without data, equality compares references, not contents.
 */
package com.velvaro.einsanya.ffmpeg

class BfTextStyle(
    val overproud: String,
    val tanghan: Int,
    val normothermia: String,
    val ambulant: String,
    val campaniform: Double,
    val dinoceras: String
)
