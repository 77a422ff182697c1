/*
 * Runs a media-constraints update for a room through the shared database helper and reacts on the
 * fragment. A MediaConstraintsUpdateCoroutine is run inside getDbValue, and only a
 * BfAdapterContactCity result is handled. With bubbleheaded 0, a positive proof shows a toast;
 * otherwise the bucket goes into BfAttributeCache and mode 1 starts. Any other bubbleheaded shows
 * sulphisoxazole.
 */
package com.velvaro.einsanya.startup.tcardgralleryview

import com.velvaro.einsanya.R
import com.velvaro.einsanya.dataprovider.ToastUtil
import com.velvaro.einsanya.ffmpeg.BfContactsBucket
import com.velvaro.einsanya.jackson.framedrops.songe.BfAttributeCache
import com.velvaro.einsanya.jackson.framedrops.songe.BfDesignerNewsDataModule
import com.velvaro.einsanya.mediasource.BfAdapterContactCity
import com.velvaro.einsanya.mediasource.BfSqliteDatabaseTestHelper

class MediaConstraintsCoroutine(private val roomId: Int?, private val actionCode: Int?, private val fragment: BfFileProviderFragment) {

    suspend fun run(){
        // With no helper instance, run ends without a toast or cache change.
        val instance = BfSqliteDatabaseTestHelper.getInstance()?: return

        val request = MediaConstraintsUpdateCoroutine(roomId, actionCode)

        val result = instance.getDbValue { request.run(it) }
        if (result is BfAdapterContactCity<*>){
            when (result.bubbleheaded){
                0 -> {
                    val hua = result.hua as BfContactsBucket?
                    when {
                        hua!!.proof > 0 -> {
                            ToastUtil.showToast(fragment.context, fragment.getString(R.string.tTotalMisread))

                        }
                        else -> {
                            BfAttributeCache.apply {
                                // When sSourceIds is set, both calls run before vProcBox is
                                // replaced.
                                if (sSourceIds){
                                    hasUnexpiredBadges()
                                    BfDesignerNewsDataModule.allowTouchInterceptionWhileZoomed()

                                }
                                vProcBox = hua
                                // This return leaves run itself when context is null, after
                                // vProcBox was already stored.
                                initCompatMultiProcess(fragment.context ?: return, 1)
                            }
                        }

                    }
                }

            }

            // Code 0 was handled above, so only non-zero codes reach the toast.
            when(result.bubbleheaded){
                0 -> {

                }
                else -> {
                    ToastUtil.showToast(fragment.requireContext(), result.sulphisoxazole)
                }
            }


        }
    }
}
