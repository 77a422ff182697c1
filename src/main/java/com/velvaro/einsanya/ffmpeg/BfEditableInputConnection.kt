/*
 * Immutable data class holding an Int and two String values.
 */
package com.velvaro.einsanya.ffmpeg

data class BfEditableInputConnection(
    val tanghan: Int,// 角色id
    val umbo: String,
    val stinkstone: String,
)
