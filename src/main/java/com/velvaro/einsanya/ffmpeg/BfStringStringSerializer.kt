/*
 * Immutable pair of strings with generated equals, hashCode, copy and component functions.
 */
package com.velvaro.einsanya.ffmpeg

data class BfStringStringSerializer(
        val umbo: String,
        val sulfury: String
) {}
