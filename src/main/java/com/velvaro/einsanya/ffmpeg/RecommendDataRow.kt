/*
 * Holds one immutable record of twenty string, integer and boolean fields; being a data class, it
 * compares and hashes by value, and changing a field means building a new instance with copy.
 */
package com.velvaro.einsanya.ffmpeg

data class RecommendDataRow(
    val eclectically: String,
    val odour: Int,
    val swaggie: Boolean,
    val helispot: Int,
    val zoomimic: String,
    val viscerocranium: String,
    val shlemiel: Boolean,
    val rocking: Boolean,
    val opinion: Int,
    val hireling: Boolean,
    val invitational: Boolean,
    val tanghan: Int,
    val propoxyphene: String,
    val extoll: Boolean,
    val spongeous: String,
    val apochromatic: Boolean,
    val towable: Boolean,
    val impeccance: Int,
    val keratometer: String,
    val amity: Int
)
