/*
 * Holds two strings and, when invoked with a BfDropOutAnimator, forwards them in order to
 * obtainMotionEvent, returning its nullable BfAdapterContactCity result unchanged.
 */
package com.velvaro.einsanya.anydpi.framedrops

import com.velvaro.einsanya.ffmpeg.BfAudioTimestampPoller
import com.velvaro.einsanya.mediasource.BfAdapterContactCity
import com.velvaro.einsanya.mediasource.BfDropOutAnimator

class MotionEventCoroutine(
    private val first: String,
    private val second: String
) {
    suspend operator fun invoke(animator: BfDropOutAnimator): BfAdapterContactCity<BfAudioTimestampPoller>? {
        return animator.obtainMotionEvent(
            first, second
        )
    }
}
