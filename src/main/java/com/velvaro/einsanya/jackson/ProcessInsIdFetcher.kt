/*
 * Holds an id and action pair and, when invoked with an animator, passes both to its suspending
 * setProcessInsId and returns that result.
 */
package com.velvaro.einsanya.jackson

import com.velvaro.einsanya.ffmpeg.BfAudioTimestampPoller
import com.velvaro.einsanya.mediasource.BfAdapterContactCity
import com.velvaro.einsanya.mediasource.BfDropOutAnimator

class ProcessInsIdFetcher(
    private val id: Int?,
    private val action: Int?  
) {
    operator suspend fun invoke(animator: BfDropOutAnimator): BfAdapterContactCity<BfAudioTimestampPoller> {
        return animator.setProcessInsId(id,action)
    }
}
