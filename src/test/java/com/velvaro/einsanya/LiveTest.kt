/*
 * Checks watching lives under Robolectric against the local server. liveTab signs in and opens the
 * live tab, watch taps a row and waits until the viewer has entered that live, and fromOtherUser
 * injects a chat room message of a given type as if the host's device sent it. Tests then check
 * channel and chat room membership through RongChatRoomClient.isJoined, chat rows through the chat
 * adapter, and which dialog, panel, toast or next activity each message or tap produces.
 */
package com.velvaro.einsanya

import android.Manifest
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.Gson
import com.velvaro.einsanya.anydpi.BfDefaultDrmSessionManagerFragmentDialog
import com.velvaro.einsanya.anydpi.BfProxySocketFragmentDialog
import com.velvaro.einsanya.anydpi.BfWebRtcServiceStateBuilderFragmentDialog
import com.velvaro.einsanya.dataprovider.BfUrlComponentEncodingTesterJvmPlatform
import com.velvaro.einsanya.ffmpeg.BfEaseInOut
import com.velvaro.einsanya.ffmpeg.BfUrlLauncherPlugin
import com.velvaro.einsanya.jackson.BfConnectionRequestActivity
import com.velvaro.einsanya.jackson.MainActivity
import com.velvaro.einsanya.jackson.addedittask.BfGhostWifiScannerImplActivity
import com.velvaro.einsanya.jackson.progressindicator.BfOnTouchActivity
import com.velvaro.einsanya.playlist.CallUpMessageContent
import com.velvaro.einsanya.scuttler.addedittask.BfLastEndOfPeriod
import com.velvaro.einsanya.scuttler.addedittask.BfOverridingDeprecatedMember
import com.velvaro.einsanya.spans.BfMessageHead
import com.velvaro.einsanya.startup.addedittask.BfLockDropTargetFragment
import io.agora.rtc2.RtcEngine
import io.rong.imlib.RongIMClient
import io.rong.imlib.chatroom.base.RongChatRoomClient
import io.rong.imlib.model.Conversation
import io.rong.message.TextMessage
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast

