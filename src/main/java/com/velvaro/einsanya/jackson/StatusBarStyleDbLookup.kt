/*
 * Binds one user id into a suspend function value; invoking it calls statusBarStyle with that id
 * on the second BfDropOutAnimator.
 */
package com.velvaro.einsanya.jackson

import com.velvaro.einsanya.ffmpeg.BfTransferFromAndroidDeviceOptionPreview
import com.velvaro.einsanya.mediasource.BfAdapterContactCity
import com.velvaro.einsanya.mediasource.BfDropOutAnimator

/**
 * The profile lookup (statusBarStyle) for one user id, as a getDbValue block.
 */
class StatusBarStyleDbLookup(private val userId: String) :
    suspend (BfDropOutAnimator, BfDropOutAnimator) -> BfAdapterContactCity<BfTransferFromAndroidDeviceOptionPreview>? {

    /**
     * The receiver argument is unused, and a null result passes straight through.
     */
    override suspend fun invoke(
        receiver: BfDropOutAnimator,
        animator: BfDropOutAnimator
    ): BfAdapterContactCity<BfTransferFromAndroidDeviceOptionPreview>? = animator.statusBarStyle(userId)
}
