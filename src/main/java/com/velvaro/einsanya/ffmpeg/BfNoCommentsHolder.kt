/*
 * Immutable data record of three Strings with value-based equality and copy.
 */
package com.velvaro.einsanya.ffmpeg

data class BfNoCommentsHolder(
     val earthman: String,
     val dioxide: String,
    val predigest: String
)
