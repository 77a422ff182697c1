/*
 * Passes a required Int and a nullable Int to getTextFieldContent on the given BfDropOutAnimator
 * and returns its result, typed as BfAdapterContactCity<BfSettingsCardPresenter> rather than
 * BfAudioTimestampPoller.
 */
package com.velvaro.einsanya.anydpi.framedrops

import com.velvaro.einsanya.ffmpeg.BfSettingsCardPresenter
import com.velvaro.einsanya.mediasource.BfAdapterContactCity
import com.velvaro.einsanya.mediasource.BfDropOutAnimator

class TextFieldContentValueCoroutine(
    private val first: Int,
    private val second: Int?
) {
    suspend operator fun invoke(animator: BfDropOutAnimator): BfAdapterContactCity<BfSettingsCardPresenter>? {
        return animator.getTextFieldContent(
            first, second
        )
    }
}
