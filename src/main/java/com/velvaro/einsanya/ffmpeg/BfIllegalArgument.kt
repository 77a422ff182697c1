/*
 * Pairs two non-null integers in a data class compared by value.
 */
package com.velvaro.einsanya.ffmpeg

data class BfIllegalArgument(val tanghan: Int, val cobwebby: Int)
