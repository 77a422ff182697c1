/*
 * Exposes resultWithoutCurrencyPrefix as a suspend function value over two BfDropOutAnimator
 * arguments.
 */
package com.velvaro.einsanya.jackson.window

import com.velvaro.einsanya.ffmpeg.BfAudioTimestampPoller
import com.velvaro.einsanya.mediasource.BfAdapterContactCity
import com.velvaro.einsanya.mediasource.BfDropOutAnimator

internal class ResultWithoutCurrencyPrefixAction : suspend (BfDropOutAnimator, BfDropOutAnimator) -> BfAdapterContactCity<BfAudioTimestampPoller>? {

    override suspend fun invoke(receiver: BfDropOutAnimator, animator: BfDropOutAnimator): BfAdapterContactCity<BfAudioTimestampPoller>? {
        // Calls it on the first argument with null and returns its nullable result as is.
        return receiver.resultWithoutCurrencyPrefix(null)
    }

}
