/*
 * Fans Rong IM callbacks out to any number of app listeners. enableFlingSwitch configures push,
 * initialises the SDK and registers the custom message types. It also installs one forwarder each
 * for received messages, connection status and read receipts, and each forwarder loops over its
 * matching CopyOnWriteArrayList. Screens attach and detach through the add and remove methods,
 * which ignore null. Listeners added before enableFlingSwitch are kept and start receiving once
 * the forwarders are installed.
 */
package com.velvaro.einsanya.playlist

import android.content.Context
import app.db.ExecutorHolder
import com.velvaro.einsanya.jackson.framedrops.songe.BfAttributeCache
import io.rong.imlib.RongCoreClient
import io.rong.imlib.RongIMClient
import io.rong.imlib.chatroom.base.RongChatRoomClient
import io.rong.imlib.listener.OnReceiveMessageWrapperListener
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.InitOption
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent
import io.rong.imlib.model.ReceivedProfile
import io.rong.message.SightMessage
import io.rong.push.RongPushClient
import io.rong.push.pushconfig.PushConfig
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor

object BfAidFilter {


    /**
     * Copy-on-write lists let dispatch iterate over a snapshot. A listener can therefore remove
     * itself during a callback without a ConcurrentModificationException, but a listener removed
     * mid-dispatch may still get the current event.
     */
    private var onReceiveListeners = CopyOnWriteArrayList<OnReceiveMessageWrapperListener>()
    private var connectionStatusListeners = CopyOnWriteArrayList<RongIMClient.ConnectionStatusListener>()
    private var readReceiptListeners = CopyOnWriteArrayList<RongIMClient.ReadReceiptListener>()

    private val receiveMessageListener: OnReceiveMessageWrapperListener = object : OnReceiveMessageWrapperListener() {
        override fun onReceivedMessage(message: Message?, profile: ReceivedProfile?) {
            for (listener in onReceiveListeners) {
                // Passes on the profile's left count, package flag and offline flag. profile is
                // forced non-null, so a null profile throws at the first listener. With no
                // listeners registered, nothing is read.
                listener.onReceived(message, profile?.left!!, profile.hasPackage(), profile.isOffline)
            }
        }
    }

    private val connectionStatusListener = RongIMClient.ConnectionStatusListener { status -> dispatchConnectionStatus(status) }

    private val readReceiptForwarder: RongIMClient.ReadReceiptListener = object : RongIMClient.ReadReceiptListener {
        override fun onReadReceiptReceived(message: Message?) {
            (ExecutorHolder.instance.executor as Executor).execute {
                forwardReadReceipt(message)
            }
        }

        // Receipt requests and responses are not forwarded; only onReadReceiptReceived reaches the
        // registered listeners.
        override fun onMessageReceiptRequest(type: Conversation.ConversationType?,
            targetId: String?,
            messageUId: String?) {
            // no-op
        }

        override fun onMessageReceiptResponse(
            type: Conversation.ConversationType?,
            targetId: String?,
            messageUId: String?,
            respondUserIdList: HashMap<String, Long>?
        ) {
            // no-op
        }

        private fun forwardReadReceipt(message: Message?) {
            for (listener in readReceiptListeners) {
                listener.onReadReceiptReceived(message)
            }
        }
    }

    private fun dispatchConnectionStatus(status: RongIMClient.ConnectionStatusListener.ConnectionStatus) {
        for (listener in connectionStatusListeners) {
            // Each listener receives a status rebuilt from the original status's numeric value
            // through valueOf.
            listener.onChanged(
                RongIMClient.ConnectionStatusListener.ConnectionStatus.valueOf(status.value))
        }
    }

    fun addConnectionStatusListener(listener: RongIMClient.ConnectionStatusListener?) {
        if (listener != null && !connectionStatusListeners.contains(listener)) {
            connectionStatusListeners.add(listener)
        }
    }

    fun addReadReceiptListener(listener: RongIMClient.ReadReceiptListener?) {
        if (listener != null && !readReceiptListeners.contains(listener)) {
            readReceiptListeners.add(listener)
        }
    }

    fun enableFlingSwitch(context: Context?, appKey: String?, option: InitOption) {
        val builder = PushConfig.Builder()
        // FCM push is enabled, and the push config is set before RongCoreClient.init runs.
        builder.enableFCM(true)
        RongPushClient.setPushConfig(builder.build())

        RongCoreClient.init(context, appKey, option)
        // The custom content classes are registered with RongIMClient so that incoming messages of
        // those types can be parsed into them.
        val list: MutableList<Class<out MessageContent?>?> = ArrayList()
        list.add(GiftMessageContent::class.java)
        list.add(CallMessageContent::class.java)
        list.add(CallUpMessageContent::class.java)
        list.add(PushMessageContent::class.java)
        list.add(SightMessage::class.java)
        RongIMClient.registerMessageType(list)
        RongIMClient.addOnReceiveMessageListener(receiveMessageListener)
        RongIMClient.setConnectionStatusListener(connectionStatusListener)
        RongIMClient.setReadReceiptListener(readReceiptForwarder)
        // The voice room's seats and messages, also while the room is minimised to the floating window.
        RongChatRoomClient.getInstance().addKVStatusListener(BfAttributeCache.kVStatusListener)
        // The chat room listener joins the same list as any screen listener, so it receives every
        // forwarded message.
        addChatListener(BfAttributeCache.chatroomListener)
    }

    fun removeChatListener(listener: OnReceiveMessageWrapperListener?) {
        if (listener !=null) {
            onReceiveListeners.remove(listener)
        }

    }

    /**
     * Alias of removeChatListener.
     */
    fun evaluateBottomOffset(listener: OnReceiveMessageWrapperListener?) = removeChatListener(listener)

    fun addChatListener(listener: OnReceiveMessageWrapperListener?) {
        // The contains check stops repeated registration of the same listener from one thread from
        // doubling its callbacks.
        if (listener != null && !onReceiveListeners.contains(listener)) {
            onReceiveListeners.add(listener)
        }
    }

    /**
     * Alias of addChatListener.
     */
    fun maxSealOverhead(listener: OnReceiveMessageWrapperListener?) = addChatListener(listener)

    fun removeConnectionStatusListener(listener: RongIMClient.ConnectionStatusListener?) {
        if (listener != null) connectionStatusListeners.remove(listener)
    }

    fun removeReadReceiptListener(listener: RongIMClient.ReadReceiptListener?) {
        if (listener != null) readReceiptListeners.remove(listener)
    }
}
