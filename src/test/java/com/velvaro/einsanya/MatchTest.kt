/*
 * Drives the match hub under Robolectric, from the home header's entry to the screens it starts.
 * Each test signs in, opens the hub with hub(), clicks one of its entries, and then checks the
 * intent that was started, the data the new screen loads, and the state read back from the
 * in-process server. request() talks to the server over HTTP to queue, poll and act on clips
 * before the UI looks at the results. field() and giveCoins() reach private fields by reflection,
 * to seed coins or to read lists that fragments fill. Every tap goes through click(), so the
 * shadow clock and the main looper move along with it.
 */
package com.velvaro.einsanya

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.velvaro.einsanya.jackson.MainActivity
import com.velvaro.einsanya.ffmpeg.BfCropWrap
import com.velvaro.einsanya.ffmpeg.BfPoolStatsTracker
import com.velvaro.einsanya.ffmpeg.BfStatusCode
import com.velvaro.einsanya.jackson.BfConnectionRequestActivity
import com.velvaro.einsanya.jackson.BfMutableIntActivity
import com.velvaro.einsanya.jackson.progressindicator.BfOnTouchActivity
import com.velvaro.einsanya.jackson.progressindicator.BfRequestBodyHelperActivity
import com.velvaro.einsanya.jackson.subscription.BfAttributeCacheActivity
import com.velvaro.einsanya.jackson.window.BfGroupMemberJoinedUpdateActivity
import com.velvaro.einsanya.playlist.CallUpMessageContent
import androidx.viewpager.widget.ViewPager
import com.velvaro.einsanya.dataprovider.BfUrlComponentEncodingTesterJvmPlatform
import com.velvaro.einsanya.startup.tcardgralleryview.BfSubscriptionPreferenceBindingFragment
import io.rong.imlib.RongIMClient
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock

/** The match hub from the home header: random video match, match history and love match. */
@RunWith(RobolectricTestRunner::class)
class MatchTest {

