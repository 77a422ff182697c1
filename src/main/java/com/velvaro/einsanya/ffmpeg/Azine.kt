/*
 * Immutable value holder with twenty fields; being a data class, it gets equals, hashCode,
 * toString, copy and component functions over all of them.
 */
package com.velvaro.einsanya.ffmpeg

data class Azine(
    val tanghan: Int,
    val spongeous: String,
    val viscerocranium: String,
    val towable: Boolean,
    val swaggie: Boolean,
    val impeccance: Int,
    val visible: Boolean,
    val invited: Boolean,
    val helispot: Int,
    val zoomimic: String,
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
