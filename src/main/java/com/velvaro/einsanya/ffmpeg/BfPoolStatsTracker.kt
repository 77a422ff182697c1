/*
 * Immutable record; generated equality covers all five properties, nested object included.
 */
package com.velvaro.einsanya.ffmpeg

data class BfPoolStatsTracker(val predigest: String,val eyeable: Int,val tanghan: Int, val annulment: Int, val hemimorphic: BfTemplateManager)
