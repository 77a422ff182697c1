/*
 * Appends another batch of messages from a RongIMClient result to the activity's existing list.
 * onSuccess sends the batch to the shared executor, where processMessages builds a
 * BfCourseDescriptionHeader for each message using the same rules as BranchEndCallback: received
 * text is paired with its translateDao record, one is inserted when absent, and gifts may be
 * filtered by sender. The built list is posted to the UI thread and added after the current
 * messages. The whole list is then given to the adapter, with no scrolling.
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

class GiphyImageCallback(private val activity: BfActiveSubscriptionActivity) : RongIMClient.ResultCallback<List<Message?>?>() {

    override fun onSuccess(messages: List<Message?>?) {
        // This is set before the null check, so it is reset even when no batch arrives.
        activity.binding?.q?.isRefreshing = false
        // Unlike the other callback, nothing is cleared here, so the batch is added after whatever
        // messages already holds.
        messages?.run {
            (ExecutorHolder.instance.executor as Executor).execute { processMessages(this, activity) }
        }
    }

    /**
     * An error leaves messages untouched and does not reset isRefreshing, since that happens only
     * in onSuccess.
     */
    override fun onError(errorCode: RongIMClient.ErrorCode?) {}

    companion object {
        /**
         * Runs on the executor. Every DAO read and insert happens here, and messages changes only
         * in the final UI post.
         */
        private fun processMessages(messages: List<Message?>, activity: BfActiveSubscriptionActivity) {
            val batch = ArrayList<BfCourseDescriptionHeader>()
            for (i in messages.indices) {
                // A null element makes !! throw on the executor and ends the loop before the post,
                // so nothing from this batch is appended.
                if (messages[i]!!.objectName.equals("RC:TxtMsg")) {
                    // Outgoing text needs no translation lookup and uses the three-argument
                    // header.
                    if (messages[i]!!.messageDirection.equals(Message.MessageDirection.SEND)) {
                        batch.add(
                            BfCourseDescriptionHeader(
                                messages[i]!!,
                                messages[i]!!.objectName,
                                messages[i]!!.messageDirection.equals(Message.MessageDirection.SEND)
                            )
                        )
                    } else {
                        // This lookup is outside the try, so a DAO failure here aborts the whole
                        // batch. The two lookups below read the same record again.
                        if (BfDirectionalUnloaderBuild.getInstance(activity).translateDao()
                                .getTranslate(messages[i]!!.uId) != null
                        ) {
                            try {
                                val translateStatus = BfDirectionalUnloaderBuild.getInstance(activity).translateDao()
                                    .getTranslate(messages[i]!!.uId)?.translateStatus
                                // Only status 0 or 1 produces an entry. Any other value, or null
                                // if the record disappeared between reads, skips the message;
                                // status 3, for instance, adds nothing.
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
                                    // Status 1 also carries translateText, which is fetched by a
                                    // third lookup.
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
                                // A failure here drops only the current message, and the remaining
                                // ones are still processed.
                                e.printStackTrace()
                            }
                        } else {
                            //没有翻译记录则新建
                            val translateEntity: BfOnDrawerScrollListener =
                                BfOnDrawerScrollListener(messages[i]!!.uId, null, 0)
                            // The inserted record holds status 0 and null text, so a later load
                            // finds it and takes the status 0 branch instead of inserting again.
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
                        // When qSetValues is "0" or oDecodeInsn is exactly true, only gifts whose
                        // senderUserId matches tCustomFragment's string form are kept.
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
                        // Otherwise all gifts pass through.
                        batch.add(
                            BfCourseDescriptionHeader(
                                messages[i]!!,
                                messages[i]!!.objectName,
                                messages[i]!!.messageDirection.equals(Message.MessageDirection.SEND)
                            )
                        )
                    }
                } else {
                    // Messages of any other type are added without translation data.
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
                // The batch is appended, not swapped in. With 20 items already in messages and a
                // batch of 15, the adapter gets 35, with the existing 20 first.
                activity.messages.addAll(batch)
                replaceAdapterItems(activity)
            }
        }

        /**
         * Hands the full messages list, old items plus this batch, to the adapter. Unlike the
         * other callback it does not scroll, and a null adapter makes it a no-op.
         */
        private fun replaceAdapterItems(activity: BfActiveSubscriptionActivity) {
            activity.adapter?.replace(activity.messages)
        }
    }
}
