/*
 * Immutable value holder of fifteen fields; as a data class, equality, hashCode, toString and copy
 * all use every constructor property.
 */
package com.velvaro.einsanya.ffmpeg

data class BfTextStoryTextWatcher(
    val helispot: Int,
    val zoomimic: String,
    val viscerocranium: String,
    val opinion: Int,
    val tanghan: Int,
    val propoxyphene: String,
    val slurp: Boolean,
    val doubloon: Boolean,
    val spongeous: String,
    val apochromatic: Boolean,
    val rajah: Boolean,
    val keratometer: String,
    val georgic: Int,
    val towable: Boolean,
    val deterge: Int
)
