/*
 * Checks the voice room's owner tools, user card, seat invitation, microphone service, floating
 * window and incoming call panel, mostly from a room opened through the party tab. Helpers make
 * the room either as its owner through the create screen, or as a visitor through the list's
 * private click handler. Other users are new guests created with raw HTTP requests, whose actions
 * reach the room as server replies or as chat messages injected with RongIMClient. Dialogs are
 * found among the room's fragments or as the shadow's latest dialog, and private fields are read
 * by reflection wherever the test needs internal state.
 */
package com.velvaro.einsanya

import android.Manifest
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.velvaro.einsanya.anydpi.framedrops.BfDecryptionResourceDialog
import com.velvaro.einsanya.anydpi.framedrops.BfDesignerNewsSearchDataSourceFactoryProviderDialog
import com.velvaro.einsanya.anydpi.framedrops.BfIceUpdateMessageFragmentDialog
import com.velvaro.einsanya.anydpi.framedrops.BfListSelectionModelFragmentDialog
import com.velvaro.einsanya.anydpi.framedrops.BfOverViewFragmentDialog
import com.velvaro.einsanya.dataprovider.BfUrlComponentEncodingTesterJvmPlatform
import com.velvaro.einsanya.ffmpeg.BfContactsBucket
import com.velvaro.einsanya.ffmpeg.BfControlBarPresenter
import com.velvaro.einsanya.ffmpeg.BfGridDividerDecoration
import com.velvaro.einsanya.ffmpeg.Row
import com.velvaro.einsanya.scuttler.framedrops.BfContentPreview
import com.velvaro.einsanya.jackson.MainActivity
import com.velvaro.einsanya.jackson.framedrops.BfVoiceNoteMediaNotificationProviderActivity
import com.velvaro.einsanya.jackson.framedrops.BfWrappedStoragePreferenceFragmentActivity
import com.velvaro.einsanya.jackson.framedrops.songe.BfAttributeCache
import com.velvaro.einsanya.jackson.framedrops.songe.BfDesignerNewsDataModule
import com.velvaro.einsanya.jackson.progressindicator.BfOnTouchActivity
import com.velvaro.einsanya.playlist.CallUpMessageContent
import com.velvaro.einsanya.startup.BfCompiledScriptJarsCacheFragment
import com.velvaro.einsanya.startup.tcardgralleryview.BfFileProviderFragment
import com.velvaro.einsanya.steam.BfPassworDService
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.message.TextMessage
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import server.RoomStats

/** The voice room's owner tools, user card, seat invitation, microphone service and overlay permission. */
@RunWith(RobolectricTestRunner::class)
class VoiceRoomToolsTest {

