/*
 * Keeps one shared list, conversations, which the adapter reads by position and which only
 * loadConversations replaces, on the UI thread and followed by a full redraw. Reloads come from
 * onResume, from any incoming chat message and from the clear action. Each reload then asks for
 * the profile of every peer missing from the IM user cache, at most once per peer for this
 * fragment. The incoming-message listener is registered from initView until onDestroyView, and
 * eventMsg handles two bus event names and ignores the rest.
 */
package com.velvaro.einsanya.startup

import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.db.ImClientHolder
import com.velvaro.einsanya.R
import com.velvaro.einsanya.assets.BfPermissionGroupFragment
import com.velvaro.einsanya.dataprovider.BfStoryContextMenuCallbacks
import com.velvaro.einsanya.dataprovider.useCachedMetadata
import com.velvaro.einsanya.jackson.MainActivity
import com.velvaro.einsanya.jackson.MainActivityStatusBarStyle
import com.velvaro.einsanya.jackson.XMainModeReceivedCallback
import com.velvaro.einsanya.playlist.BfAidFilter
import com.velvaro.einsanya.support.BfStorySendMode
import io.rong.imlib.RongIMClient
import io.rong.imlib.listener.OnReceiveMessageWrapperListener
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.model.ReceivedProfile
import io.rong.message.TextMessage
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.text.DateFormat

/**
 * The chats page of the messages tab: one row per private conversation, newest first, with the
 * peer's name and avatar from the IM user cache, the last text and the unread count. A tap opens
 * the chat. Peers not in the cache are looked up once; the answer ("kRegionSummary") redraws the
 * rows. A message that arrives reloads the rows; the clear button's event ("qFungalPass") marks every
 * conversation read and counts the tab badge again.
 */
class BfJsonParseExceptionFragment : BfPermissionGroupFragment() {

    private var recycler: RecyclerView? = null
    /**
     * Read by position in the adapter. It is refilled only on the UI thread and always followed by
     * notifyDataSetChanged, so the adapter never sees a size it was not told about.
     */
    private val conversations = ArrayList<Conversation>()
    private val adapter = ConversationAdapter()
    /**
     * Ids already requested. A lookup that fails stays in this set, so it is not retried while
     * this fragment lives.
     */
    private val lookedUp = HashSet<String>()
    private val messageListener = object : OnReceiveMessageWrapperListener() {
        override fun onReceivedMessage(message: Message?, profile: ReceivedProfile?) = loadConversations()
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View? {
        val view = inflater.inflate(R.layout.conversation_list, container, false)
        recycler = view.findViewById(R.id.luisteraarRecyclerLtrtsurmixlev)
        return view
    }

    /**
     * Registered here and removed in onDestroyView, so a recreated view does not stack a second
     * listener.
     */
    override fun initView() {
        recycler?.layoutManager = LinearLayoutManager(requireContext())
        recycler?.adapter = adapter
        BfAidFilter.addChatListener(messageListener)
    }

    override fun onDestroyView() {
        BfAidFilter.removeChatListener(messageListener)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        loadConversations()
    }

    /**
     * MAIN delivery keeps notifyDataSetChanged and clearUnread on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventMsg(event: BfStorySendMode) {
        when (event.mProjectDir) {
            "kRegionSummary" -> adapter.notifyDataSetChanged()
            "qFungalPass" -> clearUnread()
        }
    }

    private fun loadConversations() {
        RongIMClient.getInstance().getConversationList(object : RongIMClient.ResultCallback<List<Conversation>>() {
            override fun onSuccess(list: List<Conversation>?) {
                // The result may arrive off the UI thread. When the fragment is detached, activity
                // is null and the result is dropped.
                activity?.runOnUiThread {
                    conversations.clear()
                    list?.let { conversations.addAll(it) }
                    // Sorts newest first: sent times 100, 300, 200 become 300, 200, 100.
                    conversations.sortByDescending { it.sentTime }
                    adapter.notifyDataSetChanged()
                    // Rows of peers not in the cache show the raw id at first; the lookup's answer
                    // redraws them through kRegionSummary.
                    conversations.forEach { lookUpUser(it.targetId) }
                }
            }

            // On failure the rows keep what they showed before.
            override fun onError(e: RongIMClient.ErrorCode?) {
            }
        }, Conversation.ConversationType.PRIVATE)
    }

    /** Fetches a peer's name and avatar once, when the IM user cache does not have them. */
    private fun lookUpUser(targetId: String?) {
        // Skips a null id and a cached user. lookedUp.add returns false for an id already
        // requested, so checking and marking happen in one step. A cached id is not marked, so if
        // it later leaves the cache it can still be looked up.
        if (targetId == null || ImClientHolder.client.getUserInfo(targetId) != null || !lookedUp.add(targetId)) return
        lifecycleScope.launch { MainActivityStatusBarStyle(targetId, null).invokeSuspend() }
    }

    private fun clearUnread() {
        for (conversation in conversations) {
            // Conversations with nothing unread make no server call.
            if (conversation.unreadMessageCount == 0) continue
            RongIMClient.getInstance().clearMessagesUnreadStatus(
                Conversation.ConversationType.PRIVATE, conversation.targetId,
                object : RongIMClient.ResultCallback<Boolean>() {
                    override fun onSuccess(cleared: Boolean?) {}

                    override fun onError(e: RongIMClient.ErrorCode?) {}
                })
        }
        // The reload and the badge count request run right away, without waiting for the clear
        // callbacks.
        loadConversations()
        (activity as? MainActivity)?.let { RongIMClient.getInstance().getTotalUnreadCount(XMainModeReceivedCallback(it)) }
    }

    private inner class ConversationAdapter : RecyclerView.Adapter<ConversationHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConversationHolder =
            ConversationHolder(LayoutInflater.from(parent.context).inflate(R.layout.conversation_item, parent, false))

        override fun getItemCount(): Int = conversations.size

        override fun onBindViewHolder(holder: ConversationHolder, position: Int) {
            holder.bind(conversations[position])
        }
    }

    private inner class ConversationHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val avatar: ImageView = view.findViewById(R.id.erenImgAvatarUnpredictable)
        private val name: TextView = view.findViewById(R.id.isteklerTvNamePenyata)
        private val content: TextView = view.findViewById(R.id.jpyTvContentGravilovic)
        private val time: TextView = view.findViewById(R.id.opdateringerTvTimeZapamtite)
        private val unread: TextView = view.findViewById(R.id.kanaligaTvNotifyMsgNumberLuaithe)

        fun bind(conversation: Conversation) {
            // When the user is not in the cache, the name falls back to the target id.
            val info = ImClientHolder.client.getUserInfo(conversation.targetId)
            name.text = info?.name ?: conversation.targetId
            avatar.useCachedMetadata(info?.portraitUri?.toString())
            // Only a text message shows its words; any other kind of latest message leaves the
            // line empty.
            content.text = (conversation.latestMessage as? TextMessage)?.content ?: ""
            // A message from today shows its time, an older one its date.
            time.text = DateUtils.formatSameDayTime(
                conversation.sentTime, System.currentTimeMillis(), DateFormat.SHORT, DateFormat.SHORT
            )
            val count = conversation.unreadMessageCount
            unread.visibility = if (count > 0) View.VISIBLE else View.GONE
            // The badge caps its text: 7 shows as 7, 150 shows as 99+.
            unread.text = if (count > 99) "99+" else count.toString()
            // Set on every bind, so a recycled row opens the conversation it now shows.
            itemView.setOnClickListener {
                BfStoryContextMenuCallbacks.typeHintStack(itemView.context, conversation.targetId)
            }
        }
    }
}
