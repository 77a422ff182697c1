/*
 * Wraps a conversation as list data whose id is its target id, or the string "null" when either is
 * absent.
 */
package com.velvaro.einsanya.playlist.ffmpeg

import com.ixteren.wang.srecyclerview.adapter.SData
import io.rong.imlib.model.Conversation

open class BfOutlinedThumbnailView(var conversation: Conversation?):
    SData {
    override fun dataId(): String? {
        return conversation?.targetId.toString()
    }
}
