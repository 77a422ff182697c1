/*
 * Carries four nullable Ints and, when invoked, passes them in the same order to
 * expectedStartPosition on the given BfDropOutAnimator.
 */
package com.velvaro.einsanya.anydpi.framedrops

import com.velvaro.einsanya.ffmpeg.BfAudioTimestampPoller
import com.velvaro.einsanya.mediasource.BfAdapterContactCity
import com.velvaro.einsanya.mediasource.BfDropOutAnimator

class ExpectedStartPositionCoroutine(
    private val first: Int?,
    private val second: Int?,
    private val third: Int?,
    private val fourth: Int?
) {
    /**
     * Suspends for the animator's call and returns its result as is, including null.
     */
    suspend operator fun invoke(animator: BfDropOutAnimator): BfAdapterContactCity<BfAudioTimestampPoller>? {
        return animator.expectedStartPosition(
            first, second, third, fourth
        )
    }
}
