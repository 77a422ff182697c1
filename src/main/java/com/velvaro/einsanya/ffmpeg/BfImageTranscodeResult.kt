/*
 * Holds a large record of mostly non-null values, including lists of other records; as a plain
 * class it has no value-based equals or copy.
 */
package com.velvaro.einsanya.ffmpeg

class BfImageTranscodeResult(
        val helispot: Int,
        val exequatur: BfEndingTimeView,
               val zoomimic: String,
        val imponderabilia: String,
        var catchweight: Boolean,
        val viscerocranium: String,
        val preemployment: String,
        var rocking: Boolean,
               val scrip: Int,
        val emergicenter: Int,
        val opinion: Int,
        val guitarist: Boolean,
        val melting: List<String>,
        val tanghan: Int,
        val propoxyphene: String,
        val slurp: Boolean,
        val stinkstone: List<BfEditableInputConnection>,
        val exclusion: List<String>,
        val spongeous: String,
        val barege: String,
        val odour: Int,
        val towable: Boolean,
        val keratometer: String,
        val prayerless: String,
        val amity: Int,
               val georgic: Int,
        val miscellaneous: String,
        val delint: String,
        val deterge: Int,
        val impeccance: Int,
        val milieu: Int,
        val med: List<BfIllegalArgument>
)
