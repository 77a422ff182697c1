/*
 * Immutable data class holding one Boolean flag and one String value.
 */
package com.velvaro.einsanya.ffmpeg

data class BfDatePickerDialog(
    val atheism: Boolean,// 用户是否中国人
    val underdo: String // 用户邮箱
)
