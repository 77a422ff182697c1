/*
 * Tests gifts in video calls under Robolectric. Each test signs in and opens a call screen. It
 * logs the other side's device in to RTM, so every message that device receives is parsed into
 * peerReceived. Then it sends a gift, or answers a gift request, and checks the message type, the
 * gift name, the drop in balance and the numbers on screen. Each open call is recorded in calls,
 * so hangUp can make the other side leave that channel and unregister the screen from the EventBus
 * before the main screen closes. The Before step starts the test server and grants camera and
 * microphone permissions.
 */
package com.velvaro.einsanya

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.velvaro.einsanya.anydpi.BfResourceDecodersFragmentDialog
import com.velvaro.einsanya.ffmpeg.BfSegmentDownloader
import com.velvaro.einsanya.jackson.BfMutableIntActivity
import com.velvaro.einsanya.jackson.progressindicator.BfOnTouchActivity
import com.velvaro.einsanya.jackson.window.BfGroupMemberJoinedUpdateActivity
import com.velvaro.einsanya.startup.tcardgralleryview.BfSubscriptionPreferenceBindingFragment
import com.velvaro.einsanya.jackson.progressindicator.spotube.BfBeanController
import com.velvaro.einsanya.mediasource.BfPluginSettings
import io.agora.rtc2.RtcEngine
import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback
import io.agora.rtm.RtmClient
import io.agora.rtm.RtmClientListener
import io.agora.rtm.RtmMessage
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock

/** Gifts in a video call: sent from the call's gift panel, and asked for by the other side over RTM. */
@RunWith(RobolectricTestRunner::class)
class CallGiftsTest {

    private val peer = 100007                               // Dewi, called by Tomas (6000 coins)
    /**
     * Tests wait until this list is non-empty and then call single(), so a second message reaching
     * the other side fails the test.
     */
    private val peerReceived = ArrayList<BfSegmentDownloader>()
    /**
     * A test must add its call here once the channel is known, or hangUp never ends it.
     */
    private val calls = ArrayList<Triple<Activity, String, Int>>()   // screen, channel, the other side

