/*
 * Immutable Serializable flag-and-string pair; not a data class, so compared by identity.
 */
package com.velvaro.einsanya.ffmpeg

import java.io.Serializable

class BfProfileError(
    val atheism: Boolean,
    val underdo: String,
) : Serializable
