/*
 * Plain holder for one read-only String; as a regular class, its instances compare by identity.
 */
package com.velvaro.einsanya.ffmpeg

class BfMayInitLinearMap (
    val greenskeeper: String
)
