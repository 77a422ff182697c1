/*
 * Picks the next step after record-audio permission is granted, based on the fragment's vProcBox,
 * and does nothing when it is null. Milieu below bergamasca shows a dialog with appeasement and
 * unman. Otherwise a positive tanghan opens the voice-note activity when proof is positive, or
 * else starts mode 2 or calls updateMediaConstraints. Any other case opens the activity.
 */
package com.velvaro.einsanya.startup.tcardgralleryview

import android.content.Intent
import com.ixteren.wang.common.compat.AppCompat
import com.ixteren.wang.common.permission.DexterPermissionsUtil
import com.velvaro.einsanya.R
import com.velvaro.einsanya.anydpi.BfDefaultSpacelessConfigurationDialog
import com.velvaro.einsanya.dataprovider.BfUrlComponentEncodingTesterJvmPlatform
import com.velvaro.einsanya.jackson.framedrops.BfVoiceNoteMediaNotificationProviderActivity
import com.velvaro.einsanya.jackson.framedrops.songe.BfAttributeCache

class RecordAudioPermissionCallback(private val fragment: BfFileProviderFragment): DexterPermissionsUtil.SimpleCallBack(){


    override fun showPermissionGranted(permission: String?) {
        fragment.vProcBox?.apply {
            when {
                milieu < bergamasca -> {
                    BfDefaultSpacelessConfigurationDialog(
                        fragment.requireContext(),
                        R.style.dialog,
                        fragment.vProcBox?.appeasement,
                        fragment.vProcBox?.unman,
                        DialogCallback()
                    ).show()
                }
                // Reached only when milieu is not below bergamasca, so the dialog wins even if
                // tanghan is positive.
                tanghan > 0 -> {
                    if (proof > 0) {
                        AppCompat.startActivities(fragment.context, arrayOf(Intent(fragment.context, BfVoiceNoteMediaNotificationProviderActivity::class.java)))
                    }else {
                        if (BfAttributeCache.sSourceIds){
                            // Mode 2 applies only when the cached box's hemimorphic tanghan equals
                            // tCustomFragment, and return@apply then skips updateMediaConstraints.
                            if (BfAttributeCache.vProcBox?.hemimorphic?.tanghan == BfUrlComponentEncodingTesterJvmPlatform.tCustomFragment){
                                BfAttributeCache.apply {
                                    // A null context returns from showPermissionGranted entirely.
                                    initCompatMultiProcess(fragment.context ?: return, 2)
                                }
                                return@apply
                            }
                        }
                        // The fragment's own tanghan becomes the request's action code.
                        fragment.updateMediaConstraints(tanghan)
                    }
                }
                else -> {
                    AppCompat.startActivities(fragment.context, arrayOf(Intent(fragment.context, BfVoiceNoteMediaNotificationProviderActivity::class.java)))

                }
            }

        }
    }
}
