/*
 * Serializable data record with mutable fields, so editing a field changes its equals and hashCode
 * results.
 */
package com.velvaro.einsanya.ffmpeg

import java.io.Serializable

data class BfMessageRangesTransformer(

    var id: Int,

    var name: String,

    var icon: String,

    var price: Double,

    var anim: String
) : Serializable
