/*
 * Runs obtainMotionEvent through the database helper and, when the result code equals
 * STATE_SUCCESS, applies a follow or unfollow to the dialog. wRemoveSelf drives that whole branch:
 * it sets the rocking flag, goes into the posted event as an Int, and picks the icon, the toast
 * and the count change. Nothing happens if the helper instance is null or the result is not a
 * success.
 */
package com.velvaro.einsanya.anydpi.framedrops

import com.ixteren.wang.common.utils.ToastUtils
import com.velvaro.einsanya.R
import com.velvaro.einsanya.ffmpeg.BfAudioTimestampPoller
import com.velvaro.einsanya.mediasource.BfAdapterContactCity
import com.velvaro.einsanya.mediasource.BfAppWidgetAction
import com.velvaro.einsanya.mediasource.BfSqliteDatabaseTestHelper
import com.velvaro.einsanya.support.BfStorySendMode
import org.greenrobot.eventbus.EventBus

suspend fun BfListSelectionModelFragmentDialog.obtainMotionEventCoroutine(tCustomFragment: String, wRemoveSelf: String){
    val instance = BfSqliteDatabaseTestHelper.instance ?: return
    val data = instance.getDbValue { obtainMotionEvent(tCustomFragment, wRemoveSelf) } as BfAdapterContactCity<BfAudioTimestampPoller>?
    if(data?.bubbleheaded == BfAppWidgetAction.STATE_SUCCESS){
        data?.hua
        // Any value except "0", such as "1", counts as following.
        settings?.rocking = wRemoveSelf != "0"
        // wRemoveSelf must parse as an integer here, or toInt throws before any of the UI is
        // updated.
        EventBus.getDefault().post(
            BfStorySendMode(
                "iSeparatorCheckbox",
                tCustomFragment,
                null,
                null,
                null,
                null,
                wRemoveSelf.toInt()
            )
        )

        if (settings?.rocking == true){//关注
            followImage?.getTotalSpaceChange("teemad_resolva.png")
            ToastUtils.show(attachedContext, getString(R.string.vAbsoluteDir))
            // The follower count shifts by one locally instead of being re-read, and a null count
            // throws while settings is set.
            settings?.emergicenter = settings?.emergicenter!! + 1
        }else{//取消关注
            followImage?.getTotalSpaceChange("intekening_feilkode.png")
            ToastUtils.show(attachedContext, getString(R.string.cancel_success))
            settings?.emergicenter = settings?.emergicenter!! - 1
        }
        // Shows the adjusted count, for example 7 becomes 8 after a follow.
        followersText?.text = settings?.emergicenter.toString()
    }
    data?.bubbleheaded?.let { it.toInt() }
}
