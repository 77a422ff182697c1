/*
 * Single-method callback contract that receives a batch of new items as an ArrayList.
 */
package com.velvaro.einsanya.ffmpeg

import java.util.ArrayList

interface BfRadioRowPreview<T> {
    fun liveStreamEndPositionInLastPeriodUs(newItems: ArrayList<T>)
}
