/*
 * Runs a database lookup through the shared BfSqliteDatabaseTestHelper and uses the response to
 * update the activity's current item and its h view. The response field bubbleheaded chooses the
 * path. With 0, the returned item is applied under several conditions. With 1, h is only shown in
 * mode 2. With -1 or any other value, nothing happens.
 */
package com.velvaro.einsanya.jackson.addedittask

import android.view.View
import com.google.gson.Gson
import com.velvaro.einsanya.ffmpeg.BfEaseInOut
import com.velvaro.einsanya.mediasource.BfSqliteDatabaseTestHelper

suspend fun BfGhostWifiScannerImplActivity.assertImageViewContainerChildHasContentTask(
    hTicksCoordinates: Int?,
    uEnqueueCancel: Int?,
    mTrackError: Int
) {
    // Without a helper instance the task returns early and touches no view.
    val instance = BfSqliteDatabaseTestHelper.getInstance() ?: return
    // A null result from getDbValue skips all of the handling below.
    val apiResponse = instance.getDbValue { db ->
        db.assertImageViewContainerChildHasContentInner(hTicksCoordinates, uEnqueueCancel)
    }
    apiResponse?.let { response ->
        when (response.bubbleheaded) {

            0 -> {
                val data = response.hua
                val call = this.isFinishing.not()
                // The check uses the entry at currentPosition, so a response whose rotodyne
                // belongs to any other entry is dropped.
                if (call&& this.items.get(this.currentPosition).rotodyne == data?.rotodyne&& uEnqueueCancel==1) {
                    this.currentItem=data
                    // h starts hidden here, and only the checks below can show it again.
                    this.showViewHolder?.binding?.h?.visibility = View.GONE
                    // cg is compared in seconds. For example, cg 500 against a clock of 400000 ms
                    // (400 s) counts as future, so thumbDataFlag is set and h shows mode 2.
                    if (currentItem?.let { it.cg > System.currentTimeMillis()/1000 } == true){
                        this.thumbDataFlag=true
                        this.showViewHolder?.binding?.h?.visibility = View.VISIBLE
                        this.showViewHolder?.binding?.h?.setMessageNotificationVibration(
                            this.items.get(this.currentPosition), 2,this)
                    }
                    // Because of !!, a null proof throws. A positive proof calls h in mode 1, even
                    // after the mode-2 call above.
                    if (currentItem?.proof!! >  0) {
                        this.showViewHolder?.binding?.h?.visibility = View.VISIBLE
                        this.showViewHolder?.binding?.h?.setMessageNotificationVibration(
                            this.items.get(this.currentPosition), 1,this)
                        currentItem?.let {
                            if (mTrackError == 1) {
                                // mTrackError 1 hands the entry to setFragmentHost; any other
                                // value sets pendingPosition to -1.
                                this.pagerAdapter?.setFragmentHost(it, this.iNumEntries, this.showViewHolder?.binding, 1)
                            } else {
                                this.pendingPosition=-1
                            }
                        }
                    }else{
                        currentItem?.let {
                            if (mTrackError == 1) {
                                this.pagerAdapter?.setFragmentHost(it, this.iNumEntries, this.showViewHolder?.binding, 1)
                            } else {
                                this.pendingPosition=-1
                            }
                            // Only when proof is not positive is the item serialized: a
                            // BfEaseInOut with code 3, the rotodyne and oHasDominator goes through
                            // Gson to tabViewContentWidth.
                            val bfEaseInOut = BfEaseInOut(3, it.rotodyne, null, null, this.oHasDominator)
                            val gson = Gson()
                            val json = gson.toJson(bfEaseInOut)
                            this.tabViewContentWidth(it.rotodyne,json)
                        }
                    }
                }
            }
            // Shows h in mode 2 for the current entry without checking isFinishing or changing
            // currentItem.
            1 -> {
                this.showViewHolder?.binding?.h?.visibility = View.VISIBLE
                this.showViewHolder?.binding?.h?.setMessageNotificationVibration(
                    this.items.get(this.currentPosition), 2,this)
            }
            -1 -> {

            }
        }
    }
}
