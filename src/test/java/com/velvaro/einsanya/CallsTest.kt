/*
 * Tests video calls between the signed-in test user and other users whose devices are driven from
 * the test. Joins and in-call messages go through the RTC and RTM classes. The IM client carries
 * call invitations (type 1000) and cancellations (type 1001). post() sends the other device's HTTP
 * requests to the local test server. Each screen start is collected in started, and
 * TestApp.startedOf picks the next screen to open from that list. Coin balances and call records
 * are read from the server object by reflection, so tests check server state as well as the UI.
 * The last test checks server rules over HTTP alone.
 */
package com.velvaro.einsanya

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.velvaro.einsanya.anydpi.BfAreaComparatorDialog
import com.velvaro.einsanya.ffmpeg.BfSegmentDownloader
import com.velvaro.einsanya.ffmpeg.BfSsTestUtils
import com.velvaro.einsanya.jackson.BfConnectionRequestActivity
import com.velvaro.einsanya.jackson.BfLeanbackPreferenceFragmentActivity
import com.velvaro.einsanya.jackson.BfMaterialFadeThroughActivity
import com.velvaro.einsanya.jackson.BfPressGestureScopeActivity
import com.velvaro.einsanya.jackson.progressindicator.BfJobListenerActivity
import com.velvaro.einsanya.jackson.progressindicator.BfOnTouchActivity
import com.velvaro.einsanya.jackson.progressindicator.spotube.BfBeanController
import com.velvaro.einsanya.playlist.CallUpMessageContent
import com.velvaro.einsanya.startup.BfCursorLoadersFragment
import com.velvaro.einsanya.startup.tcardgralleryview.BfKtClassFragment
import io.agora.rtc2.RtcEngine
import io.agora.rtm.RtmClient
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock

/** Video calls from the main screen: place, receive, talk, end and rate, the other side played through the stand-ins. */
@RunWith(RobolectricTestRunner::class)
class CallsTest {

    /**
     * Shared across a whole test, so later startedOf calls can find screens started by any
     * activity.
     */
    private val started = ArrayList<Intent>()

