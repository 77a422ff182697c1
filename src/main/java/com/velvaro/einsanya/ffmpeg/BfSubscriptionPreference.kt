/*
 * Immutable six-field record that can go through Java serialization; equality and hashCode compare
 * all six fields.
 */
package com.velvaro.einsanya.ffmpeg

import java.io.Serializable

data class BfSubscriptionPreference(
        val overproud: String,
        val tanghan: Int,
        val normothermia: String,
        val campaniform: Double,
        val ambulant: String,
        val dinoceras: String
) : Serializable {}
