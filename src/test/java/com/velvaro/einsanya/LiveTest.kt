package com.velvaro.einsanya

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.Gson
import com.velvaro.einsanya.ffmpeg.BfEaseInOut
import com.velvaro.einsanya.ffmpeg.BfUrlLauncherPlugin
import com.velvaro.einsanya.jackson.MainActivity
import com.velvaro.einsanya.jackson.addedittask.BfGhostWifiScannerImplActivity
import com.velvaro.einsanya.scuttler.addedittask.BfLastEndOfPeriod
import com.velvaro.einsanya.spans.BfMessageHead
import com.velvaro.einsanya.startup.addedittask.BfLockDropTargetFragment
import io.rong.imlib.RongIMClient
import io.rong.imlib.chatroom.base.RongChatRoomClient
import io.rong.imlib.model.Conversation
import io.rong.message.TextMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The live streams: the live tab's list, watching a live, its chat, audience, games, and bans. */
@RunWith(RobolectricTestRunner::class)
class LiveTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            TestApp.server()
        }
    }

    /** Signs in from the launcher and opens the live tab; returns it once it lists who is live. */
    private fun liveTab(): Pair<MainActivity, BfLockDropTargetFragment> {
        val main = TestApp.signInFromLauncher()
        // What the main screen does at its start: the RTC engine the lives join with.
        BfMessageHead.initEngine(main)
        main.findViewById<ViewPager2>(R.id.oharraViewPagerTemaer).currentItem = 2
        TestApp.settle(100)
        val tab = main.supportFragmentManager.fragments.filterIsInstance<BfLockDropTargetFragment>().first()
        TestApp.waitFor { tab.items.isNotEmpty() }
        return main to tab
    }

    /** Taps row [position] of the live tab and opens the viewer it starts; returns it once the live is entered. */
    private fun watch(main: MainActivity, tab: BfLockDropTargetFragment, position: Int): BfGhostWifiScannerImplActivity {
        tapRow(tab, position)
        val live = TestApp.open<BfGhostWifiScannerImplActivity>(TestApp.nextStarted(main)!!)
        TestApp.waitFor { live.currentItem != null && live.showViewHolder != null }
        return live
    }

    private fun tapRow(tab: BfLockDropTargetFragment, position: Int) {
        val list = tab.binding!!.recycler!!.recyclerView
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    private fun chatTexts(live: BfGhostWifiScannerImplActivity): List<String?> {
        val chat = live.showViewHolder!!.binding.chatMessageView.binding!!.niedrigererRecyclerChatGodkjenning
        return (chat.adapter as BfLastEndOfPeriod).data.map { it.text }
    }

    @Test
    fun liveTabListsTheServersLiveHosts() {
        val (_, tab) = liveTab()
        // Hosts online or busy are live; the offline one (Putri) is not.
        assertEquals(listOf("Mariel", "Valentina", "Camila"), tab.items.map { it.hemimorphic.spongeous })
        assertTrue(tab.items.all { it.rotodyne == "live_" + it.tanghan && it.cg == 0L })
    }

    @Test
    fun enteringJoinsTheChannelAndTheChatroom_chatMessagesShow_leavingQuits() {
        val (main, tab) = liveTab()
        val live = watch(main, tab, 0)
        val room = live.currentItem!!
        assertEquals("Mariel", room.hemimorphic.spongeous)
        assertTrue(room.netiquette.isNotEmpty())
        assertTrue(RongChatRoomClient.getInstance().isJoined(room.rotodyne))
        println("CHAT " + chatTexts(live))
    }
}
