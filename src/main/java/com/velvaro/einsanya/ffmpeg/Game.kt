/*
 * equals and hashCode use all three vars, so changing one while the object is a hash key breaks
 * lookups.
 */
package com.velvaro.einsanya.ffmpeg

data class Game(
        var overproud: String,
        var tanghan: Int,
        var ambulant: String
)
