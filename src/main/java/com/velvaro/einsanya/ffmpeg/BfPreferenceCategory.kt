package com.velvaro.einsanya.ffmpeg

import java.io.Serializable

/**
 * Serializing requires the plumbaginaceous value to be Serializable at runtime.
 */
data class BfPreferenceCategory(
    val atheism: Boolean,
    val underdo: String,
    val plumbaginaceous: BfSubscriptionPreference
): Serializable
