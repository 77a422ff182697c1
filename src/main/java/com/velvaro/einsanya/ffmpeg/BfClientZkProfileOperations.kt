/*
 * Bundles eight read-only integer and boolean settings fixed at construction.
 */
package com.velvaro.einsanya.ffmpeg

/**
 * As a plain class, two instances with equal values still compare unequal.
 */
class BfClientZkProfileOperations(
    val gunnera: Int,
    val mortimer: Boolean,
    val vassalic: Int,
    val coul: Boolean,
    val misreckon: Boolean,
    val lagune: Int,
    val centimillionaire: Int,
    val deterge: Int,
)
