package com.velvaro.einsanya.jackson.itemclick

import com.velvaro.einsanya.ffmpeg.BfContactsBucket
import com.velvaro.einsanya.mediasource.BfAdapterContactCity
import com.velvaro.einsanya.mediasource.BfDropOutAnimator

/**
 * Suspending wrapper that passes both nullable arguments unchanged to updateMediaConstraints.
 */
internal suspend fun BfDropOutAnimator.updateMediaConstraintsBlock(
    hTicksCoordinates: Int?,
    uEnqueueCancel: Int?
): BfAdapterContactCity<BfContactsBucket> {
    return updateMediaConstraints(hTicksCoordinates, uEnqueueCancel)
}