/** The live streams: the live tab's list, watching a live, its chat, audience, games, and bans. */
@RunWith(RobolectricTestRunner::class)
class LiveTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Runs once before any test of the class; the live rows and bans below use the server
            // that TestApp.server() returns.
            TestApp.server()
        }
    }

    /** Earlier tests' viewers stay open in this JVM: the device starts out of every live's chat room. */
    @Before
    fun outOfEveryChatroom() {
        // Quits with a null callback; 7001 to 7004 are the live ids used below.
        for (room in 7001..7004) RongChatRoomClient.getInstance().quitChatRoom("live_$room", null)
    }

    /** Signs in from the launcher (a new guest, unless [main] is given) and opens the live tab; returns it once it lists who is live. */
    private fun liveTab(main: MainActivity = TestApp.signInFromLauncher()): Pair<MainActivity, BfLockDropTargetFragment> {
        // The RTC engine the lives join with: nothing in the app creates it yet (the main screen is to, at its start).
        BfMessageHead.initEngine(main)
        // Position 2 of the main pager is the live tab. settle lets its fragment attach before it
        // is looked up.
        main.findViewById<ViewPager2>(R.id.oharraViewPagerTemaer).currentItem = 2
        TestApp.settle(100)
        val tab = main.supportFragmentManager.fragments.filterIsInstance<BfLockDropTargetFragment>().first()
        TestApp.waitFor { tab.items.isNotEmpty() }
        return main to tab
    }

    /** Taps live [room] in the live tab and opens the viewer it starts; returns it once the live is entered. */
    private fun watch(main: MainActivity, tab: BfLockDropTargetFragment, room: Int): BfGhostWifiScannerImplActivity {
        // For a room that is not listed, indexOfFirst gives -1, and tapRow's !! then fails the
        // test.
        tapRow(tab, tab.items.indexOfFirst { it.tanghan == room })
        // The row tap starts the viewer through main. openLive opens that intent, and the wait
        // covers the join that follows.
        val live = TestApp.openLive(TestApp.nextStarted(main)!!)
        TestApp.waitFor { live.currentItem != null && live.showViewHolder != null }
        return live
    }

    private fun tapRow(tab: BfLockDropTargetFragment, position: Int) {
        // Measured at 480 by 800 and laid out so rows get view holders;
        // findViewHolderForAdapterPosition returns null for rows never laid out.
        val list = tab.binding!!.recycler!!.recyclerView
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /**
     * Rows without text give null, so the list keeps nulls in their places.
     */
    private fun chatTexts(live: BfGhostWifiScannerImplActivity): List<String?> {
        val chat = live.showViewHolder!!.binding.chatMessageView.binding!!.niedrigererRecyclerChatGodkjenning
        return (chat.adapter as BfLastEndOfPeriod).data.map { it.text }
    }

    /** A chat room message of the live, as another user's device sends it (BfEaseInOut JSON in a text message). */
    private fun fromOtherUser(live: BfGhostWifiScannerImplActivity, type: Int, text: String? = null, targetIds: ArrayList<Int>? = null) {
        // The sender is built from the host's tanghan, spongeous and zoomimic and delivered under
        // the host's id as a CHATROOM message on the live's rotodyne. The 300 ms settle lets the
        // screen handle it, so callers can assert right after. Type 1 carries text, while types 6,
        // 8 and 9 are sent below without text.
        val host = live.currentItem!!.hemimorphic
        val user = BfUrlLauncherPlugin(host.tanghan, host.spongeous, host.zoomimic, 0, 1, 1)
        val content = Gson().toJson(BfEaseInOut(type, live.currentItem!!.rotodyne, text = text, user = user, targetIds = targetIds))
        RongIMClient.deliverFromOtherUser(host.tanghan.toString(), Conversation.ConversationType.CHATROOM,
            live.currentItem!!.rotodyne, TextMessage.obtain(content))
        TestApp.settle(300)
    }

    @Test
    fun liveTabListsTheServersLiveHosts() {
        val (_, tab) = liveTab()
        TestApp.assertUsable(tab.requireView())
        // Hosts online or busy are live; the offline one (Putri) is not.
        assertEquals(setOf("Mariel", "Valentina", "Camila"), tab.items.map { it.hemimorphic.spongeous }.toSet())
        // Each rotodyne is "live_" plus the live's tanghan; for example, 7001 gives live_7001, the
        // names the @Before step quits. Every cg must be 0.
        assertTrue(tab.items.all { it.rotodyne == "live_" + it.tanghan && it.cg == 0L })
    }

    @Test
    fun enteringJoinsTheChannelAndTheChatroom_chatMessagesShow_leavingQuits() {
        val (main, tab) = liveTab()
        val live = watch(main, tab, 7001)
        val room = live.currentItem!!
        assertEquals("Mariel", room.hemimorphic.spongeous)
        // netiquette must be non-empty once entered; it is the value that
        // aTokenAboutToExpireIsRenewed expects to change.
        assertTrue(room.netiquette.isNotEmpty())
        assertTrue(RongChatRoomClient.getInstance().isJoined(room.rotodyne))
        // The host's video arrives on the channel the viewer joined: the waiting views go.
        val page = live.showViewHolder!!.binding
        // f stays VISIBLE until RtcEngine.otherUserJoins reports the host's tanghan on the joined
        // channel, and 200 ms later it must be GONE.
        assertEquals(View.VISIBLE, page.f.visibility)
        RtcEngine.otherUserJoins(room.rotodyne, room.hemimorphic.tanghan, true)
        TestApp.settle(200)
        assertEquals(View.GONE, page.f.visibility)
        TestApp.assertUsable(live.window.decorView)

        // The viewer's own text goes first and the other user's second, so the last two chat rows
        // must be in that order. Afterwards, no toast may have been shown at all.
        live.oJsonKey!!.messageEdit.setText("Hi Mariel")
        live.oJsonKey!!.sendButton.performClick()
        TestApp.settle(300)
        fromOtherUser(live, 1, "Welcome!")
        assertEquals(listOf("Hi Mariel", "Welcome!"), chatTexts(live).takeLast(2))
        assertNull(ShadowToast.getTextOfLatestToast())

        // Back must finish the viewer and take the device out of the live's chat room.
        live.onBackPressed()
        TestApp.settle(200)
        assertTrue(live.isFinishing)
        assertFalse(RongChatRoomClient.getInstance().isJoined(room.rotodyne))
    }

    @Test
    fun pagingToTheNextLiveLeavesTheLast() {
        val (main, tab) = liveTab()
        val live = watch(main, tab, 7001)
        val first = live.currentItem!!.rotodyne
        // Setting the viewer's pager to 1 moves to the next live, and the wait ends when the
        // current rotodyne changes. The old chat room must then be left and the new one joined.
        live.oJsonKey!!.viewPager.currentItem = 1
        TestApp.waitFor { live.currentItem?.rotodyne != first }
        assertFalse(RongChatRoomClient.getInstance().isJoined(first))
        assertTrue(RongChatRoomClient.getInstance().isJoined(live.currentItem!!.rotodyne))
        // This live translates its chat: a text from another user offers its translation.
        fromOtherUser(live, 1, "Hola")
        TestApp.assertUsable(live.window.decorView)
    }

    @Test
    fun aBannedUserGetsTheToastAndStaysOut() {
        val main = TestApp.signInFromLauncher()
        BfMessageHead.initEngine(main)
        val me = BfUrlComponentEncodingTesterJvmPlatform.tCustomFragment
        // The ban on live 7001 for this user, with length 600, is set on the server before the
        // live tab loads.
        TestApp.server().lives.ban(7001, me, 600)
        main.findViewById<ViewPager2>(R.id.oharraViewPagerTemaer).currentItem = 2
        TestApp.settle(100)
        val tab = main.supportFragmentManager.fragments.filterIsInstance<BfLockDropTargetFragment>().first()
        TestApp.waitFor { tab.items.isNotEmpty() }
        tapRow(tab, tab.items.indexOfFirst { it.tanghan == 7001 })
        // The tap must not open the viewer. The toast text must start with gInputFactory, nothing
        // may be started, and live_7001 must never be joined.
        val toast = ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.stufeTvToastUitgaveopmerkingen)
        assertTrue(toast.text.startsWith(main.getString(R.string.gInputFactory)))
        assertNull(TestApp.nextStarted(main))
        assertFalse(RongChatRoomClient.getInstance().isJoined("live_7001"))

        // Watching the next live, the host bans the viewer and tells his device to look again: the ban shows.
        val live = watch(main, tab, 7004)
        // The ban is set on the server first; the type 8 message then makes the viewer show h,
        // whose text must be sMovingEdge.
        TestApp.server().lives.ban(live.currentItem!!.tanghan, me, 600)
        fromOtherUser(live, 8)
        TestApp.waitFor { live.showViewHolder!!.binding.h.visibility == View.VISIBLE }
        assertEquals(main.getString(R.string.sMovingEdge), live.showViewHolder!!.binding.h.binding!!.b.text.toString())
    }

    @Test
    fun hostCardAndAudienceList() {
        val (main, tab) = liveTab()
        val live = watch(main, tab, 7001)
        val view = live.showViewHolder!!.binding.chatMessageView.binding!!
        view.sangLayoutHeadAmealikwa.performClick()
        TestApp.settle(300)
        // Dialogs are found by their fragment tags. vProcBox is filled after a request, so the
        // wait comes before its barege of 120 is read.
        val card = live.supportFragmentManager.findFragmentByTag("lseSizeFragmentDialog") as BfProxySocketFragmentDialog
        TestApp.waitFor { card.vProcBox != null }
        assertEquals("Mariel", card.vProcBox!!.spongeous)
        assertEquals(120, card.vProcBox!!.barege)
        TestApp.assertUsable(card.dialog!!.window!!.decorView)

        view.manaxhonLayoutNumberDeaktivierter.performClick()
        TestApp.settle(300)
        val audience = live.supportFragmentManager.findFragmentByTag("ailWriteFragmentDialog") as BfDefaultDrmSessionManagerFragmentDialog
        TestApp.waitFor { audience.rows.isNotEmpty() }
        TestApp.assertUsable(audience.dialog!!.window!!.decorView)
        // The new guest's own tanghan must be among the audience rows.
        assertTrue(BfUrlComponentEncodingTesterJvmPlatform.tCustomFragment in audience.rows.map { it.tanghan })
        TestApp.waitFor { audience.priceView!!.text.toString() == "\$9.99" } // the VIP plan's, beside the user's coins
        // This class's sign-in gives no coins, so the count reads "0".
        assertEquals("0", audience.countView!!.text.toString())
    }

    @Test
    fun gamesPanelListsTheLivesGames_aGameOpensInIt_itsBridgeOpensRecharge() {
        val (main, tab) = liveTab()
        val live = watch(main, tab, 7001)
        val games = live.showViewHolder!!.binding.fragmentStateView
        TestApp.waitFor { games.nCreateResult.isNotEmpty() }
        assertEquals(listOf("Lucky numbers"), games.nCreateResult.map { it.ambulant })
        // The clock moves a second forward before the tap on the games button.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        live.showViewHolder!!.binding.ueabaSvgGameAdresses.performClick()
        TestApp.settle(100)
        // An UNSPECIFIED height lets the games view take the height it needs. It is then laid out
        // at that height, so the list's first child exists to be clicked.
        games.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        games.layout(0, 0, 480, games.measuredHeight)
        TestApp.assertUsable(games)
        games.oJsonKey!!.luisteraarRecyclerLtrtsurmixlev.getChildAt(0).performClick()
        // The web view must sit inside ficherosLayoutWebPhasebeam and must have loaded the first
        // game's normothermia.
        assertSame(games.oJsonKey!!.ficherosLayoutWebPhasebeam, games.oJsonKey!!.webView.parent)
        assertEquals(games.nCreateResult[0].normothermia, shadowOf(games.oJsonKey!!.webView).lastLoadedUrl)
        // recharge() is called directly on the bridge object. The intent must carry type 2, while
        // the home header's recharge button sends 1.
        games.uCanExtinguish!!.recharge()
        val started = TestApp.nextStarted(live)!!
        assertEquals(BfConnectionRequestActivity::class.java.name, started.component!!.className)
        assertEquals(2, started.getIntExtra("type", 0))
    }

    @Test
    fun aTokenAboutToExpireIsRenewed() {
        val (main, tab) = liveTab()
        val live = watch(main, tab, 7001)
        val token = live.currentItem!!.netiquette
        // onTokenPrivilegeWillExpire is given the current token. The wait ends when netiquette
        // changes, and the new value must be 32 characters long.
        live.iNumEntries.onTokenPrivilegeWillExpire(token)
        TestApp.waitFor { live.currentItem!!.netiquette != token }
        assertEquals(32, live.currentItem!!.netiquette.length)
    }

    @Test
    fun theHostsCallInvitationShowsHimAndHisPrice_itsCallCallsHim() {
        // Camera and audio are granted before the call, and the caller signs in as "calls-caller"
        // rather than as a default guest.
        shadowOf(TestApp.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val (main, tab) = liveTab(TestApp.signInFromLauncher("calls-caller"))
        val live = watch(main, tab, 7001)
        // A type 9 message whose targetIds hold this user's id opens the invitation dialog. It
        // shows the host's spongeous and a price of 120 followed by uFormatTag, the same 120 as
        // the host card's barege.
        fromOtherUser(live, 9, targetIds = arrayListOf(BfUrlComponentEncodingTesterJvmPlatform.tCustomFragment))
        val invite = live.supportFragmentManager.findFragmentByTag("lassDumpsFragmentDialog") as BfWebRtcServiceStateBuilderFragmentDialog
        val view = invite.dialog!!.window!!.decorView
        assertEquals("Mariel", view.findViewById<TextView>(R.id.exigeTvNameLeftZhuanghu).text.toString())
        assertEquals("120" + main.getString(R.string.uFormatTag), view.findViewById<TextView>(R.id.lapsetTvCoinNumberDurdurmaya).text.toString())
        TestApp.assertUsable(view)
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        // After the clock moves a second, the video chat tap must start BfOnTouchActivity. The
        // last message received by user 100001 must be a CallUpMessageContent of type 1000.
        view.findViewById<View>(R.id.cottageLayoutVideoChatPersonal).performClick()
        TestApp.startedOf(live, BfOnTouchActivity::class.java)
        assertEquals(1000, (RongIMClient.receivedByOtherUser("100001").last() as CallUpMessageContent).type)
    }

    @Test
    fun moreLivesPanelOpensWhenTheHostAsks() {
        val (main, tab) = liveTab()
        val live = watch(main, tab, 7001)
        // A type 6 message must make recordView VISIBLE, and its adapter count must reach 3, the
        // number of lives the tab lists.
        fromOtherUser(live, 6)
        val panel = live.showViewHolder!!.binding.recordView
        assertEquals(View.VISIBLE, panel.visibility)
        TestApp.waitFor { (panel.binding!!.h.adapter as BfOverridingDeprecatedMember).count == 3 }
    }
}
