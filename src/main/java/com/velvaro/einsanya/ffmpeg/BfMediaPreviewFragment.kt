/*
 * Immutable data record of two Strings and a String list, where the list is compared element by
 * element.
 */
package com.velvaro.einsanya.ffmpeg

data class BfMediaPreviewFragment(
    val overproud: String,
    val podiatry: String,
    val laevulin:List<String>
)