    @Before
    fun grantCameraAndMicrophone() {
        TestApp.server()
        shadowOf(TestApp.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
    }

    /**
     * The other side leaves, so the call ends and both are free; the screen leaves the EventBus, as when destroyed;
     * the main screen is destroyed, as it would otherwise ask with the session that the next test's sign-in ends.
     */
    @After
    fun hangUp() {
        // Settling after the leave lets the screen handle the end of the call before it is taken
        // off the EventBus.
        calls.forEach { (screen, channel, other) ->
            RtcEngine.otherUserJoins(channel, other, false)
            TestApp.settle()
            EventBus.getDefault().unregister(screen)
        }
        TestApp.closeMain()
    }

    /**
     * Reads the current coin balance through the app's own calls, blocking the test thread until
     * they return; the !! throws if that value is absent.
     */
    private fun balance() = runBlocking { BfPluginSettings.instance.createAnimator().createCaptionOpacityAnimator().hua!!.deterge }

    /** The other side's device logs in to RTM as [userId]; what it receives is kept in [peerReceived]. */
    private fun peerLogsInToRtm(userId: Int) =
        RtmClient.createInstance(TestApp.app, "", object : RtmClientListener {
            // The other callbacks are ignored, because these tests only look at received messages.
            override fun onConnectionStateChanged(state: Int, reason: Int) = Unit
            override fun onMessageReceived(message: RtmMessage?, peerId: String?) {
                // A null message fails the test with !!, and a text that does not parse as
                // BfSegmentDownloader throws inside the listener.
                peerReceived += Gson().fromJson(message!!.text, BfSegmentDownloader::class.java)
            }
            override fun onTokenExpired() = Unit
            override fun onTokenPrivilegeWillExpire() = Unit
            override fun onPeersOnlineStatusChanged(status: MutableMap<String, Int>?) = Unit
        }).login(null, userId.toString(), null as ResultCallback<Void>?)

    /** Tomas calls Dewi from the main screen, her device logs in to RTM and joins the channel. */
    private fun callInProgress(): BfOnTouchActivity {
        val main = TestApp.signInFromLauncher("calls-caller")
        // Starts the call the way the home list does, with the callee's id as a string; startedOf
        // then picks up the call screen this launched.
        BfBeanController.getDownloaderConstructor(peer.toString(), "1", true, "call_anchor_list", main)
        val call = TestApp.open<BfOnTouchActivity>(TestApp.startedOf(main, BfOnTouchActivity::class.java))
        // RTM login comes before the join, so nothing the call screen sends to the callee after
        // the join is missed.
        peerLogsInToRtm(peer)
        RtcEngine.otherUserJoins(call.callData!!.channel, peer, true)
        // Waits until the screen has set zkProfile in response to the join.
        TestApp.waitFor { call.zkProfile != null }
        TestApp.settle()
        // The channel is known only now; hangUp later makes the callee leave it.
        calls += Triple(call, call.callData!!.channel!!, peer)
        return call
    }

    /** Opens the call's gift panel (tagged [tag]), waits for its gifts and sends the first one (Rose, 10 coins). */
    private fun sendFirstGift(call: AppCompatActivity, tag: String): BfResourceDecodersFragmentDialog {
        // The panel's fragment tag differs by screen: "giftDialog" on the call screen,
        // "ewBoolFragmentDialog" on the random-match screen.
        click(call.findViewById(R.id.melderImgGiftLagringsutrymme))
        val panel = call.supportFragmentManager.findFragmentByTag(tag) as BfResourceDecodersFragmentDialog
        // Gifts load asynchronously, and sending waits until the panel has a selected gift.
        TestApp.waitFor { panel.selectedGift != null }
        TestApp.assertUsable(panel.dialog!!.window!!.decorView)
        click(panel.dialog!!.findViewById(R.id.takveLayoutSendGiftMux))
        // The send counts as done once the callee's RTM listener has received the gift message.
        TestApp.waitFor { peerReceived.isNotEmpty() }
        return panel
    }

    private fun click(view: View) {
        // Moving the shadow clock on a second before each click keeps consecutive clicks at least
        // a second apart; idling the main looper then runs what the click posted.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aGiftInACallTakesItsPrice_showsTheNewBalance_andReachesTheOtherSideAsRtmType4() {
        val call = callInProgress()
        val before = balance()
        val panel = sendFirstGift(call, "giftDialog")
        // single() also asserts that exactly one message reached the other side.
        val sent = peerReceived.single()
        assertEquals(4, sent.type)
        assertEquals(call.callData!!.channel, sent.channel)
        assertEquals("Rose", sent.gift!!.name)
        // Rose costs 10, so a balance of 6000 before must read 5990 both here and in the panel's
        // coin count.
        assertEquals(before - 10, balance())
        assertEquals((before - 10).toString(), panel.dialog!!.findViewById<TextView>(R.id.lapsetTvCoinNumberDurdurmaya).text.toString())
        // The sender's own banner: the gift count of this run of sends.
        assertEquals("1", call.findViewById<TextView>(R.id.ramcostatvSendGiftNumberPiilotettu).text.toString())
        TestApp.assertUsable(call.window.decorView)
    }

    @Test
    fun aGiftAskOverRtmType8Shows_andAnsweringItSendsThatGift() {
        val call = callInProgress()
        val before = balance()
        val dewi = BfSegmentDownloader.BfPaymentPreferencesDirections().apply { userId = peer.toString(); nickname = "Dewi" }
        val heart = BfSegmentDownloader.BfBadgedFourThreeImageView(2, "Heart", null, 50, null)
        // Delivers a type-8 request from the callee's id to 100901, the signed-in user; the Heart
        // gift built above has the price of 50 that answering later takes.
        RtmClient.deliverFromOtherUser(peer.toString(), "100901", Gson().toJson(BfSegmentDownloader(8, call.callData!!.channel!!, dewi, heart)))
        val ask = call.findViewById<View>(R.id.liikmetelCallUpAskGiftViewMavi)
        TestApp.waitFor { ask.visibility == View.VISIBLE }
        TestApp.assertUsable(call.window.decorView)

        // Answering sends the requested gift, not the panel's first one, hence Heart and a drop of
        // 50.
        click(call.findViewById(R.id.zabavenTvSendAlternatif))
        TestApp.waitFor { peerReceived.isNotEmpty() }
        assertEquals(4, peerReceived.single().type)
        assertEquals("Heart", peerReceived.single().gift!!.name)
        assertEquals(before - 50, balance())
        // The request view hides once it has been answered.
        TestApp.waitFor { ask.visibility != View.VISIBLE }
    }

    @Test
    fun aGiftInARandomMatchCallTakesItsPriceAndReachesThePartnerAsRtmType4() {
        val main = TestApp.signInFromLauncher("calls-caller")
        // Random-match path: a button on the home fragment opens a hub, and the hub's match-call
        // entry opens the match screen.
        val home = main.supportFragmentManager.fragments.filterIsInstance<BfSubscriptionPreferenceBindingFragment>().first()
        click(home.requireView().findViewById(R.id.d))
        val hub = TestApp.open<BfMutableIntActivity>(TestApp.startedOf(main, BfMutableIntActivity::class.java))
        click(hub.oJsonKey!!.mixinsLayoutMatchCallSummarizes)
        val match = TestApp.open<BfGroupMemberJoinedUpdateActivity>(TestApp.startedOf(hub, BfGroupMemberJoinedUpdateActivity::class.java))
        // The partner comes from callInfo, so its id is known only after this wait, and its RTM
        // login has to follow it.
        TestApp.waitFor { match.callInfo != null }
        val partner = match.callInfo!!.target_user!!.id!!
        peerLogsInToRtm(partner)
        // Recorded before the join, so hangUp still ends the call if a later step fails.
        calls += Triple(match, match.callInfo!!.channel!!, partner)
        RtcEngine.otherUserJoins(match.callInfo!!.channel, partner, true)
        TestApp.settle()
        TestApp.assertUsable(match.window.decorView)
        val before = balance()
        // Same gift flow as in a regular call, except for the panel's tag.
        sendFirstGift(match, "ewBoolFragmentDialog")
        assertEquals(4, peerReceived.single().type)
        assertEquals("Rose", peerReceived.single().gift!!.name)
        assertEquals(before - 10, balance())
    }
}
