/*
 * Forwards tCustomFragment, null included, to the animator's inputStreamSupplier and returns that
 * call's nullable result unchanged.
 */
package com.velvaro.einsanya.jackson.methods

import com.velvaro.einsanya.ffmpeg.BfAudioTimestampPoller
import com.velvaro.einsanya.mediasource.BfAdapterContactCity
import com.velvaro.einsanya.mediasource.BfDropOutAnimator

suspend fun supplyInputStream(animator: BfDropOutAnimator, tCustomFragment: String?): BfAdapterContactCity<BfAudioTimestampPoller>? {
    return animator.inputStreamSupplier(tCustomFragment)
}
