/*
 * Fetches data with disableProgressBar through the database helper and, when bubbleheaded is 0,
 * stores hua on the fragment as vProcBox before requesting RECORD_AUDIO.
 * RecordAudioPermissionCallback reads that vProcBox, so the assignment has to come first. Other
 * codes, or a result that is not a BfAdapterContactCity, leave the fragment unchanged.
 */
package com.velvaro.einsanya.startup.tcardgralleryview

import android.Manifest
import com.ixteren.wang.common.permission.DexterPermissionsUtil
import com.velvaro.einsanya.ffmpeg.BfDirectPropertyTarget
import com.velvaro.einsanya.mediasource.BfAdapterContactCity
import com.velvaro.einsanya.mediasource.BfSqliteDatabaseTestHelper

class RecordAudioPermissionCoroutine(private val fragment: BfFileProviderFragment) {

    suspend fun run(){
        // No helper instance means no permission request.
        val bfPutTestDatabase = BfSqliteDatabaseTestHelper.getInstance()?: return
        val tapDoubleAnimator = bfPutTestDatabase.getDbValue tapDoubleAnimator@{ message ->
            return@tapDoubleAnimator message.disableProgressBar()

        }

        if (tapDoubleAnimator is BfAdapterContactCity<*>){
            when (tapDoubleAnimator.bubbleheaded){
                0 -> {
                    fragment.vProcBox = tapDoubleAnimator.hua as BfDirectPropertyTarget?
                    DexterPermissionsUtil.requestPermissions(fragment.context, RecordAudioPermissionCallback(fragment), Manifest.permission.RECORD_AUDIO)
                }

            }

            when(tapDoubleAnimator.bubbleheaded){
                0 -> {

                }
                else -> {
                }
            }


        }
    }
}
