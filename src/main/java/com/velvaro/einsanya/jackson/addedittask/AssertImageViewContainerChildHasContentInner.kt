/*
 * Suspend extension on BfDropOutAnimator that passes both nullable Int arguments unchanged to
 * assertImageViewContainerChildHasContent and returns its nullable result as is.
 */
package com.velvaro.einsanya.jackson.addedittask

import com.velvaro.einsanya.ffmpeg.BfColorPickerPreference
import com.velvaro.einsanya.mediasource.BfAdapterContactCity
import com.velvaro.einsanya.mediasource.BfDropOutAnimator

internal suspend fun BfDropOutAnimator.assertImageViewContainerChildHasContentInner(
    hTicksCoordinates: Int?,
    uEnqueueCancel: Int?
): BfAdapterContactCity<BfColorPickerPreference>? {
    return assertImageViewContainerChildHasContent(hTicksCoordinates, uEnqueueCancel)
}
