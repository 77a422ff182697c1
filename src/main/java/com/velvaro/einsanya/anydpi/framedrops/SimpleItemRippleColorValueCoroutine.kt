/*
 * Forwards two nullable Ints to getSimpleItemSelectedRippleColor on the given BfDropOutAnimator;
 * SimpleItemRippleColorCoroutine runs it inside getDbValue, which supplies the animator as this.
 */
package com.velvaro.einsanya.anydpi.framedrops

import com.velvaro.einsanya.ffmpeg.BfAudioTimestampPoller
import com.velvaro.einsanya.mediasource.BfAdapterContactCity
import com.velvaro.einsanya.mediasource.BfDropOutAnimator

class SimpleItemRippleColorValueCoroutine(
    private val first: Int?,
    private val second: Int?
) {
    suspend operator fun invoke(animator: BfDropOutAnimator): BfAdapterContactCity<BfAudioTimestampPoller>? {
        return animator.getSimpleItemSelectedRippleColor(
            first,second
        )
    }
}
