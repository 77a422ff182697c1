/*
 * Immutable nine-field value record; being a data class, its equality, copy and component1 through
 * component9 follow the constructor's parameter order.
 */
package com.velvaro.einsanya.ffmpeg

data class BfRawUsageData(val helispot: Int,
                          val zoomimic: String,
                          val opinion: Int,
                          val tanghan: Int,
                          val slurp: Boolean,
                          val spongeous: String,
                          val keratometer: String,
                          val georgic: Int,
                          val milieu: Int)
