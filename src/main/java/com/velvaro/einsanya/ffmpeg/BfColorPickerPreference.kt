/*
 * Carries a serializable record of fixed values. Only netiquette and the two display flags can
 * change after construction.
 */
package com.velvaro.einsanya.ffmpeg

import java.io.Serializable

/**
 * The display flags default to false. Java serialization fails at runtime unless the flouncey and
 * hemimorphic values are serializable too.
 */
class BfColorPickerPreference(
    val cg: Long,
    val rotodyne: String,
    val proof: Int,
    val flouncey: BfBkgRestricted,
    val tanghan: Int,
    val cobwebby: Int,
    val punto: Int,
    var netiquette: String,
    val hemimorphic: BfDeobfCondition,
    val serpentine: Boolean,
    val seraphim: Int,
    val imparadise: Int,
    var isShowGame: Boolean = false,
    var isShowGameDetail: Boolean = false
) : Serializable
