/*
 * Holds a mutable, nullable key, uri and type, and prints all three.
 */
package com.velvaro.einsanya.ffmpeg

data class BfScrollbarState(
    var key: String?,
    var uri: String?,
    var type: Int?
) {
    override fun toString(): String = "BfScrollbarState(key=$key, uri=$uri, type=$type)"
}
