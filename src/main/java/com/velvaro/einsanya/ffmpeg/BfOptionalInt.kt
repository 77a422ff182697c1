/*
 * Data record of three strings and two ints plus a selection flag, the only var, which defaults to
 * false; toggling it changes equals and hashCode.
 */
package com.velvaro.einsanya.ffmpeg

data class BfOptionalInt(
    val overproud: String,
    val tanghan: Int,
    val ungenerosity: Int,
    val ambulant: String,
    val gulf: String,
    var isGiftChoose: Boolean = false
)
