package com.velvaro.einsanya.jackson

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.Gson
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ixteren.wang.common.compat.AppCompat
import com.ixteren.wang.common.utils.ToastUtils
import com.velvaro.einsanya.R
import com.velvaro.einsanya.Students.BfSvrImplementation
import com.velvaro.einsanya.anydpi.framedrops.BfNewPipeEditTextsDialog
import com.velvaro.einsanya.dataprovider.BfHeapDumpOnOutOfMemoryError
import com.velvaro.einsanya.dataprovider.BfLocalStatisticStreamItemHolder
import com.velvaro.einsanya.dataprovider.BfUrlComponentEncodingTesterJvmPlatform
import com.velvaro.einsanya.ffmpeg.BfPressGestureScope
import com.velvaro.einsanya.ffmpeg.BfPromotionTermDetail
import com.velvaro.einsanya.ffmpeg.BfSsTestUtils
import com.velvaro.einsanya.jackson.dialogs.BfGetLinkStatementActivity
import com.velvaro.einsanya.jackson.framedrops.BfWrappedStoragePreferenceFragmentActivity
import com.velvaro.einsanya.jackson.progressindicator.BfOnTouchActivity
import com.velvaro.einsanya.mediasource.BfAppWidgetAction
import com.velvaro.einsanya.mediasource.BfSqliteDatabaseTestHelper
import com.velvaro.einsanya.playlist.BfAidFilter
import com.velvaro.einsanya.playlist.CallUpMessageContent
import com.velvaro.einsanya.playlist.PushMessageContent
import com.velvaro.einsanya.assets.BfTranslatedComponentsActivity
import com.velvaro.einsanya.scuttler.BfMessageState
import com.velvaro.einsanya.spans.BfMessageHead
import com.velvaro.einsanya.startup.addedittask.BfLockDropTargetFragment
import com.velvaro.einsanya.startup.tcardgralleryview.BfActivityZipEncryptFragment
import com.velvaro.einsanya.startup.tcardgralleryview.BfFileProviderFragment
import com.velvaro.einsanya.startup.tcardgralleryview.BfKtClassFragment
import com.velvaro.einsanya.startup.tcardgralleryview.BfSubscriptionPreferenceBindingFragment
import com.velvaro.einsanya.support.BfStorySendMode
import io.rong.imlib.RongIMClient
import io.rong.imlib.listener.OnReceiveMessageWrapperListener
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.model.ReceivedProfile
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The main screen: the home, messages, live, party and "me" tabs. It connects the IM (unread badge,
 * in-app banner), sets up RTC and billing, opens incoming calls, shows a mount that another user gave
 * (a push message: the mount and the giver) and the limited-time offer.
 */
class MainActivity : BfTranslatedComponentsActivity() {

    /** The tab bar (the messages tab holds a TabLayout of the same id, found first once it is shown). */
    lateinit var tabs: TabLayout

    override fun initBindingView() {
        setContentView(R.layout.main_tabs)
    }

    override fun initView() {
        // The in-app message banner stays hidden here (see BfTranslatedComponentsActivity).
        goneItemCount(true)
        val pager = findViewById<ViewPager2>(R.id.oharraViewPagerTemaer)
        tabs = findViewById(R.id.doplnokTabLayoutFlussu)
        pager.adapter = BfMessageState(
            this, arrayListOf(
                BfSubscriptionPreferenceBindingFragment(), BfKtClassFragment(),
                BfLockDropTargetFragment().apply { arguments = Bundle().apply { putInt("type", 1) } },
                BfFileProviderFragment(), BfActivityZipEncryptFragment()
            )
        )
        val titles = resources.getStringArray(R.array.main_tabs)
        TabLayoutMediator(tabs, pager) { tab, position -> tab.text = titles[position] }.attach()
        BfSvrImplementation.getInstance()?.mainBufferedDiskCache(this)
        BfAidFilter.addChatListener(promotionListener)
        // Video calls: the RTC engine with the app id of pref iTotalIterations, and the call signals of the IM.
        BfMessageHead.initEngine(applicationContext)
        BfAidFilter.addChatListener(callUpListener)
        BfAidFilter.addChatListener(messageListener)
        runDeferredStartup(this)
        lifecycleScope.launch {
            val offer = BfSqliteDatabaseTestHelper.getInstance()?.getDbValue { it.iconIsSet("1") }
            if (offer?.bubbleheaded == BfAppWidgetAction.STATE_SUCCESS) {
                AppCompat.startActivities(this@MainActivity, Intent(this@MainActivity, BfProjectDataActivity::class.java))
            }
        }
    }

    /** Unread IM messages (XMainModeReceivedCallback) and the other unread items added to them on the badge. */
    var cConstrainHeight = 0
    var aSwitchVideo = 0

    /**
     * A private message arriving: the sender's info is fetched and the in-app banner ("xVideoTracks") shows it on
     * the screen in front; the badge is counted again. Call signalling is not a chat message.
     */
    private val messageListener = object : OnReceiveMessageWrapperListener() {
        override fun onReceivedMessage(message: Message?, profile: ReceivedProfile?) = Unit

        override fun onReceived(message: Message?, left: Int, hasPackage: Boolean, offline: Boolean): Boolean {
            if (message != null && message.conversationType == Conversation.ConversationType.PRIVATE && message.objectName != "app:call_up") {
                lifecycleScope.launch { MainActivityStatusBarStyle(message.targetId, message).invokeSuspend() }
            }
            RongIMClient.getInstance().getTotalUnreadCount(XMainModeReceivedCallback(this@MainActivity))
            return false
        }
    }

    /** The invitation last received, to call back when its caller cancels it unanswered. */
    private var ringing: BfSsTestUtils? = null

