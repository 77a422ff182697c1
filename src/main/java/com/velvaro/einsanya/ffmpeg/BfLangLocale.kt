/*
 * Pairs an integer and a string with a mutable selection flag that defaults to false.
 */
package com.velvaro.einsanya.ffmpeg

data class BfLangLocale(val tanghan: Int, val ambulant: String, var isSelect: Boolean = false)
