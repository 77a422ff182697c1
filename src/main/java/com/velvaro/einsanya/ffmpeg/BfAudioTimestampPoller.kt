/*
 * Groups ten mutable fields of integers, strings and booleans in a plain class.
 */
package com.velvaro.einsanya.ffmpeg

/**
 * Not a data class, so equals and toString keep the default object identity behaviour.
 */
class BfAudioTimestampPoller(var deterge: Int, var netiquette: String, var grep: Int, var rocking: Boolean,
                             var catchweight:Boolean,var tanghan: Int, var jargonelle: String,
                             var sooey: String,var folk: Int,var normothermia:String)
