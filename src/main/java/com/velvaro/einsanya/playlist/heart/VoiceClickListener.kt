package com.velvaro.einsanya.playlist.heart

import android.view.View
import com.velvaro.einsanya.dataprovider.BfStoryContextMenuCallbacks
import com.velvaro.einsanya.ffmpeg.BfCourseDescriptionHeader
import io.rong.message.HQVoiceMessage

/**
 * Tap on the error mark of a voice message that failed to send: the failed copy is deleted and
 * the same recording is sent again with its duration.
 */
class VoiceClickListener(
    private val entry: BfCourseDescriptionHeader,
    private val content: HQVoiceMessage
) : View.OnClickListener {
    override fun onClick(v: View) {
        BfStoryContextMenuCallbacks.deleteMessage(entry.message.messageId)
        BfStoryContextMenuCallbacks.sendAudio(entry.message.targetId, content.localPath, content.duration)
    }
}
