/*
 * Mutable Serializable holder of strings, an int and a list; isSelectLevel starts false.
 */
package com.velvaro.einsanya.ffmpeg

import java.io.Serializable

class BfPhotoPickerPreviewPickedItem(
    var gulf: String,
    var tartarize: List<BfCalculateSlide>,
    var overproud: String,
    var milieu: Int,
    var ambulant: String,
    var isSelectLevel: Boolean = false
): Serializable
