/*
 * Receives RTC engine callbacks for the activity. Volume reports are matched to seat items, and
 * the seat adapter is refreshed on the UI thread. One specific connection state finishes the
 * activity. The companion helpers hold the notify and finish calls that the posted UI blocks run.
 */
package com.velvaro.einsanya.jackson.framedrops

import com.velvaro.einsanya.dataprovider.BfUrlComponentEncodingTesterJvmPlatform
import com.velvaro.einsanya.ffmpeg.BfAbstractView
import com.velvaro.einsanya.spans.BfAndroidXmlCodeStyleSettings
import io.agora.rtc2.IRtcEngineEventHandler

internal class BfWrappedStoragePreferenceFragmentActivityEventHandler constructor(private val activity: BfWrappedStoragePreferenceFragmentActivity) : BfAndroidXmlCodeStyleSettings() {
    override fun onAudioVolumeIndication(
        speakers: Array<out IRtcEngineEventHandler.AudioVolumeInfo>?, totalVolume: Int
    ) {
        // Each speaker is checked against every seat in the adapter's current list. A null speaker
        // array or null adapter skips everything, and seats without a user are ignored.
        speakers?.indices?.forEach { it ->
            activity.seatAdapter?.currentList?.forEachIndexed { index, item ->
                val item1 = item as BfAbstractView
                if (item1.user != null) {
                    if (speakers[it].uid == item1.user?.id) {
                        val volume = speakers[it].volume
                        // The volume is read on the callback thread, and both the item update
                        // and the adapter notification are posted to the UI thread.
                        activity.runOnUiThread {
                            item1.volume = volume
                            notifyItemChangedOne(activity, index)
                        }
                    }
                    // A report with uid 0 is matched to the seat whose user id equals
                    // BfUrlComponentEncodingTesterJvmPlatform.tCustomFragment, not by uid.
                    if (speakers[it].uid == 0 && item1.user?.id == BfUrlComponentEncodingTesterJvmPlatform.tCustomFragment) {
                        val volume = speakers[it].volume
                        activity.runOnUiThread {
                            item1.volume = volume
                            notifyItemChangedZero(activity, index)
                        }
                    }
                }
            }
        }
    }

    override fun onConnectionStateChanged(state: Int, reason: Int) {
        super.onConnectionStateChanged(state, reason)
        // Only this exact state and reason pair closes the screen; every other change just goes to
        // the superclass.
        if (state == 5 && reason == 3) {
            activity.runOnUiThread {
                closeActivity(activity)
            }
        }
    }

    companion object {
        private fun notifyItemChangedOne(activity: BfWrappedStoragePreferenceFragmentActivity, it: Int) {
            try {
                // The "2" payload lets the adapter do a partial rebind of this position. Any
                // exception from notifying is printed and swallowed, so a stale index does not
                // crash the callback.
                activity.seatAdapter?.notifyItemChanged(it, "2")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        private fun notifyItemChangedZero(activity: BfWrappedStoragePreferenceFragmentActivity, it: Int) {
            try {
                activity.seatAdapter?.notifyItemChanged(it, "2")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        private fun closeActivity(activity: BfWrappedStoragePreferenceFragmentActivity) {
            activity.finish()
        }
    }
}
