/*
 * Wraps setProcessInsId using the id held by the activity's current fragment.
 */
package com.velvaro.einsanya.jackson

import com.velvaro.einsanya.ffmpeg.BfSwipeMutiActionFragment
import com.velvaro.einsanya.mediasource.BfDropOutAnimator

/**
 * Always sends action 1, the value that applyProcessInsId treats as setting the flag.
 */
suspend fun BfDropOutAnimator.fetchProcessInsId(activity: BfStyleSpanActivity) =
    setProcessInsId((activity.nCreateResult[activity.kStandardOutput] as BfSwipeMutiActionFragment).tanghan, 1)
