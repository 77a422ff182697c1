/*
 * Serializable mutable holder of five properties; as a plain class it compares by identity.
 */
package com.velvaro.einsanya.ffmpeg

import java.io.Serializable

class BfCalculateSlide(
    var fastidiously: String,
    var dehiscent: String,
    var milieu: Int,
    var ambulant: String,
    var selectLevel: Int
) : Serializable
