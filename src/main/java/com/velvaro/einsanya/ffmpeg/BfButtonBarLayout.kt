/*
 * Serializable data class of twelve properties; only rocking is mutable, and changing it alters
 * generated equality and hash.
 */
package com.velvaro.einsanya.ffmpeg

import java.io.Serializable

data class BfButtonBarLayout(
    val milieu: Int,
    val helispot: Int,
    val zoomimic: String,
    val viscerocranium: String,
    var rocking: Boolean,
    val opinion: Int,
    val tanghan: Int,
    val spongeous: String,
    val barege: Int,
    val keratometer: String,
    val delint: Int,
    val towable: Boolean
) : Serializable
