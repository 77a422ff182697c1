package com.velvaro.einsanya.jackson

import android.content.Intent
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.Gson
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.velvaro.einsanya.R
import com.velvaro.einsanya.assets.BfTranslatedComponentsActivity
import com.velvaro.einsanya.ffmpeg.BfSsTestUtils
import com.velvaro.einsanya.jackson.progressindicator.BfOnTouchActivity
import com.velvaro.einsanya.playlist.BfAidFilter
import com.velvaro.einsanya.playlist.CallUpMessageContent
import com.velvaro.einsanya.scuttler.BfMessageState
import com.velvaro.einsanya.startup.addedittask.BfLockDropTargetFragment
import com.velvaro.einsanya.startup.tcardgralleryview.BfFileProviderFragment
import com.velvaro.einsanya.startup.tcardgralleryview.BfKtClassFragment
import com.velvaro.einsanya.startup.tcardgralleryview.BfSubscriptionPreferenceBindingFragment
import com.velvaro.einsanya.spans.BfMessageHead
import com.velvaro.einsanya.support.BfStorySendMode
import io.rong.imlib.listener.OnReceiveMessageWrapperListener
import io.rong.imlib.model.Message
import io.rong.imlib.model.ReceivedProfile
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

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
        // Video calls: the RTC engine with the app id of pref iTotalIterations, and the call signals of the IM.
        BfMessageHead.initEngine(applicationContext)
        BfAidFilter.addChatListener(callUpListener)
    }

    /** The invitation last received, to call back when its caller cancels it unanswered. */
    private var ringing: BfSsTestUtils? = null

    /** app:call_up from another user: 1000 opens the incoming call, 1001 (cancelled) and 1002 (refused) end the call screen. */
    private val callUpListener = object : OnReceiveMessageWrapperListener() {
        override fun onReceivedMessage(message: Message?, profile: ReceivedProfile?) {
            val content = message?.content as? CallUpMessageContent ?: return
            runOnUiThread {
                when (content.type) {
                    1000 -> {
                        ringing = Gson().fromJson(content.content, BfSsTestUtils::class.java)
                        startActivity(Intent(this@MainActivity, BfOnTouchActivity::class.java).putExtra("data", ringing).putExtra("type", 2))
                    }
                    1001 -> {
                        EventBus.getDefault().post(BfStorySendMode("yTraceSql"))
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

    override fun onDestroy() {
        BfAidFilter.removeChatListener(callUpListener)
        super.onDestroy()
    }
}
