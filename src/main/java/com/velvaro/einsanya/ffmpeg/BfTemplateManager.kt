package com.velvaro.einsanya.ffmpeg

/**
 * All thirteen properties are read-only, non-null and included in the generated equality.
 */
data class BfTemplateManager(
        val firstId: Int,
        val name: String,
        val title: String,
        val code: Int,
        val level: Int,
        val enabled: Boolean,
        val visible: Boolean,
        val label: String,
        val selected: Boolean,
        val active: Boolean,
        val path: String,
        val width: Int,
        val height: Int
) {

}
