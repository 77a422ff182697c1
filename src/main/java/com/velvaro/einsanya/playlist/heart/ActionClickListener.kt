package com.velvaro.einsanya.playlist.heart

import android.view.View
import audio.InitHelper
import com.velvaro.einsanya.ffmpeg.BfCourseDescriptionHeader
import com.velvaro.einsanya.jackson.methods.BfActiveSubscriptionActivity
import io.rong.message.HQVoiceMessage

/**
 * Tap on a voice bubble. A playing voice stops. Otherwise it plays from its local file, or, when
 * it has none yet, it is downloaded first and the adapter plays it once the download is done.
 * entry is the activity's own entry for this message, so the flags read here are the ones the
 * adapter keeps up to date.
 */
class ActionClickListener(
    private val activity: BfActiveSubscriptionActivity,
    private val view: BfMonitorExit,
    private val entry: BfCourseDescriptionHeader
) : View.OnClickListener {
    override fun onClick(v: View) {
        // A tap after the chat started closing starts nothing.
        if (activity.isFinishing) return
        val adapter = view.wEditorInfo
        val messageId = entry.message.messageId
        if (entry.voiceisPlaying) {
            InitHelper.instance.release()
            entry.voiceisPlaying = false
            adapter.playingIndex = -1
            view.usingDedicatedMethod(entry.isSend)
            return
        }
        // The download under way plays the voice when it ends, so another tap waits for it.
        if (entry.voiceisLoading) return
        val localPath = (entry.message.content as HQVoiceMessage).localPath
        if (localPath == null) {
            adapter.downloadVoice(messageId, entry.message)
        } else {
            adapter.playVoice(localPath, messageId)
        }
    }
}