    @Before
    fun grantCameraAndMicrophone() {
        TestApp.server()
        shadowOf(TestApp.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
    }

    @After
    fun closeMain() = TestApp.closeMain()

    private fun click(activity: Activity, id: Int) {
        // Moving the clock on a second keeps consecutive clicks at least a second apart; idling
        // runs what the click posted to the main looper.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        activity.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Signs in as the seed user of [device], calls [calleeId] as the home grid does and opens the ringing screen. */
    private fun placeCall(device: String, calleeId: Int): BfOnTouchActivity {
        val main = TestApp.signInFromLauncher(device)
        // Starts the call the way the home list does, with the callee's id as a string; the
        // resulting intent is the ringing screen's.
        BfBeanController.getDownloaderConstructor(calleeId.toString(), "1", true, "call_anchor_list", main)
        return TestApp.open(TestApp.startedOf(main, BfOnTouchActivity::class.java, started))
    }

    /** Joy's device signs in; returns its session token. */
    private fun joy() = post("develop/squeeze", mapOf("annulment" to "7", "bubbleheaded" to "host-joy"))
        .getAsJsonObject("hua").get("truthfulness").asString

    /** Joy, called, answers on her device and joins the channel; the caller's app then asks the balance. */
    private fun joyAnswers(call: BfOnTouchActivity) {
        // The answer is posted with the token from joy() and names the call's channel; the RTC
        // join follows it.
        post("omit/civil", mapOf("rotodyne" to call.callData!!.channel!!), joy())
        // 100005 is the called user's id, the same calleeId that the tests using this helper pass
        // to placeCall.
        RtcEngine.otherUserJoins(call.callData!!.channel, 100005, true)
        // zkProfile is set once the screen has reacted to the join.
        TestApp.waitFor { call.zkProfile != null }
    }

    /**
     * Looks the user up in the server's users map and reads its coins field by reflection; !!
     * throws for an unknown id.
     */
    private fun coins(userId: Int) = field((field(TestApp.server(), "users") as Map<*, *>)[userId]!!, "coins")

    /** A request of another user's device to the server: [path] with [form], signed in with [token]. */
    private fun post(path: String, form: Map<String, String>, token: String? = null): JsonObject {
        // The other device talks to the local test server directly, outside the app's own network
        // client.
        val http = URL("http://127.0.0.1:18080/$path").openConnection() as HttpURLConnection
        http.requestMethod = "POST"
        http.doOutput = true
        // Without a token the request goes out unauthenticated, as sign-in does.
        token?.let { http.setRequestProperty("Authorization", "Bearer $it") }
        // Only values are URL-encoded; keys are sent as given, so they must need no escaping.
        http.outputStream.use { out ->
            out.write(form.entries.joinToString("&") { it.key + "=" + URLEncoder.encode(it.value, "UTF-8") }.toByteArray())
        }
        // Reads the whole reply as JSON; for an error status HttpURLConnection throws on
        // inputStream, which fails the test.
        return Gson().fromJson(http.inputStream.reader().readText(), JsonObject::class.java)
    }

    @Test
    fun placingACallSendsCallUpAndOpensTheRingingScreen_ringingCostsNothing_cancellingSends1001() {
        val call = placeCall("calls-caller", 100001)
        // An outgoing call has type 1, while the incoming call below arrives with type 2.
        assertEquals(1, call.type)
        assertEquals(100001, call.callData!!.target_user!!.id)
        // last() takes the newest invitation the callee's side has received.
        val invite = RongIMClient.receivedByOtherUser("100001").last() as CallUpMessageContent
        assertEquals(1000, invite.type)
        // The invitation content is JSON naming the same channel as the call screen.
        assertEquals(call.callData!!.channel, Gson().fromJson(invite.content, BfSsTestUtils::class.java).channel)
        assertEquals("Mariel", call.findViewById<TextView>(R.id.stacksizeTvCallNamePia).text.toString())
        TestApp.assertUsable(call.window.decorView)
        val coins = coins(100901)
        call.pollCount = 29 // the balance asked after 30 s of ringing
        // Once zkProfile is set the balance has been asked, and 100901's coins must be unchanged.
        TestApp.waitFor { call.zkProfile != null }
        assertEquals(coins, coins(100901))

        click(call, R.id.contacteuImgCallHangUpWorkloadclassifier)
        // Hanging up before an answer sends type 1001 to the callee.
        assertEquals(1001, (RongIMClient.receivedByOtherUser("100001").last() as CallUpMessageContent).type)
        TestApp.waitFor { call.isFinishing }
    }

    @Test
    fun aCallerWithTooFewCoinsGetsRecharge() {
        // With no device given this is the default seed user, who has too few coins to call
        // 100004.
        val main = TestApp.signInFromLauncher()
        BfBeanController.getDownloaderConstructor("100004", "1", true, "call_anchor_list", main)
        // The recharge screen opens with type 2, and the ringing screen is never started.
        assertEquals(2, TestApp.startedOf(main, BfConnectionRequestActivity::class.java, started).getIntExtra("type", 0))
        assertTrue(started.none { it.component?.className == BfOnTouchActivity::class.java.name })
    }

    @Test
    fun anIncomingCallOpensTheIncomingScreen_answeringJoinsTheChannel_theyTalk() {
        val main = TestApp.signInFromLauncher("calls-caller")
        // Joy's device: she signs in and calls this user, then sends the invitation over the IM.
        val joy = joy()
        // The other device places the call through the server; 0 in bubbleheaded is the accepted
        // reply, while the rules test expects 1 for an offline or busy user.
        val session = post("wood/extension", mapOf("actinometer" to "100901", "annulment" to "1", "hydrocyclone" to "call_anchor_list"), joy)
        assertEquals(0, session.get("bubbleheaded").asInt)
        // The invitation's content is the session's hua object as JSON.
        RongIMClient.deliverFromOtherUser("100005", Conversation.ConversationType.PRIVATE, "100005",
            CallUpMessageContent.CREATOR.obtain(1000, session.get("hua").toString()))

        val intent = TestApp.startedOf(main, BfOnTouchActivity::class.java, started)
        assertEquals(2, intent.getIntExtra("type", 0))
        val call = TestApp.open<BfOnTouchActivity>(intent)
        assertEquals("Joy", call.findViewById<TextView>(R.id.stacksizeTvCallNamePia).text.toString())
        TestApp.assertUsable(call.window.decorView)
        click(call, R.id.inflightSvgCallAnswerDesactivou)
        // isClearDone marks the answer as processed.
        TestApp.waitFor { call.isClearDone }

        // Joy is in the channel that this side joined: her video shows.
        RtcEngine.otherUserJoins(call.callData!!.channel, 100005, true)
        // One child in the remote view means the joined user's video has been attached.
        TestApp.waitFor { call.findViewById<FrameLayout>(R.id.italRemoteVideoViewModulkod).childCount == 1 }
        val user = BfSegmentDownloader.BfPaymentPreferencesDirections().apply { userId = "100005"; nickname = "Joy" }
        // An RTM message of type 1 carries chat text, which the screen shows in segment.
        RtmClient.deliverFromOtherUser("100005", "100901", Gson().toJson(BfSegmentDownloader(1, call.callData!!.channel!!, user, "Hi there")))
        TestApp.waitFor { call.segment?.text == "Hi there" }
        TestApp.assertUsable(call.window.decorView)
        // Back asks before it ends the call; cancelling keeps it.
        call.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        // The latest dialog is the confirmation that Back opened.
        val ask = ShadowDialog.getLatestDialog()
        TestApp.assertUsable(ask.window!!.decorView)
        // The clock moves on a second before the click, as in click().
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        ask.findViewById<View>(R.id.ezartzeakTvCancelContentprovider).performClick()
        assertFalse(ask.isShowing)

        RtcEngine.otherUserJoins(call.callData!!.channel, 100005, false) // Joy hangs up: the call ends
        // Ending the call starts the rating screen, which startedOf finds in started.
        TestApp.startedOf(call, BfLeanbackPreferenceFragmentActivity::class.java, started)
    }

    @Test
    fun aCallCancelledBeforeTheAnswerOffersToCallHerAgain() {
        val main = TestApp.signInFromLauncher("calls-caller")
        val joy = joy()
        // Here the hua object itself is the invitation content, and its rotodyne is the channel
        // used to cancel.
        val session = post("wood/extension", mapOf("actinometer" to "100901", "annulment" to "1"), joy).getAsJsonObject("hua")
        RongIMClient.deliverFromOtherUser("100005", Conversation.ConversationType.PRIVATE, "100005", CallUpMessageContent.CREATOR.obtain(1000, session.toString()))
        val call = TestApp.open<BfOnTouchActivity>(TestApp.startedOf(main, BfOnTouchActivity::class.java, started))

        // The server marks the session cancelled before the IM cancellation of type 1001 reaches
        // this side.
        post("technical/scan", mapOf("rotodyne" to session.get("rotodyne").asString, "exsanguinate" to "cancelled"), joy)
        RongIMClient.deliverFromOtherUser("100005", Conversation.ConversationType.PRIVATE, "100005", CallUpMessageContent.CREATOR.obtain(1001, null))
        // The call-again screen gets the call data, whose sender is the user who called.
        val again = TestApp.startedOf(main, BfPressGestureScopeActivity::class.java, started)
        assertEquals(100005, (again.getSerializableExtra("vProcBox") as BfSsTestUtils).sender!!.id)
        TestApp.waitFor { call.isFinishing }

        // The messages tab's call records list it, not answered.
        val pager = main.findViewById<ViewPager2>(R.id.oharraViewPagerTemaer)
        (pager.getChildAt(0) as RecyclerView).layoutManager!!.isItemPrefetchEnabled = false
        // Second tab of the main pager; settling lets its fragment attach.
        pager.setCurrentItem(1, false)
        TestApp.settle()
        val tab = main.supportFragmentManager.fragments.filterIsInstance<BfKtClassFragment>().first()
        // The second page of the tab's inner pager holds the call records.
        tab.requireView().findViewById<ViewPager>(R.id.oharraViewPagerTemaer).currentItem = 1
        val records = tab.childFragmentManager.fragments.filterIsInstance<BfCursorLoadersFragment>().first()
        TestApp.waitFor { records.nCreateResult.isNotEmpty() }
        assertEquals("Joy" to 101, records.nCreateResult.first().run { hemimorphic.spongeous to interference })

        // Call her again: the call goes to Joy; hanging up ends it.
        val screen = TestApp.open<BfPressGestureScopeActivity>(again)
        TestApp.assertUsable(screen.window.decorView)
        click(screen, R.id.ordainketakLayoutCallHerAgainGruppeinvitationer)
        // Calling again starts a fresh ringing screen to the same user.
        val ringing = TestApp.open<BfOnTouchActivity>(TestApp.startedOf(screen, BfOnTouchActivity::class.java, started))
        assertEquals(100005, ringing.callData!!.target_user!!.id)
        click(ringing, R.id.contacteuImgCallHangUpWorkloadclassifier)
        TestApp.waitFor { ringing.isFinishing }
    }

    @Test
    fun theCountdownEndsACallAtZero_andOpensTheBalanceOutSheet() {
        // Nadia's 60 coins pay one minute of Joy's time.
        val call = placeCall("calls-one-minute", 100005)
        joyAnswers(call)
        // The countdown exists only after the answer.
        TestApp.waitFor { call.countdownTimer != null }
        // 60 coins pay 60 seconds, so idling 61 seconds runs the countdown one second past zero.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        val sheet = TestApp.startedOf(call, BfJobListenerActivity::class.java, started)
        assertEquals(2, sheet.getIntExtra("type", 0))
        assertEquals(call.callData!!.channel, (sheet.getSerializableExtra("data") as BfSsTestUtils).channel)
        TestApp.assertUsable(TestApp.open<android.app.Activity>(sheet).window.decorView)
        // Reaching zero also finishes the call screen.
        assertTrue(call.isFinishing)
    }

    @Test
    fun ratingPostsTheChosenTags_andOpensTheSummary() {
        val call = placeCall("calls-caller", 100005)
        joyAnswers(call)
        RtcEngine.otherUserJoins(call.callData!!.channel, 100005, false) // Joy leaves: the call ends
        val rating = TestApp.open<BfLeanbackPreferenceFragmentActivity>(TestApp.startedOf(call, BfLeanbackPreferenceFragmentActivity::class.java, started))
        TestApp.settle()
        TestApp.assertUsable(rating.window.decorView)
        click(rating, R.id.gpslogsaveLayoutGreatHinzu)
        val tags = rating.findViewById<RecyclerView>(R.id.luisteraarRecyclerLtrtsurmixlev)
        // Without measure and layout the RecyclerView creates no child views under Robolectric,
        // and getChildAt(1) would be null.
        tags.measure(0, 0)
        tags.layout(0, 0, 1000, 1000)
        // Picks the second tag, which is saved as tag 12 with rating 1 in the record below.
        tags.getChildAt(1).findViewById<View>(R.id.repekeratedLlChooseName).performClick()
        click(rating, R.id.xiaosongTvSubmitOdabran)
        TestApp.startedOf(rating, BfMaterialFadeThroughActivity::class.java, started)
        TestApp.assertUsable(TestApp.open<Activity>(started.last()).window.decorView)

        // records(100901) lists the caller's call records; the first is this call.
        val record = records(100901).first()!!
        assertEquals(call.callData!!.channel, field(record, "channel"))
        assertEquals(1, field(record, "rating"))
        assertEquals(listOf(12), field(record, "tags"))
    }

    @Test
    fun aLongFirstCallRatedGreatAsksForStars_aStarEndsTheRating() {
        val call = placeCall("calls-caller", 100005)
        joyAnswers(call)
        call.pollCount = 31 // the call has lasted 31 s: the server asks for a review after 30
        RtcEngine.otherUserJoins(call.callData!!.channel, 100005, false)
        val rating = TestApp.open<BfLeanbackPreferenceFragmentActivity>(TestApp.startedOf(call, BfLeanbackPreferenceFragmentActivity::class.java, started))
        TestApp.settle()
        click(rating, R.id.gpslogsaveLayoutGreatHinzu)
        click(rating, R.id.xiaosongTvSubmitOdabran)
        // After submitting, a star prompt of type BfAreaComparatorDialog appears.
        TestApp.waitFor { ShadowDialog.getLatestDialog() is BfAreaComparatorDialog }
        val prompt = ShadowDialog.getLatestDialog()
        TestApp.assertUsable(prompt.window!!.decorView)
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        // Picking the star ends the rating, which closes both the prompt and the rating screen.
        prompt.findViewById<View>(R.id.aeglaneImgStart5Desain).performClick()
        TestApp.waitFor { rating.isFinishing && !prompt.isShowing }
    }

    @Test
    fun serverRules_busyOrOfflineCannotBeCalled_aCalleeWhoPaysNeedsCoins_aCallIsRatedOnceWithItsModesTags() {
        // Returns the hua object of the sign-in reply, whose truthfulness is the session token and
        // whose tanghan is used as the user's id.
        val signIn = { device: String -> post("develop/squeeze", mapOf("annulment" to "7", "bubbleheaded" to device)).getAsJsonObject("hua") }
        val joy = joy()
        val call = { to: String -> post("wood/extension", mapOf("actinometer" to to, "annulment" to "1"), joy) }
        assertEquals(1, call("100003").get("bubbleheaded").asInt) // offline
        assertEquals(1, call("100002").get("bubbleheaded").asInt) // busy

        // A host calling a user: the user pays, so a guest without coins can't answer.
        val guest = signIn("calls-guest-" + System.nanoTime())
        val toGuest = call(guest.get("tanghan").asString).getAsJsonObject("hua").get("rotodyne").asString
        // Code 3 means the answering guest lacks coins.
        assertEquals(3, post("omit/civil", mapOf("rotodyne" to toGuest), guest.get("truthfulness").asString).get("bubbleheaded").asInt)
        // Refusing ends the session with the guest before the next call to 100901.
        post("technical/scan", mapOf("rotodyne" to toGuest, "exsanguinate" to "refused"), joy)

        val tomas = signIn("calls-caller").get("truthfulness").asString
        val channel = call("100901").getAsJsonObject("hua").get("rotodyne").asString
        // Posts the rating mode and a JSON array of tags for the channel; 0 means accepted and 1
        // refused.
        val rate = { mode: String, tags: String -> post("respond/seldom", mapOf("rotodyne" to channel, "indisputable" to mode, "coprecipitation" to tags), tomas).get("bubbleheaded").asInt }
        assertEquals(1, rate("1", "[11]")) // not talked yet
        assertEquals(0, post("omit/civil", mapOf("rotodyne" to channel), tomas).get("bubbleheaded").asInt)
        assertEquals(1, call("100901").get("bubbleheaded").asInt) // both are in a call now
        post("technical/scan", mapOf("rotodyne" to channel, "exsanguinate" to "left"), tomas)
        assertEquals(1, rate("1", "[1]")) // a tag of a bad call
        // Two tags suitable for mode 1 are accepted.
        assertEquals(0, rate("1", "[11,13]"))
        // A second rating of the same call is refused, even with no tags.
        assertEquals(1, rate("0", "[]"))
    }

    private fun records(userId: Int): List<*> {
        // Calls the private records(Int) method of the server's calls object by reflection.
        val calls = field(TestApp.server(), "calls")!!
        return calls.javaClass.getDeclaredMethod("records", Int::class.java).apply { isAccessible = true }.invoke(calls, userId) as List<*>
    }

    /**
     * getDeclaredField only finds fields declared on the object's own class, not inherited ones.
     */
    private fun field(of: Any, name: String): Any? =
        of.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(of)
}
