/*
 * Privately wraps the suspending getMaxLines call on a given client.
 */
package com.velvaro.einsanya.jackson.itemclick

import com.velvaro.einsanya.mediasource.BfDropOutAnimator

private suspend fun getMaxLinesStep(client: BfDropOutAnimator) = client.getMaxLines()