    /**
     * app:call_up from another user: 1000 opens the incoming call (over the open room screen, its call panel),
     * 1001 (cancelled) and 1002 (refused) end the call screen; 1001 also hides the room's panel.
     */
    private val callUpListener = object : OnReceiveMessageWrapperListener() {
        override fun onReceivedMessage(message: Message?, profile: ReceivedProfile?) {
            val content = message?.content as? CallUpMessageContent ?: return
            runOnUiThread {
                when (content.type) {
                    1000 -> {
                        ringing = Gson().fromJson(content.content, BfSsTestUtils::class.java)
                        if (BfHeapDumpOnOutOfMemoryError.delayRtcViewModel(BfWrappedStoragePreferenceFragmentActivity::class.java.simpleName)) {
                            EventBus.getDefault().post(BfStorySendMode("gStartVisibility", jCharsetName = ringing))
                        } else {
                            startActivity(Intent(this@MainActivity, BfOnTouchActivity::class.java).putExtra("data", ringing).putExtra("type", 2))
                        }
                    }
                    1001 -> {
                        EventBus.getDefault().post(BfStorySendMode("yTraceSql"))
                        EventBus.getDefault().post(BfStorySendMode("vInitPaints"))
                        ringing?.takeIf { it.sender?.id.toString() == message.senderUserId }?.let { callHerAgain(it) }
                        ringing = null
                    }
                    1002 -> EventBus.getDefault().post(BfStorySendMode("tRecordVideo"))
                }
            }
        }
    }

    private fun callHerAgain(call: BfSsTestUtils?) {
        startActivity(Intent(this, BfPressGestureScopeActivity::class.java).putExtra("vProcBox", call))
    }

    /** A matched call closed at the balance-out sheet offers to call her again. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCallEnded(event: BfStorySendMode) {
        if (event.mProjectDir == "dCheckType") callHerAgain(event.jCharsetName)
    }

    /** A push message carrying a mount (content) and its giver (user) is kept until its dialog shows. */
    private val promotionListener = object : OnReceiveMessageWrapperListener() {
        override fun onReceivedMessage(message: Message?, profile: ReceivedProfile?) {
            val push = message?.content as? PushMessageContent ?: return
            if (TextUtils.isEmpty(push.content) || TextUtils.isEmpty(push.user)) return
            BfLocalStatisticStreamItemHolder.registerByPlugin(this@MainActivity, "aSpinnerRun", push.content)
            BfLocalStatisticStreamItemHolder.registerByPlugin(this@MainActivity, "aMediaBrowser", push.user)
            setAdUp()
        }
    }

    override fun onResume() {
        super.onResume()
        RongIMClient.getInstance().getTotalUnreadCount(XMainModeReceivedCallback(this))
        setAdUp()
    }

    /** Shows the kept mount's dialog (which forgets it); confirming equips it and opens the mount store. */
    fun setAdUp() {
        val user = BfLocalStatisticStreamItemHolder.getMemberIds(this, "aMediaBrowser", "").toString()
        val term = BfLocalStatisticStreamItemHolder.getMemberIds(this, "aSpinnerRun", "").toString()
        if (TextUtils.isEmpty(user) || TextUtils.isEmpty(term) || isFinishing) return
        val detail = Gson().fromJson(term, BfPromotionTermDetail::class.java)
        val scope = Gson().fromJson(user, BfPressGestureScope::class.java)
        BfNewPipeEditTextsDialog(this, R.style.dialog, detail, scope, XMainModeCloseListener(this, detail)).show()
    }

    /** Equips (action 1) or takes off (2) mount id; success is toasted. */
    fun setProcessInsId(id: Int?, action: Int?) {
        lifecycleScope.launch {
            val response = BfSqliteDatabaseTestHelper.getInstance()?.getDbValue { it.setProcessInsId(id, action) } ?: return@launch
            ToastUtils.show(this@MainActivity, if (response.bubbleheaded == BfAppWidgetAction.STATE_SUCCESS) getString(R.string.rHasExtra) else response.sulphisoxazole)
        }
    }

    override fun onDestroy() {
        BfAidFilter.removeChatListener(promotionListener)
        BfAidFilter.removeChatListener(callUpListener)
        BfAidFilter.removeChatListener(messageListener)
        BfSvrImplementation.getInstance()?.setShowLeftCardWidth()
        super.onDestroy()
    }

    /** The unread badge of the messages tab; 0 removes it. */
    fun compositionTimeMs(count: Int) {
        val tab = tabs.getTabAt(1) ?: return
        if (count > 0) tab.orCreateBadge.number = count else tab.removeBadge()
    }

    companion object {
        /** Connects the IM as the signed-in user, with the login's IM token (truthfulness). */
        @JvmStatic
        fun runDeferredStartup(activity: MainActivity) {
            RongIMClient.connect(BfUrlComponentEncodingTesterJvmPlatform.vWriteWeather, object : RongIMClient.ConnectCallback() {
                override fun onSuccess(userId: String?) {
                    RongIMClient.getInstance().getTotalUnreadCount(XMainModeReceivedCallback(activity))
                }

                override fun onError(errorCode: RongIMClient.ConnectionErrorCode?) {
                    clearSessionState(activity)
                }
            })
        }

        /** An IM token the IM refuses: the session is over, so the app signs out to the sign-in screen. */
        @JvmStatic
        fun clearSessionState(activity: MainActivity) {
            BfUrlComponentEncodingTesterJvmPlatform.adaptiveTrackCount(activity)
            AppCompat.startActivities(activity, Intent(activity, BfGetLinkStatementActivity::class.java))
            activity.finish()
        }
    }
}
