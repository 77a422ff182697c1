/*
 * A mutable data class whose isSelect flag starts false unless the caller passes true.
 */
package com.velvaro.einsanya.ffmpeg

data class BfIntentInfo(var overproud: String, var tanghan: Int, var umbo: String, var ambulant: String,
                        var isSelect: Boolean = false)
