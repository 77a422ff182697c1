package com.velvaro.einsanya

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.google.gson.Gson
import com.velvaro.einsanya.anydpi.BfResourceDecodersFragmentDialog
import com.velvaro.einsanya.ffmpeg.BfSegmentDownloader
import com.velvaro.einsanya.jackson.progressindicator.BfOnTouchActivity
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
    private val peerReceived = ArrayList<BfSegmentDownloader>()
    private var call: BfOnTouchActivity? = null

    @Before
    fun grantCameraAndMicrophone() {
        TestApp.server()
        shadowOf(TestApp.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
    }

    /** Dewi leaves the channel, so the call ends on the server and both are free for the next test. */
    @After
    fun hangUp() {
        call?.let { RtcEngine.otherUserJoins(it.callData!!.channel, peer, false) }
        TestApp.settle()
    }

    private fun balance() = runBlocking { BfPluginSettings.instance.createAnimator().createCaptionOpacityAnimator().hua!!.deterge }

    private fun startedOf(from: Activity, type: Class<*>): Intent {
        var found: Intent? = null
        TestApp.waitFor {
            while (found == null) {
                val next = TestApp.nextStarted(from) ?: break
                if (next.component?.className == type.name) found = next
            }
            found != null
        }
        return found!!
    }

    /** Tomas calls Dewi from the main screen, her device logs in to RTM and joins the channel. */
    private fun callInProgress(): BfOnTouchActivity {
        val main = TestApp.signInFromLauncher("calls-caller")
        BfBeanController.getDownloaderConstructor(peer.toString(), "1", true, "call_anchor_list", main)
        val call = TestApp.open<BfOnTouchActivity>(startedOf(main, BfOnTouchActivity::class.java))
        RtmClient.createInstance(TestApp.app, "", object : RtmClientListener {
            override fun onConnectionStateChanged(state: Int, reason: Int) = Unit
            override fun onMessageReceived(message: RtmMessage?, peerId: String?) {
                peerReceived += Gson().fromJson(message!!.text, BfSegmentDownloader::class.java)
            }
            override fun onTokenExpired() = Unit
            override fun onTokenPrivilegeWillExpire() = Unit
            override fun onPeersOnlineStatusChanged(status: MutableMap<String, Int>?) = Unit
        }).login(null, peer.toString(), null as ResultCallback<Void>?)
        RtcEngine.otherUserJoins(call.callData!!.channel, peer, true)
        TestApp.waitFor { call.zkProfile != null }
        TestApp.settle()
        this.call = call
        return call
    }

    private fun click(view: View) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aGiftInACallTakesItsPrice_showsTheNewBalance_andReachesTheOtherSideAsRtmType4() {
        val call = callInProgress()
        val before = balance()
        click(call.findViewById(R.id.melderImgGiftLagringsutrymme))
        val panel = call.supportFragmentManager.findFragmentByTag("giftDialog") as BfResourceDecodersFragmentDialog
        TestApp.waitFor { panel.selectedGift != null }
        click(panel.dialog!!.findViewById(R.id.takveLayoutSendGiftMux))
        TestApp.waitFor { peerReceived.isNotEmpty() }

        val sent = peerReceived.single()
        assertEquals(4, sent.type)
        assertEquals(call.callData!!.channel, sent.channel)
        assertEquals("Rose", sent.gift!!.name)
        assertEquals(before - 10, balance())
        assertEquals((before - 10).toString(), panel.dialog!!.findViewById<TextView>(R.id.lapsetTvCoinNumberDurdurmaya).text.toString())
        // The sender's own banner: the gift count of this run of sends.
        assertEquals("1", call.findViewById<TextView>(R.id.ramcostatvSendGiftNumberPiilotettu).text.toString())
    }

    @Test
    fun aGiftAskOverRtmType8Shows_andAnsweringItSendsThatGift() {
        val call = callInProgress()
        val before = balance()
        val dewi = BfSegmentDownloader.BfPaymentPreferencesDirections().apply { userId = peer.toString(); nickname = "Dewi" }
        val heart = BfSegmentDownloader.BfBadgedFourThreeImageView(2, "Heart", null, 50, null)
        RtmClient.deliverFromOtherUser(peer.toString(), "100901", Gson().toJson(BfSegmentDownloader(8, call.callData!!.channel!!, dewi, heart)))
        val ask = call.findViewById<View>(R.id.liikmetelCallUpAskGiftViewMavi)
        TestApp.waitFor { ask.visibility == View.VISIBLE }

        click(call.findViewById(R.id.zabavenTvSendAlternatif))
        TestApp.waitFor { peerReceived.isNotEmpty() }
        assertEquals(4, peerReceived.single().type)
        assertEquals("Heart", peerReceived.single().gift!!.name)
        assertEquals(before - 50, balance())
        TestApp.waitFor { ask.visibility != View.VISIBLE }
    }
}
