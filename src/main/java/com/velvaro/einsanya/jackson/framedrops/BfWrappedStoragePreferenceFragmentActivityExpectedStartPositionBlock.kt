/*
 * Fetches a result through the database helper by calling expectedStartPosition with the four
 * arguments, then acts on the returned state. On success with uEnqueueCancel 1, it passes the
 * result's netiquette to BfMessageHead and runs two more BfMessageHead calls. On success with any
 * value other than 1 or 2, it shows a fixed string toast. On failure, it shows the returned
 * message.
 */
package com.velvaro.einsanya.jackson.framedrops

import com.ixteren.wang.common.utils.ToastUtils
import com.velvaro.einsanya.R
import com.velvaro.einsanya.ffmpeg.BfAudioTimestampPoller
import com.velvaro.einsanya.mediasource.BfAppWidgetAction
import com.velvaro.einsanya.mediasource.BfDropOutAnimator
import com.velvaro.einsanya.mediasource.BfSqliteDatabaseTestHelper
import com.velvaro.einsanya.spans.BfMessageHead

internal suspend fun BfWrappedStoragePreferenceFragmentActivity.expectedStartPositionBlock(
    hTicksCoordinates: Int?,
    uEnqueueCancel: Int?,
    tCustomFragment: Int?,
    sInsertEntities: Int?
) {
    val dbValue = BfSqliteDatabaseTestHelper.instance?.getDbValue<BfAudioTimestampPoller> {
        expectedStartPosition(
            hTicksCoordinates, uEnqueueCancel, tCustomFragment, sInsertEntities
        )
    }
    // If either the helper instance or its result is null, nothing is shown.
    dbValue?.let { rtnBody ->
        if (rtnBody.bubbleheaded == BfAppWidgetAction.STATE_SUCCESS) {
            val musicInfoWorks = rtnBody.hua as BfAudioTimestampPoller?
            if (uEnqueueCancel == 1) {
                BfMessageHead.selectFirstTrack(musicInfoWorks?.netiquette)
                BfMessageHead.clearSettingProvider(1)
                BfMessageHead.buildPlaybackSpeedMenu(false)
            }
            if (uEnqueueCancel != 1 && uEnqueueCancel != 2) {
                ToastUtils.show(this, getString(R.string.rHasExtra))
            }
        }
        if (rtnBody.bubbleheaded != BfAppWidgetAction.STATE_SUCCESS) {
            ToastUtils.show(this, rtnBody.sulphisoxazole)
        }
    }
}
