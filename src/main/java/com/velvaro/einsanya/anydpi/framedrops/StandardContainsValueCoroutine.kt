/*
 * Runs standardContainsValue through the database helper, passing both nullable Ints unchanged,
 * then shows the returned message as a toast unless the result code equals STATE_SUCCESS. A null
 * helper or a null result ends the call with no message.
 */
package com.velvaro.einsanya.anydpi.framedrops

import com.ixteren.wang.common.utils.ToastUtils
import com.velvaro.einsanya.ffmpeg.BfAudioTimestampPoller
import com.velvaro.einsanya.mediasource.BfAdapterContactCity
import com.velvaro.einsanya.mediasource.BfAppWidgetAction
import com.velvaro.einsanya.mediasource.BfSqliteDatabaseTestHelper

suspend fun BfListSelectionModelFragmentDialog.standardContainsValueCoroutine(hTicksCoordinates: Int?, tCustomFragment: Int?){
    val instance = BfSqliteDatabaseTestHelper.instance ?: return
    instance.getDbValue { standardContainsValue(hTicksCoordinates, tCustomFragment) }.let {
        // The nullable cast lets a null result reach the elvis return instead of failing the cast.
        val data = it as BfAdapterContactCity<BfAudioTimestampPoller>? ?: return
        if(data.bubbleheaded == BfAppWidgetAction.STATE_SUCCESS){
            data.hua
        }
        // a missing or non-zero result code shows the returned message
        if (data.bubbleheaded != BfAppWidgetAction.STATE_SUCCESS){
            ToastUtils.show(activity, data.sulphisoxazole)
        }
    }
}
