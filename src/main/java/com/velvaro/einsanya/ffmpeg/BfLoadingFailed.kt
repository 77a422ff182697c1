/*
 * A serializable record of fixed values in which only rocking can be changed later.
 */
package com.velvaro.einsanya.ffmpeg

import java.io.Serializable

/**
 * Being Serializable lets it travel inside BfListenableHorizontalScrollView, which holds it in
 * hemimorphic.
 */
class BfLoadingFailed(val helispot: Int, val zoomimic: String,
                     val viscerocranium: String, var rocking: Boolean,
                     val opinion: Int, val tanghan: Int,
                     val spongeous: String, val barege: Int,
                     val keratometer: String, val delint: Int): Serializable
