/*
 * Rebuilds the activity's message list from a RongIMClient result. onSuccess empties the
 * activity's messages and adapter, then hands the batch to the shared executor, where
 * processMessages turns each message into a BfCourseDescriptionHeader. Received text messages are
 * paired with the translateDao record for their uId, and one is created when absent; gift messages
 * may be filtered by sender. The finished list is posted to the UI thread, where it replaces
 * messages, is passed to the adapter, and the view scrolls to position 0.
 */
package com.velvaro.einsanya.jackson.methods

import com.velvaro.einsanya.dataprovider.BfUrlComponentEncodingTesterJvmPlatform
import com.velvaro.einsanya.ffmpeg.BfCourseDescriptionHeader
import com.velvaro.einsanya.playlist.composables.BfDirectionalUnloaderBuild
import com.velvaro.einsanya.playlist.composables.BfOnDrawerScrollListener
import app.db.ExecutorHolder
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message
import java.util.concurrent.Executor

class BranchEndCallback(private val activity: BfActiveSubscriptionActivity) : RongIMClient.ResultCallback<List<Message?>?>() {

    override fun onSuccess(messages: List<Message?>?) {
        // The batch is built on the executor and swapped into the list on the UI thread. Both are
        // cleared before the null check, so a null batch leaves an empty view.
        activity.messages.clear()
        activity.adapter?.clear()
        messages?.run {
            (ExecutorHolder.instance.executor as Executor).execute { processMessages(this, activity) }
        }
    }

    /**
     * An error leaves messages and the adapter as they were, because clearing happens only in
     * onSuccess.
     */
    override fun onError(errorCode: RongIMClient.ErrorCode?) {}

    companion object {
        /**
         * Runs on the executor. All DAO reads and inserts happen here, off the UI thread, and
         * messages is not touched until the final post.
         */
        private fun processMessages(messages: List<Message?>, activity: BfActiveSubscriptionActivity) {
            val batch = ArrayList<BfCourseDescriptionHeader>()
            for (i in messages.indices) {
                // A null element makes !! throw here on the executor. That ends the loop before
                // the UI post, so the view stays as cleared.
                if (messages[i]!!.objectName.equals("RC:TxtMsg")) {
                    // Sent text gets the three-argument header with no translation status and
                    // needs no DAO lookup.
                    if (messages[i]!!.messageDirection.equals(Message.MessageDirection.SEND)) {
                        batch.add(
                            BfCourseDescriptionHeader(
                                messages[i]!!,
                                messages[i]!!.objectName,
                                messages[i]!!.messageDirection.equals(Message.MessageDirection.SEND)
                            )
                        )
                    } else {
                        // This first lookup is outside the try, so a DAO failure here ends the
                        // whole batch. The two later lookups read the same record again.
                        if (BfDirectionalUnloaderBuild.getInstance(activity).translateDao()
                                .getTranslate(messages[i]!!.uId) != null
                        ) {
                            try {
                                val translateStatus = BfDirectionalUnloaderBuild.getInstance(activity).translateDao()
                                    .getTranslate(messages[i]!!.uId)?.translateStatus
                                // Only status 0 or 1 adds the message. Any other value, or null if
                                // the record vanished between lookups, skips it; for example,
                                // status 2 leaves the message out of the list.
                                if (translateStatus == 0) {
                                    batch.add(
                                        BfCourseDescriptionHeader(
                                            messages[i]!!,
                                            messages[i]!!.objectName,
                                            messages[i]!!.messageDirection.equals(Message.MessageDirection.SEND),
                                            0
                                        )
                                    )
                                } else if (translateStatus == 1) {
                                    // Status 1 also passes the stored translateText, which is read
                                    // by a third lookup.
                                    batch.add(
                                        BfCourseDescriptionHeader(
                                            messages[i]!!,
                                            messages[i]!!.objectName,
                                            messages[i]!!.messageDirection.equals(Message.MessageDirection.SEND),
                                            1,
                                            BfDirectionalUnloaderBuild.getInstance(activity).translateDao()
                                                .getTranslate(messages[i]!!.uId)?.translateText
                                        )
                                    )
                                }
                            } catch (e: Exception) {
                                // A failure in these lookups drops only this message, and the loop
                                // moves on to the next one.
                                e.printStackTrace()
                            }
                        } else {
                            //没有翻译记录则新建
                            val translateEntity: BfOnDrawerScrollListener =
                                BfOnDrawerScrollListener(messages[i]!!.uId, null, 0)
                            // The new record has status 0 and null text, so on the next load this
                            // message takes the translateStatus == 0 path and is not inserted
                            // again.
                            BfDirectionalUnloaderBuild.getInstance(activity)
                                .translateDao()
                                .insertTranslate(translateEntity)
                            batch.add(
                                BfCourseDescriptionHeader(
                                    messages[i]!!,
                                    messages[i]!!.objectName,
                                    messages[i]!!.messageDirection.equals(Message.MessageDirection.SEND),
                                    0
                                )
                            )
                        }
                    }
                } else if (messages[i]!!.objectName.equals("app:gift")) {
                    //送礼
                    if (BfUrlComponentEncodingTesterJvmPlatform.qSetValues == "0" ||
                        BfUrlComponentEncodingTesterJvmPlatform.oDecodeInsn == true
                    ) {
                        // When qSetValues equals "0" or oDecodeInsn is exactly true, a gift is
                        // kept only if its senderUserId equals tCustomFragment as a string. All
                        // other gifts are dropped.
                        if (BfUrlComponentEncodingTesterJvmPlatform.tCustomFragment.toString() == messages[i]!!.senderUserId) {
                            batch.add(
                                BfCourseDescriptionHeader(
                                    messages[i]!!,
                                    messages[i]!!.objectName,
                                    messages[i]!!.messageDirection.equals(Message.MessageDirection.SEND)
                                )
                            )
                        }
                    } else {
                        // Otherwise every gift message is kept.
                        batch.add(
                            BfCourseDescriptionHeader(
                                messages[i]!!,
                                messages[i]!!.objectName,
                                messages[i]!!.messageDirection.equals(Message.MessageDirection.SEND)
                            )
                        )
                    }
                } else {
                    // Any other object name is added as it is, without translation data.
                    batch.add(
                        BfCourseDescriptionHeader(
                            messages[i]!!,
                            messages[i]!!.objectName,
                            messages[i]!!.messageDirection.equals(Message.MessageDirection.SEND)
                        )
                    )
                }
            }
            activity.runOnUiThread {
                // This second clear is needed because the earlier clear ran before the executor
                // did. Anything added in between is dropped, so messages ends up equal to this
                // batch.
                activity.messages.clear()
                activity.messages.addAll(batch)
                replaceAndScrollToTop(activity)
            }
        }

        /**
         * Passes the activity's own messages list to the adapter, then scrolls to position 0. The
         * safe calls make each step a no-op when adapter or binding is null.
         */
        private fun replaceAndScrollToTop(activity: BfActiveSubscriptionActivity) {
            activity.adapter?.replace(activity.messages)
            activity.binding?.j?.scrollToPosition(0)
        }
    }
}
