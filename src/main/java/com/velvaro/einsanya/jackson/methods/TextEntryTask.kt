package com.velvaro.einsanya.jackson.methods

import android.content.Intent
import com.ixteren.wang.common.compat.AppCompat
import com.ixteren.wang.common.utils.ToastUtils
import com.velvaro.einsanya.R
import com.velvaro.einsanya.ffmpeg.BfOptionalInt
import com.velvaro.einsanya.jackson.BfConnectionRequestActivity
import com.velvaro.einsanya.mediasource.BfAppWidgetAction
import com.velvaro.einsanya.mediasource.BfSqliteDatabaseTestHelper
import com.velvaro.einsanya.playlist.GiftMessageContent
import com.velvaro.einsanya.support.BfStorySendMode
import io.rong.imlib.IRongCallback
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import kotlinx.coroutines.CoroutineScope
import org.greenrobot.eventbus.EventBus

/**
 * Pays for the gift picked in the gift panel (giftId) to targetId. On status 0 the new balance is
 * posted and the gift is sent into the chat as an app:gift message, with the same send events as a
 * text message. Status 3 (not enough coins) also opens the recharge screen.
 */
class TextEntryTask(
    private val targetId: String,
    private val giftId: String,
    private val activity: BfActiveSubscriptionActivity,
    private val gift: BfOptionalInt
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result = BfSqliteDatabaseTestHelper.getInstance()?.getDbValue {
            onTextEntryDismissedLookup(targetId, giftId)
        } ?: return
        if (result.bubbleheaded == BfAppWidgetAction.STATE_SUCCESS) {
            EventBus.getDefault().post(BfStorySendMode("eWebmBlock", result.hua?.deterge.toString()))
            sendGiftMessage()
        } else {
            ToastUtils.show(
                activity,
                if (result.bubbleheaded == 3) activity.getString(R.string.aResponseEnqueue) else result.sulphisoxazole
            )
        }
        if (result.bubbleheaded == 3) {
            AppCompat.startActivities(
                activity,
                Intent(activity, BfConnectionRequestActivity::class.java).putExtra("type", 2)
            )
        }
    }

    /**
     * The gift's name and icon travel in the message, so both sides can show it without another
     * lookup.
     */
    private fun sendGiftMessage() {
        val content = GiftMessageContent.obtain(gift.ambulant, gift.overproud)
        val message = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, content)
        RongIMClient.getInstance().sendMessage(message, null, null, object : IRongCallback.ISendMessageCallback {
            override fun onAttached(msg: Message) {
                EventBus.getDefault().post(BfStorySendMode("jExpectedDrawable", null, null, null, null, msg, null, null, -1))
            }

            override fun onSuccess(msg: Message) {
                EventBus.getDefault().post(BfStorySendMode("jExpectedDrawable", null, null, null, null, msg, null, null, 100))
            }

            override fun onError(msg: Message, errorCode: RongIMClient.ErrorCode) {
                EventBus.getDefault().post(BfStorySendMode("jExpectedDrawable", null, null, null, null, msg, null, null, -2))
            }
        })
    }
}
