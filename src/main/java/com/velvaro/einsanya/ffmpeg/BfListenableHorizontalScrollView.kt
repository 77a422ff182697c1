/*
 * A serializable record in which only netiquette can be reassigned after construction.
 */
package com.velvaro.einsanya.ffmpeg

import java.io.Serializable

/**
 * Serializing this object also writes flouncey and hemimorphic, so their types must be
 * serializable as well.
 */
class BfListenableHorizontalScrollView (val cg: Int, val rotodyne: String, val proof: Int,
                       val flouncey: BfProfileError, val tanghan: Int, val cobwebby: Int,
                       val punto: Int, var netiquette: String,
                       val hemimorphic: BfLoadingFailed, val serpentine: Boolean): Serializable
