/*
 * Takes incoming RongIM messages for the open chat and, on the UI thread, prepends each one to the
 * activity's list. It then refreshes the adapter, scrolls to the top and clears the unread status.
 * Each message also goes to the shared executor, which adds an empty translate row for the
 * message's uId when none exists.
 */
package com.velvaro.einsanya.jackson.methods

import app.db.ExecutorHolder
import com.velvaro.einsanya.dataprovider.BfUrlComponentEncodingTesterJvmPlatform
import com.velvaro.einsanya.ffmpeg.BfCourseDescriptionHeader
import com.velvaro.einsanya.playlist.composables.BfDirectionalUnloaderBuild
import com.velvaro.einsanya.playlist.composables.BfOnDrawerScrollListener
import io.rong.imlib.listener.OnReceiveMessageWrapperListener
import io.rong.imlib.model.Message
import io.rong.imlib.model.ReceivedProfile
import java.util.concurrent.Executor

class BfActiveSubscriptionMessageListener(private val activity: BfActiveSubscriptionActivity) :
    OnReceiveMessageWrapperListener() {

    /**
     * Left empty; only onReceived does any handling here.
     */
    override fun onReceivedMessage(message: Message?, profile: ReceivedProfile?) = Unit

    override fun onReceived(
        message: Message?,
        left: Int,
        hasPackage: Boolean,
        offline: Boolean,
    ): Boolean {
        // Only messages for the open target (targetId equal to userId) that have an
        // objectName other than "app:call_up" are handed to the UI thread.
        if (activity.userId != null && activity.userId == message?.targetId && message?.objectName != null && message?.objectName != "app:call_up") {

            activity.runOnUiThread { addMessageHeader(message, activity) }

        }
        // Returns false for every message, including the ones handled above.
        return false
    }

    companion object {
        fun insertTranslateIfMissing(
            activity: BfActiveSubscriptionActivity,
            message: Message,
            received: Message,
        ) {
            insertTranslateIfMissingBody(activity,message, received)
        }

        fun addMessageHeader(message: Message?, activity: BfActiveSubscriptionActivity) {
            addMessageHeaderBody(message, activity)
        }

        private fun insertTranslateIfMissingBody(
            activity: BfActiveSubscriptionActivity, message: Message, received: Message,
        ) {
            // Both conditions must hold: no stored translate for this uId and a direction other
            // than SEND. Outgoing messages and uIds that are already known add nothing.
            if (BfDirectionalUnloaderBuild.getInstance(
                    activity
                ).translateDao().getTranslate(message.uId) == null
                && !received.messageDirection.equals(Message.MessageDirection.SEND)
            ) {
                // The new row holds the uId, with null and 0 as its other two values.
                val translate = BfOnDrawerScrollListener(message.uId, null, 0)
                BfDirectionalUnloaderBuild.getInstance(activity).translateDao()
                    .insertTranslate(translate)

            }
        }

        private fun addMessageHeaderBody(message: Message?, activity: BfActiveSubscriptionActivity) {
            // A null message is ignored. Otherwise the translate check goes to the executor, and
            // the list update below runs on the calling thread.
            if (message != null) {
                (ExecutorHolder.instance.executor as Executor).execute {
                    insertTranslateIfMissing(activity, message, message)
                }

                if (message.objectName.equals("app:gift")) {
                    // A gift is added only when qSetValues is not "0" and oDecodeInsn is not true;
                    // null passes. When the gift is not added, the refresh, scroll and unread
                    // clear below still run.
                    if (BfUrlComponentEncodingTesterJvmPlatform.qSetValues != "0" && BfUrlComponentEncodingTesterJvmPlatform.oDecodeInsn != true)
                        activity.messages.add(
                            0,
                            BfCourseDescriptionHeader(
                                message,
                                message.objectName,
                                message.messageDirection.equals(Message.MessageDirection.SEND)

                            )
                        )
                } else {

                    // Index 0 keeps the newest message first. The last argument is true only for
                    // messages this side sent.
                    activity.messages.add(
                        0,
                        BfCourseDescriptionHeader(
                            message,
                            message.objectName,
                            message.messageDirection.equals(Message.MessageDirection.SEND)

                        )
                    )

                }
                // The whole list goes to the adapter after each insert, and position 0 is then
                // scrolled into view.
                activity.adapter?.replace(activity.messages)

                activity.binding?.j?.scrollToPosition(0)

                activity.clearUnreadStatus()
            }

        }
    }
}
