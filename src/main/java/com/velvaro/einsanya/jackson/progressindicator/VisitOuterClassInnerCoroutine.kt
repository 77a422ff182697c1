/*
 * Suspends on the animator's visitOuterClass, passing both optional strings through unchanged, and
 * returns its nullable result; VisitOuterClass calls this inside getDbValue.
 */
package com.velvaro.einsanya.jackson.progressindicator

import com.velvaro.einsanya.ffmpeg.BfAudioTimestampPoller
import com.velvaro.einsanya.mediasource.BfAdapterContactCity
import com.velvaro.einsanya.mediasource.BfDropOutAnimator

suspend fun VisitOuterClassInner(
    animator: BfDropOutAnimator,
    validationProcessor: String?,
    targetOpacity: String?
): BfAdapterContactCity<BfAudioTimestampPoller>? {
    return animator.visitOuterClass(validationProcessor, targetOpacity)
}
