/*
 * Plain holder of a nullable Int and a nullable, reassignable data value, and it compares by
 * identity.
 */
package com.velvaro.einsanya.ffmpeg

class BfNoteActivity(
    val type: Int?,
    var data: BfPlayerContentTableTopTop?,
)
