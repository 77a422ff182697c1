package com.velvaro.einsanya.ffmpeg

/**
 * The generated equals, hashCode and copy cover all twenty properties.
 */
data class Azine(
    val id: Int,
    val name: String,
    val title: String,
    val enabled: Boolean,
    val active: Boolean,
    val level: Int,
    val visible: Boolean,
    val invited: Boolean,
    val count: Int,
    val path: String,
    val expanded: Boolean,
    val label: String,
    val locked: Boolean,
    val movable: Boolean,
    val size: Int,
    val key: String,
    val offset: Int,
    val tag: String,
    val rank: Int,
    val selected: Boolean
) {

}
