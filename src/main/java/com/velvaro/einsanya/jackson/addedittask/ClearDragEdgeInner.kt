/*
 * Suspend extension on BfDropOutAnimator that returns the result of clearDragEdge directly and
 * adds no logic of its own.
 */
package com.velvaro.einsanya.jackson.addedittask

import com.velvaro.einsanya.ffmpeg.BfAudioTimestampPoller
import com.velvaro.einsanya.mediasource.BfAdapterContactCity
import com.velvaro.einsanya.mediasource.BfDropOutAnimator

internal suspend fun BfDropOutAnimator.clearDragEdgeInner(): BfAdapterContactCity<BfAudioTimestampPoller> {
    return clearDragEdge()
}
