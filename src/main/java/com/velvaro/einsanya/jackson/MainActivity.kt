package com.velvaro.einsanya.jackson

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ixteren.wang.common.compat.AppCompat
import com.velvaro.einsanya.R
import com.velvaro.einsanya.jackson.dialogs.BfGetLinkStatementActivity
import com.velvaro.einsanya.assets.BfTranslatedComponentsActivity
import com.velvaro.einsanya.dataprovider.BfUrlComponentEncodingTesterJvmPlatform
import com.velvaro.einsanya.playlist.BfAidFilter
import com.velvaro.einsanya.scuttler.BfMessageState
import com.velvaro.einsanya.startup.addedittask.BfLockDropTargetFragment
import com.velvaro.einsanya.startup.tcardgralleryview.BfFileProviderFragment
import com.velvaro.einsanya.startup.tcardgralleryview.BfKtClassFragment
import com.velvaro.einsanya.startup.tcardgralleryview.BfSubscriptionPreferenceBindingFragment
import io.rong.imlib.RongIMClient
import io.rong.imlib.listener.OnReceiveMessageWrapperListener
import io.rong.imlib.model.Message
import io.rong.imlib.model.ReceivedProfile
import kotlinx.coroutines.launch

/**
 * The main screen: the home, messages, live, party and "me" tabs.
 */
class MainActivity : BfTranslatedComponentsActivity() {

    override fun initBindingView() {
        setContentView(R.layout.main_tabs)
    }

    override fun initView() {
        // The in-app message banner stays hidden here (see BfTranslatedComponentsActivity).
        goneItemCount(true)
        val pager = findViewById<ViewPager2>(R.id.oharraViewPagerTemaer)
        val tabs = findViewById<TabLayout>(R.id.doplnokTabLayoutFlussu)
        pager.adapter = BfMessageState(
            this, arrayListOf(
                BfSubscriptionPreferenceBindingFragment(), BfKtClassFragment(),
                BfLockDropTargetFragment(), BfFileProviderFragment(), MineFragment()
            )
        )
        val titles = resources.getStringArray(R.array.main_tabs)
        TabLayoutMediator(tabs, pager) { tab, position -> tab.text = titles[position] }.attach()
        BfAidFilter.addChatListener(messageListener)
        runDeferredStartup(this)
    }

    /** Unread IM messages (XMainModeReceivedCallback) and the other unread items added to them on the badge. */
    var cConstrainHeight = 0
    var aSwitchVideo = 0

    /**
     * A message arriving: the sender's info is fetched and the in-app banner ("xVideoTracks") shows it on
     * the screen in front; the badge is counted again. Call signalling is not a chat message.
     */
    private val messageListener = object : OnReceiveMessageWrapperListener() {
        override fun onReceivedMessage(message: Message?, profile: ReceivedProfile?) = Unit

        override fun onReceived(message: Message?, left: Int, hasPackage: Boolean, offline: Boolean): Boolean {
            if (message != null && message.objectName != "app:call_up") {
                lifecycleScope.launch { MainActivityStatusBarStyle(message.targetId, message).invokeSuspend() }
            }
            RongIMClient.getInstance().getTotalUnreadCount(XMainModeReceivedCallback(this@MainActivity))
            return false
        }
    }

    override fun onResume() {
        super.onResume()
        RongIMClient.getInstance().getTotalUnreadCount(XMainModeReceivedCallback(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        BfAidFilter.removeChatListener(messageListener)
    }

    /** The unread badge of the messages tab; 0 removes it. */
    fun compositionTimeMs(count: Int) {
        val tab = findViewById<TabLayout>(R.id.doplnokTabLayoutFlussu).getTabAt(1) ?: return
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
