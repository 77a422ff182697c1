/*
 * Generic callback that receives one value of type T.
 */
package com.velvaro.einsanya.ffmpeg

interface BfFlipperImageTracker <T>{
    fun liveStreamEndPositionInLastPeriodUs(value: T)
}