    @Before
    fun grantCameraAndMicrophone() {
        // Called before each test only for its side effect; the returned value is discarded.
        TestApp.server()
        // Both permissions are granted on the shadow application before any screen opens, so
        // permission checks made by the hub and call screens report them as granted.
        shadowOf(TestApp.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
    }

    private fun click(view: View) {
        // Moves the shadow clock one second forward before every tap, so two clicks in a row are
        // always at least a second apart in uptime.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        view.performClick()
        // Runs whatever the click posted to the main looper, so started activities and fragment
        // work are recorded before the caller inspects them.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Opens the match hub through the home header's button d. */
    private fun hub(main: MainActivity = TestApp.signInFromLauncher()): BfMutableIntActivity {
        // Takes the first attached fragment of the home type; if none is attached, first() throws
        // and the test fails here.
        val home = main.supportFragmentManager.fragments.filterIsInstance<BfSubscriptionPreferenceBindingFragment>().first()
        click(home.requireView().findViewById(R.id.d))
        // The intent that main started for the hub class is opened as a real activity; its binding
        // is what the tests click next.
        return TestApp.open(TestApp.startedOf(main, BfMutableIntActivity::class.java))
    }

    /** A request of another device to the server: [path] with [form], signed in with [token]. */
    private fun request(method: String, path: String, form: String, token: String? = null): JsonObject {
        // GET puts the form after "?" as the query, while POST leaves the path bare and sends the
        // form as the body; for example, ("GET", "a/b", "x=1") asks for a/b?x=1, and a GET with an
        // empty form ends in a lone "?".
        val http = URL("http://127.0.0.1:18080/$path" + if (method == "GET") "?$form" else "").openConnection() as HttpURLConnection
        http.requestMethod = method
        // The bearer header is only set when a token is passed; without one the request goes
        // unauthenticated.
        token?.let { http.setRequestProperty("Authorization", "Bearer $it") }
        if (method == "POST") {
            http.doOutput = true
            // doOutput has to be set before outputStream is opened; the form is written as UTF-8
            // bytes with no explicit content type.
            http.outputStream.use { it.write(form.toByteArray()) }
        }
        // Reading inputStream sends the request, and it throws for an error status, so a
        // non-success reply fails the test; a body that is not a JSON object makes Gson throw.
        return Gson().fromJson(http.inputStream.reader().readText(), JsonObject::class.java)
    }

    /**
     * getDeclaredField only sees fields declared on the object's own class, not inherited ones,
     * and throws if the name is absent.
     */
    private fun field(of: Any, name: String): Any? =
        of.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(of)

    /** Sets the signed-in user's coins on the server. */
    private fun giveCoins(coins: Int) {
        // The signed-in user must already exist in the server's users map, so this is called after
        // signing in; the !! fails otherwise.
        val me = (field(TestApp.server(), "users") as Map<*, *>)[BfUrlComponentEncodingTesterJvmPlatform.tCustomFragment]!!
        // setInt writes straight into the server's user record, and it needs coins to be a
        // primitive int field.
        me.javaClass.getDeclaredField("coins").apply { isAccessible = true }.setInt(me, coins)
    }

    @Test
    fun randomMatchWaitsWhileTheServerAnswers7_andStartsTheCallWhenItPairs() {
        val hub = hub(TestApp.signInFromLauncher("calls-caller"))
        TestApp.assertUsable(hub.window.decorView)
        // The call counter label has to end with the mCheckHeuristics string.
        assertTrue(hub.findViewById<TextView>(R.id.sikkerhedslagTvMatchCallNumberSituationen).text.endsWith(hub.getString(R.string.mCheckHeuristics)))
        click(hub.oJsonKey!!.mixinsLayoutMatchCallSummarizes)
        // The first poll answers 7: the matching screen opens without a call and polls on every 3 s.
        val intent = TestApp.startedOf(hub, BfGroupMemberJoinedUpdateActivity::class.java)
        assertEquals(null, intent.getSerializableExtra("data"))
        val match = TestApp.open<BfGroupMemberJoinedUpdateActivity>(intent)
        TestApp.assertUsable(match.window.decorView)
        // callInfo is only filled once a later poll pairs the user; waitFor keeps the test blocked
        // until then.
        TestApp.waitFor { match.callInfo != null }
        val call = match.callInfo!!
        assertEquals(true, call.is_match)
        // The matched call's sender is asserted to be user 100901.
        assertEquals(100901, call.sender!!.id)
        // The matched call runs on the call stack: call_up goes to the partner with the session.
        val invite = RongIMClient.receivedByOtherUser(call.target_user!!.id.toString()).last() as CallUpMessageContent
        // The message sent to the partner must have type 1000 and carry the matched call's channel
        // in its content.
        assertEquals(1000, invite.type)
        assertTrue(invite.content!!.contains(call.channel!!))
    }

    @Test
    fun aUserWithTooFewCoinsGetsRecharge() {
        // No coins are given here, so this user keeps whatever the server seeded.
        val hub = hub()
        click(hub.oJsonKey!!.mixinsLayoutMatchCallSummarizes)
        // The extra defaults to 0 when it is absent, so a missing "type" fails just as a wrong one
        // would; 2 is expected.
        assertEquals(2, TestApp.startedOf(hub, BfConnectionRequestActivity::class.java).getIntExtra("type", 0))
    }

    @Test
    fun theHistoryListsTheServersMatches_eachKind() {
        val main = TestApp.signInFromLauncher()
        // Coins are set only after sign-in, because giveCoins looks up the signed-in user in the
        // server's map.
        giveCoins(600)
        val token = BfUrlComponentEncodingTesterJvmPlatform.vWriteWeather
        // The user waits in the queue until paired, and likes Dewi's clip (an action on a clip of another user fails).
        val polls = (1..3).map { request("POST", "nowhere/being", "", token) }
        assertEquals(listOf(7, 7, 0), polls.map { it.get("bubbleheaded").asInt })
        val session = polls.last().getAsJsonObject("hua")
        // The session's rotodyne value identifies the clip that gets the "left" action.
        request("POST", "technical/scan", "rotodyne=" + session.get("rotodyne").asString + "&exsanguinate=left", token)
        assertEquals(0, request("POST", "pebble/resource", "facile=2&liven=2&aha=0&actinometer=100007", token).get("bubbleheaded").asInt)
        assertEquals(1, request("POST", "pebble/resource", "facile=2&liven=2&aha=0&actinometer=100004", token).get("bubbleheaded").asInt)

        val hub = hub(main)
        click(hub.oJsonKey!!.varundusedLayoutHistoryWymuszenie)
        val history = TestApp.open<BfRequestBodyHelperActivity>(TestApp.startedOf(hub, BfRequestBodyHelperActivity::class.java))
        @Suppress("UNCHECKED_CAST")
        val videos = field(history.specialIOFragment, "poolStatsList") as List<BfPoolStatsTracker>
        TestApp.waitFor { videos.isNotEmpty() }
        TestApp.assertUsable(history.window.decorView)
        // The video tab must list exactly one entry: the partner from the session's "pass" object.
        assertEquals(listOf(session.getAsJsonObject("pass").get("tanghan").asInt), videos.map { it.hemimorphic.tanghan })
        // Switching the pager to page 1 makes the love fragment load its list.
        history.findViewById<ViewPager>(R.id.oharraViewPagerTemaer).currentItem = 1
        @Suppress("UNCHECKED_CAST")
        val loves = field(history.blurTypeFragment, "statusCodeList") as List<BfStatusCode>
        TestApp.waitFor { loves.isNotEmpty() }
        TestApp.assertUsable(history.window.decorView)
        // Only 100007 appears, the user whose action replied 0; 100004 replied 1 and is absent.
        assertEquals(listOf(100007), loves.map { it.hemimorphic.tanghan })
    }

    @Test
    fun aLoveMatchLikeAndCallPostTheirActions_andStartTheCall() {
        val main = TestApp.signInFromLauncher()
        // The coins are set before the hub opens, so the love screen sees the new balance.
        giveCoins(600)
        val hub = hub(main)
        click(hub.oJsonKey!!.ifcLayoutLiveMeetRecibida)
        val love = TestApp.open<BfAttributeCacheActivity>(TestApp.startedOf(hub, BfAttributeCacheActivity::class.java))
        val cards = love.binding!!.fragment
        @Suppress("UNCHECKED_CAST")
        val items = field(cards, "items") as List<BfCropWrap>
        TestApp.waitFor { items.isNotEmpty() }
        // The first card's clip path must end in the expected seeded clip file.
        assertTrue(items[0].empathize.endsWith("clips/camila.mp4"))
        assertEquals(60, items[0].hemimorphic.barege) // her call price
        TestApp.assertUsable(love.window.decorView)
        click(cards.findViewById(R.id.controllendeSvgNotClickKontaktbillede)) // like
        // The card turns into a match once the clip has played its reside seconds; no media plays
        // here, so the test hands the card on as the view's timer does.
        love.selectedRadius(items[0])
        TestApp.assertUsable(love.window.decorView)
        click(love.binding!!.progress.findViewById(R.id.k)) // call
        // The started call screen is opened so that its call data can be read.
        val call = TestApp.open<BfOnTouchActivity>(TestApp.startedOf(love, BfOnTouchActivity::class.java))
        // The call targets 100004, the seeded partner behind the first card.
        assertEquals(100004, call.callData!!.target_user!!.id)
        // The actions list is read through two levels of reflection into the server's match state.
        val actions = field(field(TestApp.server(), "matches")!!, "actions") as List<*>
        // A lambda rather than a value, so every call filters the current contents of the list
        // again and new actions show up.
        val mine = { actions.filter { field(it!!, "user") == BfUrlComponentEncodingTesterJvmPlatform.tCustomFragment } }
        TestApp.waitFor { mine().size == 2 }
        // Each action is formatted as action/action2 in posting order: the like gives "2/0" and
        // the call gives "0/3".
        assertEquals(listOf("2/0", "0/3"), mine().map { field(it!!, "action").toString() + "/" + field(it, "action2") })
    }
}
