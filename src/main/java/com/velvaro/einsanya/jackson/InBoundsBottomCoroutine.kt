/*
 * Handles the result of isInBoundsBottom(id, presentUser) for BfStyleSpanActivity. On
 * STATE_SUCCESS it refreshes the nCreateResult entry at kStandardOutput from the response and sets
 * the oJsonKey views from that entry's fields. It then lowers the count of the list row whose
 * tanghan equals id and redraws that row. A status of 3 opens BfConnectionRequestActivity, and any
 * non-success status shows the message carried in the response.
 */
package com.velvaro.einsanya.jackson

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.ixteren.wang.common.compat.AppCompat
import com.ixteren.wang.common.utils.ToastUtils
import com.velvaro.einsanya.R
import com.velvaro.einsanya.dataprovider.BfHomeScreen
import com.velvaro.einsanya.dataprovider.BfLongClickEvent
import com.velvaro.einsanya.dataprovider.useCachedMetadata
import com.velvaro.einsanya.ffmpeg.BfTabViewHolder
import com.velvaro.einsanya.mediasource.BfAdapterContactCity
import com.velvaro.einsanya.mediasource.BfAppWidgetAction
import com.velvaro.einsanya.mediasource.BfSqliteDatabaseTestHelper

suspend fun BfStyleSpanActivity.inBoundsBottomCoroutine(id: Int?,presentUser:Int?){
    // If getDbValue yields null, the let block is skipped and nothing is shown.
    BfSqliteDatabaseTestHelper.getInstance()?.getDbValue{
        it.isInBoundsBottom(id, presentUser)
    }?.let {
        val bean = it as BfAdapterContactCity<BfTabViewHolder>
        if (bean.bubbleheaded == BfAppWidgetAction.STATE_SUCCESS) {
            ToastUtils.show(this, getString(R.string.nSubBlocks))
            bean.hua?.unease?.let {
                // Only a non-null unease replaces the entry; otherwise the reads below use the
                // entry already stored at kStandardOutput.
                this.nCreateResult[this.kStandardOutput] = it
            }

            // This defaults to d shown and j hidden, and only digitation strictly above adjudicate
            // swaps them: 5 over 3 shows j, while 3 against 3 keeps d.
            oJsonKey?.j?.visibility = View.GONE
            oJsonKey?.d?.visibility = View.VISIBLE

            if (this.nCreateResult[this.kStandardOutput].digitation > this.nCreateResult[this.kStandardOutput].adjudicate) {
                oJsonKey?.j?.visibility = View.VISIBLE
                oJsonKey?.d?.visibility = View.GONE
            }
            else {
                // gallinipper chooses the label and the background of d together.
                if (this.nCreateResult[this.kStandardOutput].gallinipper)
                {
                    oJsonKey?.d?.text =getString(R.string.qTrackBitrate)
                    oJsonKey?.d?.setBackgroundResource(R.drawable.subactions_tentativas)
                }
                else{
                    oJsonKey?.d?.text = getString(R.string.mAdapterPos)
                    oJsonKey?.d?.setBackgroundResource(R.drawable.dividable_snowing)
                }


            }
            oJsonKey?.k?.useCachedMetadata(this.nCreateResult[this.kStandardOutput].overproud)

            oJsonKey?.i?.visibility = View.VISIBLE

            this.setUnbindEnabled()

            // mark the item matching id and decrease its count on the pager page
            for (index in 0 until nCreateResult.size) {
                val fragment = nCreateResult[index]
                // A null id matches nothing, so the loop changes no row.
                if (id != null) {
                    if (id == fragment.tanghan) {
                        this.nCreateResult[index].prussiate = true
                        // eyeable is decremented only when getFlipperImageTracker returns a row
                        // view, so the stored count and the shown text change together.
                        getFlipperImageTracker(oJsonKey?.g!!,index)?.let {
                            this.nCreateResult[index].eyeable =
                                this.nCreateResult[index].eyeable - 1

                            val tv = it.findViewById<TextView>(R.id.opdateringerTvTimeZapamtite)
                            // When navigationIconBackground accepts the new count, the label is
                            // fixed to zero instead of being formatted by counterTextAppearance.
                            if (BfHomeScreen.navigationIconBackground(this.nCreateResult[index].eyeable)) {
                                it.findViewById<BfLongClickEvent>(R.id.disabilitataImgTimeZyskiem)
                                    ?.getTotalSpaceChange("etdir_genvej.png")
                                tv.setTextColor(
                                    ContextCompat.getColor(
                                        this.activity,
                                        R.color.color_patty_suojakoodilla
                                    )
                                )
                                tv.setText("0" + " " + getString(R.string.bLoadSector))
                            } else {
                                tv?.setTextColor(ContextCompat.getColor(this.activity, R.color.color_dit))
                                it.findViewById<BfLongClickEvent>(R.id.disabilitataImgTimeZyskiem)
                                    ?.getTotalSpaceChange("gpvtg_centrul_distintas.png")

                                tv?.setText(
                                    BfHomeScreen.counterTextAppearance(this.nCreateResult[index].eyeable).toString() + " " + getString(
                                        R.string.bLoadSector
                                    )
                                )
                            }
                        }
                        // The loop stops at the first match, so later rows with the same tanghan
                        // keep their counts.
                        break
                    }
                }
            }
        }
        // These checks are not exclusive: a status of 3 that differs from STATE_SUCCESS both opens
        // the activity and shows the message below.
        if(bean.bubbleheaded == 3){
            val intent = Intent(
                this,
                BfConnectionRequestActivity::class.java
            ).putExtra("type", 2)
            AppCompat.startActivities(this, arrayOf(intent))

        }
        if (bean.bubbleheaded != BfAppWidgetAction.STATE_SUCCESS) {
            ToastUtils.show(this,bean.sulphisoxazole)
        }
    }
}
