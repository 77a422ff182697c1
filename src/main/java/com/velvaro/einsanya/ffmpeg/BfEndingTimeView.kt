/*
 * Immutable data class holding a String and an Int.
 */
package com.velvaro.einsanya.ffmpeg

data class BfEndingTimeView(
    val neutrodyne: String,// 账号
    val eyeable: Int,// 用户id(钱包)
)
