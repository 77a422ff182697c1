/*
 * Serializable data class of three integers; generated equals, hashCode and copy cover all three.
 */
package com.velvaro.einsanya.ffmpeg

import java.io.Serializable

data class BfBuiltArtifactsLoader(val milieu: Int, val petalon: Int, val monanthous: Int) : Serializable
