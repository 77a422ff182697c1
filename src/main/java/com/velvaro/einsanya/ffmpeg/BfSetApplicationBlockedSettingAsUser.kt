/*
 * An immutable holder of sixteen read-only fields; as a data class it gets equality, hashCode,
 * toString and copy built from all of them.
 */
package com.velvaro.einsanya.ffmpeg

data class BfSetApplicationBlockedSettingAsUser(
    val tanghan: Int,
    val spongeous: String,
    val viscerocranium: String,
    val opinion: Int,
    val helispot: Int,
    val towable: Boolean,
    val visible: Boolean,
    val description: String,
    val locked: Boolean,
    val hidden: Boolean,
    val zoomimic: String,
    val barege: Int,
    val delint: Int,
    val padding: Int,
    val margin: Int,
    val selectable: Boolean
)
