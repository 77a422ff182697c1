package com.velvaro.einsanya.jackson.methods

import com.velvaro.einsanya.ffmpeg.BfAudioTimestampPoller
import com.velvaro.einsanya.mediasource.BfAdapterContactCity
import com.velvaro.einsanya.mediasource.BfDropOutAnimator

internal suspend fun BfDropOutAnimator.isPendingMemberLookup(
    activity: BfActiveSubscriptionActivity,
): BfAdapterContactCity<BfAudioTimestampPoller>? {
    // Looks up by the activity's current userId; a null result passes straight through.
    return isPendingMember(activity.userId)
}
