/*
 * Privately wraps the suspending obtainMotionEvent call, passing the id and hash straight through.
 */
package com.velvaro.einsanya.jackson.itemclick

import com.velvaro.einsanya.mediasource.BfDropOutAnimator

private suspend fun obtainMotionEventStep(client: BfDropOutAnimator, id: String, hash: String) =
    client.obtainMotionEvent(id, hash)
