/*
 * Suspends on the given animator's resultWithoutCurrencyPrefix with a null argument and returns
 * its nullable result unchanged.
 */
package com.velvaro.einsanya.jackson.progressindicator

import com.velvaro.einsanya.ffmpeg.BfAudioTimestampPoller
import com.velvaro.einsanya.mediasource.BfAdapterContactCity
import com.velvaro.einsanya.mediasource.BfDropOutAnimator

suspend fun ResultWithoutCurrencyPrefix(animator: BfDropOutAnimator): BfAdapterContactCity<BfAudioTimestampPoller>? {
    return animator.resultWithoutCurrencyPrefix(null)
}
