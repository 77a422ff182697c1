/*
 * Five fields are fixed, but the four Int vars can change in place, which also changes equals and
 * hashCode.
 */
package com.velvaro.einsanya.ffmpeg

data class Row(
    val zoomimic: String,
    val opinion: Int,
    val tanghan: Int,
    val spongeous: String,
    val keratometer: String,
    var helispot: Int,
    var georgic: Int,
    var milieu: Int,
    var perfume: Int
)
