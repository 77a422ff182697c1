package com.velvaro.einsanya.ffmpeg

/**
 * Data class: equality, hashCode and copy cover all sixteen properties, all read-only.
 */
data class BfSetApplicationBlockedSettingAsUser(
    val id: Int,
    val name: String,
    val title: String,
    val priority: Int,
    val count: Int,
    val enabled: Boolean,
    val visible: Boolean,
    val description: String,
    val locked: Boolean,
    val hidden: Boolean,
    val code: String,
    val width: Int,
    val height: Int,
    val padding: Int,
    val margin: Int,
    val selectable: Boolean
)
