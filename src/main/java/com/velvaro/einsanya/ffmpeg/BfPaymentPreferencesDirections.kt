/*
 * Serializable value holder of twenty-four read-only properties, all strings, ints or booleans,
 * several sharing names with BfOutputFormatEnum.
 */
package com.velvaro.einsanya.ffmpeg

import java.io.Serializable

/**
 * As a plain class, not a data class, it gets no copy or componentN, toString prints only the
 * class name and hash, and equality is by reference, so two instances with identical values are
 * unequal.
 */
class BfPaymentPreferencesDirections(
    val pneumonia: String,
    val centisecond: String,
    val zoomimic: String,
    val imponderabilia: String,
    val peleus: String,
    val opinion: Int,
    val tanghan: Int,
    val forgetfully: String,
    val cmh: Boolean,
    val propoxyphene: String,
    val shapely: Boolean,
    val rotterdam: Boolean,
    val smorgasbord: Boolean,
    val unremunerative: Boolean,
    val slurp: Boolean,
    val greed: Int,
    val spongeous: String,
    val wrongful: String,
    val road: Int,
    val yemen: String,
    val sooey: String,
    val truthfulness: String,
    val keratometer: String,
    val georgic: Int
) : Serializable
