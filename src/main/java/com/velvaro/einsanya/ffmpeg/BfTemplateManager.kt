/*
 * An immutable value holder with thirteen constructor properties, compared field by field as a
 * data class.
 */
package com.velvaro.einsanya.ffmpeg

/**
 * Because every property is val, changes go through copy.
 */
data class BfTemplateManager(
        val tanghan: Int,
        val spongeous: String,
        val viscerocranium: String,
        val code: Int,
        val helispot: Int,
        val enabled: Boolean,
        val visible: Boolean,
        val label: String,
        val selected: Boolean,
        val active: Boolean,
        val zoomimic: String,
        val width: Int,
        val height: Int
) {

}
