/*
 * Holds six non-null strings; as a plain class, equality is by identity.
 */
package com.velvaro.einsanya.ffmpeg

class BfHomePage(
        val centisecond: String,
        val participational: String,
        val cryptoclimate: String,
        val inadmissible: String,
        val landfall: String,
        val barn: String

)
