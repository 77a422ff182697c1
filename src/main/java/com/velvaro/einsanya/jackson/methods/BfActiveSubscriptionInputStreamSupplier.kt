/*
 * Looks up a BfAdapterContactCity through the database helper's getDbValue, which calls
 * supplyInputStream with the given fragment. On status 0 it copies the result's catchweight into
 * the activity's transferOption and shows a toast. Status 1 and any other value do nothing.
 */
package com.velvaro.einsanya.jackson.methods

import com.ixteren.wang.common.utils.ToastUtils
import com.velvaro.einsanya.R
import com.velvaro.einsanya.ffmpeg.BfAudioTimestampPoller
import com.velvaro.einsanya.mediasource.BfAdapterContactCity
import com.velvaro.einsanya.mediasource.BfSqliteDatabaseTestHelper

internal suspend fun inputStreamSupplier(tCustomFragment: String?, activity: BfActiveSubscriptionActivity) {
    // With no helper instance the function returns at once and does nothing.
    val exampleNetwork = BfSqliteDatabaseTestHelper.getInstance() ?: return
    val city = exampleNetwork.getDbValue {
        supplyInputStream(it, tCustomFragment)
    } as BfAdapterContactCity<BfAudioTimestampPoller>?

    if (city != null) {
        when (city.bubbleheaded) {
            0 -> {
                // A null hua, or a catchweight that is not true, stores false; a null
                // transferOption skips the assignment but the toast still shows.
                val city1 = city.hua as BfAudioTimestampPoller?
                activity.transferOption?.catchweight = city1?.catchweight == true
                ToastUtils.show(activity.applicationContext, activity.getString(R.string.rHasExtra))
            }
            1 -> {
            }
        }
    }
}