    /**
     * Before every test: microphone granted and overlays allowed, which the last test reverses for
     * itself.
     */
    @Before
    fun grant() {
        shadowOf(TestApp.app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        ShadowSettings.setCanDrawOverlays(true)
    }

    /**
     * A getter rather than a stored value, so it reads the signed-in id each time, after whichever
     * sign-in the test has done.
     */
    private val me get() = BfUrlComponentEncodingTesterJvmPlatform.tCustomFragment

    /** Signs in (from [device]) and opens the party tab; returns its room list. */
    private fun partyTab(device: String = "device-" + System.nanoTime()): Pair<View, BfCompiledScriptJarsCacheFragment> {
        val main = TestApp.signInFromLauncher(device)
        val tab = BfFileProviderFragment()
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        TestApp.waitFor { tab.childFragmentManager.fragments.isNotEmpty() }
        // Returns the create-room button found on the main screen together with the tab's only
        // child, the room list.
        return main.findViewById<View>(R.id.party_create_room) to tab.childFragmentManager.fragments.single() as BfCompiledScriptJarsCacheFragment
    }

    @Suppress("UNCHECKED_CAST")
    private fun rooms(list: BfCompiledScriptJarsCacheFragment): List<BfContactsBucket> =
        BfCompiledScriptJarsCacheFragment::class.java.getDeclaredField("list").apply { isAccessible = true }.get(list) as List<BfContactsBucket>

    private fun started(): Intent = shadowOf(TestApp.app).nextStartedActivity

    /**
     * Seat user ids in adapter order, with null for an empty seat.
     */
    private fun seats(room: BfWrappedStoragePreferenceFragmentActivity) = room.seatAdapter!!.currentList.map { it.user?.id }

    private fun click(view: View) {
        // One second on the shadow clock before every tap, so taps are never closer than a second
        // apart.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        view.performClick()
    }

    /** Gives user [id] the experience that opens rooms. */
    private fun level(id: Int) {
        val users = TestApp.server().javaClass.getDeclaredField("users").apply { isAccessible = true }.get(TestApp.server()) as Map<*, *>
        users[id]!!.javaClass.getDeclaredField("exp").apply { isAccessible = true }.setInt(users[id], 100)
    }

    /** Signs in, creates a room from the party tab and opens it as its owner. */
    private fun ownRoom(): BfWrappedStoragePreferenceFragmentActivity {
        // Sign-in happens first, since level(me) needs the new user's id.
        val (create, _) = partyTab()
        // Raised on the server after sign-in and before the tap, so the create screen opens
        // instead of the level dialog.
        level(me)
        click(create)
        TestApp.waitFor { shadowOf(TestApp.app).peekNextStartedActivity() != null }
        val screen = TestApp.open<BfVoiceNoteMediaNotificationProviderActivity>(started())
        screen.findViewById<EditText>(R.id.funnenEditTitleGrain).setText("Evening songs")
        click(screen.findViewById(R.id.xiaosongTvSubmitOdabran))
        TestApp.waitFor { shadowOf(TestApp.app).peekNextStartedActivity() != null }
        val room = TestApp.open<BfWrappedStoragePreferenceFragmentActivity>(started())
        // The room is returned only once the owner is shown at index 0.
        TestApp.waitFor { seats(room).firstOrNull() == me }
        return room
    }

    /** Enters the seeded room titled [title] from the party tab's list as a tap does. */
    private fun enter(title: String, device: String = "device-" + System.nanoTime()): BfWrappedStoragePreferenceFragmentActivity {
        val (_, list) = partyTab(device)
        // Needs the three seeded rooms to have loaded; single() then requires exactly one room
        // with the title.
        TestApp.waitFor { rooms(list).size >= 3 }
        // Calls the private click handler with the room's tanghan and 1, as a tapped row would,
        // and then opens the intent it starts.
        list.javaClass.getDeclaredMethod("updateMediaConstraints", Int::class.javaObjectType, Int::class.javaObjectType)
            .apply { isAccessible = true }.invoke(list, rooms(list).single { it.ambulant == title }.tanghan, 1)
        TestApp.waitFor { shadowOf(TestApp.app).peekNextStartedActivity() != null }
        val room = TestApp.open<BfWrappedStoragePreferenceFragmentActivity>(started())
        // Eight seats, so callers can index any seat without a bounds error.
        TestApp.waitFor { seats(room).size == 8 }
        return room
    }

    /** A request to the replacement server as the user of [token]; returns the reply envelope. */
    private fun ask(token: String, method: String, path: String, vararg params: Pair<String, Any>): JsonObject {
        val form = params.joinToString("&") { it.first + "=" + URLEncoder.encode(it.second.toString(), "UTF-8") }
        // GET carries the encoded form as the query string; POST sends it as the body below.
        val http = URL("http://127.0.0.1:18080/" + path + if (method == "GET") "?$form" else "").openConnection() as HttpURLConnection
        http.requestMethod = method
        http.setRequestProperty("Authorization", "Bearer $token")
        if (method == "POST") {
            http.doOutput = true
            http.outputStream.use { it.write(form.toByteArray()) }
        }
        // Reading the input stream throws on an HTTP error status; the parsed JSON is the whole
        // envelope.
        return http.inputStream.use { Gson().fromJson(it.reader(), JsonObject::class.java) }
    }

    /** A new guest (another user's device) who enters room [room] and takes seat [seat]; returns his id. */
    private fun seated(room: Int, seat: Int): Int {
        // A new guest on a unique device each call; the token comes from truthfulness and the id
        // from tanghan.
        val data = ask("", "POST", "develop/squeeze", "annulment" to 7, "bubbleheaded" to "dev-" + System.nanoTime())["hua"].asJsonObject
        val token = data["truthfulness"].asString
        // Neither reply is checked: entering and then taking a seat are expected to succeed.
        ask(token, "GET", "interview/deal", "odour" to room, "liven" to 1)
        // folk counts from 1 while seats() indexes from 0, so folk 2 lands at seats()[1].
        ask(token, "GET", "attraction/tradition", "odour" to room, "liven" to 1, "folk" to seat)
        return data["tanghan"].asInt
    }

    /**
     * Waits until a fragment of type T has a dialog, then returns the last such fragment, the most
     * recent one if several exist.
     */
    private inline fun <reified T : DialogFragment> dialog(room: BfWrappedStoragePreferenceFragmentActivity): T {
        // With T as DialogFragment itself this matches any dialog fragment in the room.
        TestApp.waitFor { room.supportFragmentManager.fragments.any { it is T && it.dialog != null } }
        return room.supportFragmentManager.fragments.last { it is T } as T
    }

    /**
     * getDeclaredField only finds fields declared on the runtime class itself, not inherited ones.
     */
    private fun field(of: Any, name: String): Any? = of.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(of)

    @Test
    fun ownerToolsShowTheRoomsGameStatistics() {
        val room = ownRoom()
        // The server id of the room just created, as opposed to its chat id rotodyne.
        val id = room.vProcBox!!.tanghan
        // Two rounds in this room with values 30 and 12; every count checked below is their sum,
        // 30 + 12 = 42.
        RoomStats.of(TestApp.server()).played(id, 100002, 1, 30)
        RoomStats.of(TestApp.server()).played(id, 100003, 2, 12)
        click(room.findViewById(R.id.p))
        // Waits for whichever dialog fragment the tools button opens and takes the latest.
        val tools = dialog<DialogFragment>(room)
        TestApp.assertUsable(tools.dialog!!.window!!.decorView)
        click(tools.dialog!!.findViewById(R.id.zobrazenieLayoutReportDohaintzarik))
        val stats = dialog<BfOverViewFragmentDialog>(room).dialog!!
        // Today's figure and the history figure both come to 42, since both rounds were recorded
        // with today's clock.
        TestApp.waitFor { stats.findViewById<TextView>(R.id.ostalaTvTodayCoinComprimido).text.toString() == "42" }
        assertEquals("42", stats.findViewById<TextView>(R.id.necessariaTvHistoryCoinSelezione).text.toString())
        // The day's rounds, with their coins in all.
        click(stats.findViewById(R.id.physicianLayoutDetailsPvz))
        // The detail view's total also adds up to 42.
        TestApp.waitFor { stats.findViewById<TextView>(R.id.skermTvTotalVoices).text.toString() == "42" }
        TestApp.assertUsable(stats.window!!.decorView)
    }

    @Test
    fun statisticsAreTheOwnersOnly_andTheDetailKeepsToTheDay() {
        // Two guests from direct sign-in requests; only the first is given the level to create a
        // room.
        val (owner, other) = List(2) { ask("", "POST", "develop/squeeze", "annulment" to 7, "bubbleheaded" to "dev-" + System.nanoTime())["hua"].asJsonObject }
        level(owner["tanghan"].asInt)
        val token = owner["truthfulness"].asString
        val id = ask(token, "POST", "fifth/medicine", "ambulant" to "Stats room", "reversion" to 8)["hua"].asJsonObject["tanghan"].asInt
        RoomStats.of(TestApp.server()).played(id, other["tanghan"].asInt, 2, 5)
        // A request for the statistics from the other guest, who is not the owner, returns status
        // 1.
        assertEquals(1, ask(other["truthfulness"].asString, "GET", "dump/stretch", "odour" to id)["bubbleheaded"].asInt)
        // Queries the detail endpoint for an explicit time range, with zoogeographical 1 as the
        // tests always send it.
        val day = { from: String, to: String ->
            ask(token, "GET", "v2/ums/game/flow/statistics/detail", "odour" to id, "larboard" to from, "butyrinase" to to, "zoogeographical" to 1)["hua"].asJsonObject
        }
        // Formats today's date with the default time zone, so the range covers the same local day
        // the round was recorded on.
        val today = java.text.SimpleDateFormat("yyyy-MM-dd").format(java.util.Date())
        val rows = day("$today 00:00:00", "$today 23:59:59")["starlike"].asJsonArray
        // Exactly one row, holding 5, the last value passed to played, and the nested title "Fruit
        // party".
        assertEquals(listOf(5 to "Fruit party"), rows.map { it.asJsonObject["malarial"].asInt to it.asJsonObject["extubate"].asJsonObject["ambulant"].asString })
        // A range long before the round returns galenist 0, so rows outside the day are left out.
        assertEquals(0, day("2020-01-01 00:00:00", "2020-01-01 23:59:59")["galenist"].asInt)
    }

    @Test
    fun userCardKicksAndBans_theUserLeavesTheSeatAndTheOnlineList() {
        val room = ownRoom()
        val id = room.vProcBox!!.tanghan
        // Seated at folk 2 and folk 3, which seats() shows at indices 1 and 2.
        val kicked = seated(id, 2)
        val banned = seated(id, 3)
        TestApp.waitFor { seats(room)[1] == kicked && seats(room)[2] == banned }

        // A seat's user opens his card; kick puts him out of the seat and the room.
        room.getCurrencyExchangeLoadState(1)
        var card = dialog<BfListSelectionModelFragmentDialog>(room).dialog!!
        // Waits for the card's data to load, with followers at 0, before following changes it to
        // 1.
        TestApp.waitFor { card.findViewById<TextView>(R.id.pcoTvFollowersEsitage).text.toString() == "0" }
        TestApp.assertUsable(card.window!!.decorView)
        click(card.findViewById(R.id.misgegaanImgFollowUge))
        TestApp.waitFor { card.findViewById<TextView>(R.id.pcoTvFollowersEsitage).text.toString() == "1" }
        click(card.findViewById(R.id.slidersLayoutKickEntzun))
        // Both must happen: the seat is empty and the card is closed.
        TestApp.waitFor { seats(room)[1] == null && !card.isShowing }

        // The online list's row opens the card too; ban puts him out and the card offers to lift it.
        click(room.findViewById(R.id.m))
        val list = dialog<BfIceUpdateMessageFragmentDialog>(room)
        @Suppress("UNCHECKED_CAST")
        val rows = { (field(list, "rows") as List<Row>).map { it.tanghan } }
        // Only the owner and the banned user remain online, which shows the kicked user is gone
        // from the list.
        TestApp.waitFor { rows() == listOf(me, banned) }
        TestApp.assertUsable(list.dialog!!.window!!.decorView)
        (field(field(list, "rowAdapter")!!, "kStuffBits") as BfContentPreview.OnClickListener).onClick(1)
        card = dialog<BfListSelectionModelFragmentDialog>(room).dialog!!
        // The block label must first read lDeviceRoll; after the tap it switches to rSetClasspath.
        TestApp.waitFor { card.findViewById<TextView>(R.id.ffabababTvBlockOdkrywaj).text == room.getString(R.string.lDeviceRoll) }
        click(card.findViewById(R.id.schitteringLayoutBlockEncryption))
        TestApp.waitFor { card.findViewById<TextView>(R.id.ffabababTvBlockOdkrywaj).text == room.getString(R.string.rSetClasspath) }
        // The ban also empties the banned user's seat at index 2.
        TestApp.waitFor { seats(room)[2] == null }
    }

    /** Another user (a new guest) opens a room titled [title]; returns his token and the room's id. */
    private fun othersRoom(title: String): Pair<String, Int> {
        TestApp.server()
        val owner = ask("", "POST", "develop/squeeze", "annulment" to 7, "bubbleheaded" to "dev-" + System.nanoTime())["hua"].asJsonObject
        level(owner["tanghan"].asInt)
        val token = owner["truthfulness"].asString
        // Returns the owner's token so the test can act as him, plus the room id used in his
        // requests.
        return token to ask(token, "POST", "fifth/medicine", "ambulant" to title, "reversion" to 8)["hua"].asJsonObject["tanghan"].asInt
    }

    @Test
    fun kickedByTheOwner_theRoomCloses() {
        val (token, id) = othersRoom("Kick test room")
        // The room is created on the server before this sign-in, so it is already in the party
        // tab's list.
        val room = enter("Kick test room")
        // The kick is sent through the server as the owner; the room screen must finish on its
        // own.
        assertTrue(ask(token, "GET", "primitive/instruct", "odour" to id, "grep" to me)["bubbleheaded"].asInt == 0)
        TestApp.waitFor { room.isFinishing }
    }

    @Test
    fun bannedWhileMinimised_theFloatingRoomIsLeft() {
        val (token, id) = othersRoom("Ban test room")
        val room = enter("Ban test room")
        // Back minimises the room into the floating window before the ban arrives.
        room.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertTrue(BfDesignerNewsDataModule.gAddWeather!!.isShow())
        assertTrue(ask(token, "POST", "oceania/nearly", "odour" to id, "grep" to me)["bubbleheaded"].asInt == 0)
        // Both the floating window and the shared room state are cleared.
        TestApp.waitFor { BfDesignerNewsDataModule.gAddWeather == null && BfAttributeCache.vProcBox == null }
        // The user is then told with the qOtherAnnotations toast.
        TestApp.waitFor { ShadowToast.getTextOfLatestToast() == room.getString(R.string.qOtherAnnotations) }
    }

    @Test
    fun aSeatInvitationShowsItsDialog_acceptingTakesASeat() {
        val room = enter("Coffee talk")
        val channel = room.vProcBox!!.rotodyne
        // The owner id comes from the room's own data, so the message appears to come from the
        // actual owner.
        val owner = room.vProcBox!!.hemimorphic.tanghan
        // A type 10 message sent by the owner and naming the signed-in user in targetUser.
        val invitation = BfControlBarPresenter(10, channel, user = BfGridDividerDecoration(owner, "Owner", "", 0, 1, 0),
            targetUser = arrayListOf(BfGridDividerDecoration(me, "", "", 0, 1, 1)))
        RongIMClient.deliverFromOtherUser(owner.toString(), Conversation.ConversationType.CHATROOM, channel, TextMessage.obtain(Gson().toJson(invitation)))
        TestApp.waitFor { ShadowDialog.getLatestDialog() is BfDesignerNewsSearchDataSourceFactoryProviderDialog }
        TestApp.assertUsable(ShadowDialog.getLatestDialog().window!!.decorView)
        click(ShadowDialog.getLatestDialog().findViewById(R.id.memorizzareTvConfirmDuzulako))
        // Any seat is accepted; the test does not fix which one accepting takes.
        TestApp.waitFor { me in seats(room) }
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun anotherUsersEntranceJoinsTheRoomChat() {
        val room = enter("Coffee talk")
        val channel = room.vProcBox!!.rotodyne
        // A guest with an extra image URL and a name attached, sent in a type 3 message.
        val guest = BfGridDividerDecoration(100003, "Marco", "", 0, 2, 0, "http://127.0.0.1:18080/images/car.svga", "Sports car")
        RongIMClient.deliverFromOtherUser("100003", Conversation.ConversationType.CHATROOM, channel,
            TextMessage.obtain(Gson().toJson(BfControlBarPresenter(3, channel, user = guest))))
        // The entrance shows up in the shared chat cache as a type 3 entry carrying the guest's
        // id.
        TestApp.waitFor { BfAttributeCache.tAutoUpdate.any { it.type == 3 && it.user?.id == 100003 } }
    }

    @Test
    fun theMicrophoneServiceRunsWhileTheRoomIsOpen_stopsOnClose() {
        val app = shadowOf(TestApp.app)
        val room = enter("Coffee talk")
        // The room starts it last, as it opens.
        assertEquals(BfPassworDService::class.java.name, generateSequence { app.nextStartedService }.last().component!!.className)
        // Empties the stopped-service queue, so the checks below only see stops that happen after
        // this point.
        while (app.nextStoppedService != null) continue
        room.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        // Minimising stops no service.
        assertEquals(null, app.nextStoppedService)
        // The floating window's close over the next screen ends the room.
        val front = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        click(front.findViewById(R.id.atidViewCloseAatid))
        // The close tap stops exactly BfPassworDService, the service started when the room opened.
        assertEquals(BfPassworDService::class.java.name, app.nextStoppedService.component!!.className)
    }

    @Test
    fun aCallInTheRoomShowsItsPanel_refusingSends1002_aCancelHidesIt_answeringConnects() {
        // The camera is granted as well, on top of the microphone from the @Before method.
        shadowOf(TestApp.app).grantPermissions(Manifest.permission.CAMERA)
        // Tomas, who has coins for calls, is in a room; Joy calls him from her device.
        val room = enter("Coffee talk", "calls-caller")
        val panel = room.findViewById<View>(R.id.voletLayoutRoomCallViewGordetzen)
        // The fixed device name means every run signs in the same caller, not a new guest.
        val joy = ask("", "POST", "develop/squeeze", "annulment" to 7, "bubbleheaded" to "host-joy")["hua"].asJsonObject["truthfulness"].asString
        // Sends a private call message from "100005" with the given type and an optional payload.
        val invite = { type: Int, call: String? ->
            RongIMClient.deliverFromOtherUser("100005", Conversation.ConversationType.PRIVATE, "100005", CallUpMessageContent.CREATOR.obtain(type, call))
        }
        // Opens a call session on the server for the signed-in user, delivers type 1000 carrying
        // the session JSON, waits for the panel to show and returns the session's rotodyne.
        val call = {
            val session = ask(joy, "POST", "wood/extension", "actinometer" to me, "annulment" to 1)["hua"].asJsonObject
            invite(1000, session.toString())
            TestApp.waitFor { panel.visibility == View.VISIBLE }
            session["rotodyne"].asString
        }
        call()
        assertEquals("Joy", panel.findViewById<TextView>(R.id.e).text.toString())
        TestApp.assertUsable(room.window.decorView)
        // Refusing hides the panel and sends a type 1002 message back to "100005".
        click(panel.findViewById(R.id.b))
        TestApp.waitFor { panel.visibility == View.GONE }
        assertEquals(1002, (RongIMClient.receivedByOtherUser("100005").last() as CallUpMessageContent).type)

        val cancelled = call()
        // The cancel is recorded on the server before the 1001 message arrives, and the panel then
        // hides.
        ask(joy, "POST", "technical/scan", "rotodyne" to cancelled, "exsanguinate" to "cancelled")
        invite(1001, null)
        TestApp.waitFor { panel.visibility == View.GONE }

        val answered = call()
        click(panel.findViewById(R.id.c))
        // Answering starts BfOnTouchActivity from the room, with formType 1.
        val screen = TestApp.open<BfOnTouchActivity>(TestApp.startedOf(room, BfOnTouchActivity::class.java))
        assertEquals(1, screen.intent.getIntExtra("formType", 0))
        val session = (field(field(TestApp.server(), "calls")!!, "sessions") as Map<*, *>)[answered]!!
        // The server's session, looked up by the answered rotodyne, must reach state 1.
        TestApp.waitFor { field(session, "state") == 1 }
    }

    @Test
    fun withoutOverlayPermissionBackAsksForIt_declineFloatsInTheApp() {
        // Overrides the @Before setting for this test only, so back has to ask first.
        ShadowSettings.setCanDrawOverlays(false)
        val room = enter("Coffee talk")
        room.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        // Back shows BfDecryptionResourceDialog and leaves the room screen open.
        val ask = ShadowDialog.getLatestDialog() as BfDecryptionResourceDialog
        assertFalse(room.isFinishing)
        TestApp.assertUsable(ask.window!!.decorView)
        click(ask.findViewById(R.id.ezartzeakTvCancelContentprovider))
        // Declining still minimises the room: the screen finishes and the floating window shows.
        assertTrue(room.isFinishing)
        assertTrue(BfDesignerNewsDataModule.gAddWeather!!.isShow())
        // The floating window's helper reports scope "APP", meaning it floats within the app
        // rather than over the system.
        assertEquals("APP", field(field(BfDesignerNewsDataModule.gAddWeather!!, "helper")!!, "scopeType").toString())
    }
}
