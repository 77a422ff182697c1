/*
 * Adds a suspend extension to BfDropOutAnimator that passes its four arguments unchanged to
 * onTextEntryDialogDismissed and returns that call's result.
 */
package com.velvaro.einsanya.jackson.addedittask

import com.velvaro.einsanya.ffmpeg.BfAudioTimestampPoller
import com.velvaro.einsanya.mediasource.BfAdapterContactCity
import com.velvaro.einsanya.mediasource.BfDropOutAnimator

suspend fun BfDropOutAnimator.textEntryDismissed(
  providing: String,
  discardSamples: String,
  absSpans: Int?,
  styleFactory: Int?,
): BfAdapterContactCity<BfAudioTimestampPoller> =
  onTextEntryDialogDismissed(providing, discardSamples, absSpans, styleFactory)
