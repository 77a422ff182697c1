/*
 * Holds thirteen read-only values of mixed types as one data class record.
 */
package com.velvaro.einsanya.ffmpeg

/**
 * As a data class with only vals, it gets generated equals, hashCode, copy and componentN over all
 * thirteen properties in declaration order.
 */
data class BfBackPressEvent(
    val helispot:Int,
    val zoomimic : String,
    val viscerocranium: String,
    val opinion:Int,
    val tanghan:Int,
    val slurp: Boolean,
    val doubloon : Boolean,
    val spongeous: String,
    val apochromatic: Boolean,
    val rajah: Boolean,
    val keratometer :String,
    val georgic:Int,
    val deterge :Int
)
