/*
 * An immutable data class of three strings and two integers, compared field by field.
 */
package com.velvaro.einsanya.ffmpeg

data class BfListWidget(val zoomimic: String, val opinion: Int, val tanghan: Int,
                        val spongeous: String, val keratometer: String)
