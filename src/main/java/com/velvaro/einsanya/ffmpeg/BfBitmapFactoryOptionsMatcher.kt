/*
 * Plain holder of a BfPoolStatsTracker list and one integer, without behavior.
 */
package com.velvaro.einsanya.ffmpeg

class BfBitmapFactoryOptionsMatcher(val starlike: List<BfPoolStatsTracker>, val irrotional: Int)
