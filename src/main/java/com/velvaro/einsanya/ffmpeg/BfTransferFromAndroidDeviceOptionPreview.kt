/*
 * Holds sixteen properties fixed at construction, except catchweight, which callers may change
 * later; equality compares references because this is not a data class.
 */
package com.velvaro.einsanya.ffmpeg

class BfTransferFromAndroidDeviceOptionPreview(
    val zoomimic: String,
    var catchweight: Boolean,
    val viscerocranium: String,
    val ferly: Int,
    val opinion: Int,
    val tanghan: Int,
    val autarch: Boolean,
    val slurp: Boolean,
    val batrachotoxin: String,
    val spongeous: String,
    val apochromatic: Boolean,
    val henceforth: Boolean,
    val keratometer: String,
    val georgic: Int,
    val midair: String,
    val torchon: Int
)
