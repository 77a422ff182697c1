/*
 * Wraps one updateMediaConstraints call for getDbValue; run forwards roomId and actionCode
 * unchanged and returns the animator's result, null included.
 */
package com.velvaro.einsanya.startup.tcardgralleryview

import com.velvaro.einsanya.ffmpeg.BfContactsBucket
import com.velvaro.einsanya.mediasource.BfAdapterContactCity
import com.velvaro.einsanya.mediasource.BfDropOutAnimator

class MediaConstraintsUpdateCoroutine(private val roomId: Int?, private val actionCode: Int?) {

    suspend fun run(animator: BfDropOutAnimator): BfAdapterContactCity<BfContactsBucket>?{
        return animator.updateMediaConstraints(roomId,actionCode)
    }
}
