/*
 * Immutable serializable record of one Int and two Strings, with value-based equality.
 */
package com.velvaro.einsanya.ffmpeg

import java.io.Serializable

data class BfMappedByteBuffer(
    val tanghan: Int,
    val umbo: String,
    val stinkstone: String
) : Serializable
