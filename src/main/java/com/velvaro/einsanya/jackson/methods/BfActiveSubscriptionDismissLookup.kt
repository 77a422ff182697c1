/*
 * Forwards its two strings, in the same order, to onTextEntryDialogDismissed on the receiver and
 * returns that result unchanged, null included.
 */
package com.velvaro.einsanya.jackson.methods

import com.velvaro.einsanya.ffmpeg.BfAudioTimestampPoller
import com.velvaro.einsanya.mediasource.BfAdapterContactCity
import com.velvaro.einsanya.mediasource.BfDropOutAnimator

internal suspend fun BfDropOutAnimator.onTextEntryDismissedLookup(
    lGetProviding: String,
    wDiscardSamples: String,
): BfAdapterContactCity<BfAudioTimestampPoller>? {
    return onTextEntryDialogDismissed(
        lGetProviding,
        wDiscardSamples,
    )
}
