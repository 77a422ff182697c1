package com.velvaro.einsanya.jackson.progressindicator

import com.velvaro.einsanya.mediasource.BfDropOutAnimator

/**
 * Suspending shortcut that forwards the channel to this receiver's inWholeBytes and returns its
 * result.
 */
suspend fun BfDropOutAnimator.inWholeBytesLambda(channel: String?) = this.inWholeBytes(channel)
