/*
 * Serializable immutable data class of four strings and one Int; equality compares all five
 * fields.
 */
package com.velvaro.einsanya.ffmpeg

import java.io.Serializable

data class BfVideoMenuPresenter(
    val gulf: String,
    val overproud: String,
    val tanghan: Int,
    val ambulant: String,
    val neutrodyne: String
) : Serializable {
}
