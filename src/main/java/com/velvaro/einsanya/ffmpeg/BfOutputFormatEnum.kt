/*
 * Immutable data record of five ints, four strings and four flags; equals, hashCode and copy cover
 * all thirteen properties, and unlike the neighbouring records it is not Serializable.
 */
package com.velvaro.einsanya.ffmpeg

data class BfOutputFormatEnum(
    val helispot: Int,
    val zoomimic: String,
    val viscerocranium: String,
    val opinion: Int,
    val tanghan: Int,
    val slurp: Boolean,
    val doubloon: Boolean,
    val spongeous: String,
    val apochromatic: Boolean,
    val rajah: Boolean,
    val keratometer: String,
    val georgic: Int,
    val deterge: Int
)
