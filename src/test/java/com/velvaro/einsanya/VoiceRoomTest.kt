/*
 * Drives the voice party rooms end to end under Robolectric. Each UI test signs in a guest, adds
 * the party tab fragment over the main screen, waits for its child room list, and then enters or
 * creates a room through the same calls a tap reaches, some of them private members reached by
 * reflection. Room screens are opened from the intents the app starts: helpers peek at the next
 * intent while waiting, then consume it. Chat state is read from the shared
 * BfAttributeCache.tAutoUpdate, and incoming chat room messages are injected with
 * RongIMClient.deliverFromOtherUser. The last test skips the UI and checks the server's owner
 * rules with raw HTTP requests, judging each reply by its envelope status.
 */
package com.velvaro.einsanya

import android.Manifest
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.ixteren.wang.srecyclerview.SRecyclerView
import com.velvaro.einsanya.anydpi.BfDefaultSpacelessConfigurationDialog
import com.velvaro.einsanya.anydpi.BfStorySettingsActivityFragmentDialog
import com.velvaro.einsanya.dataprovider.BfUrlComponentEncodingTesterJvmPlatform
import com.velvaro.einsanya.ffmpeg.BfContactsBucket
import com.velvaro.einsanya.jackson.MainActivity
import com.velvaro.einsanya.jackson.framedrops.BfVoiceNoteMediaNotificationProviderActivity
import com.velvaro.einsanya.jackson.framedrops.BfWrappedStoragePreferenceFragmentActivity
import com.velvaro.einsanya.jackson.framedrops.songe.BfAttributeCache
import com.velvaro.einsanya.scuttler.framedrops.BfMobileCoinLedger
import com.velvaro.einsanya.startup.BfCompiledScriptJarsCacheFragment
import com.velvaro.einsanya.startup.tcardgralleryview.BfFileProviderFragment
import com.velvaro.einsanya.jackson.framedrops.songe.BfDesignerNewsDataModule
import com.velvaro.einsanya.jackson.progressindicator.spotube.BfBeanController
import java.time.Duration
import com.google.gson.Gson
import com.velvaro.einsanya.ffmpeg.BfControlBarPresenter
import com.velvaro.einsanya.ffmpeg.BfGridDividerDecoration
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.message.TextMessage
import com.google.gson.JsonObject
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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

/** Voice party rooms, from the party tab after a guest sign-in. */
@RunWith(RobolectricTestRunner::class)
class VoiceRoomTest {

    /**
     * Runs before every test. It grants the microphone permission and allows overlays, so pressing
     * back in a room goes straight to the floating window instead of stopping to ask for the
     * overlay permission.
     */
    @Before
    fun grant() {
        // Granted on the shadow application, so every activity and service in the test sees it.
        shadowOf(TestApp.app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        ShadowSettings.setCanDrawOverlays(true)
    }

    /** Signs in and opens the party tab; returns the main screen, the tab and its room list. */
    private fun partyTab(): Triple<MainActivity, BfFileProviderFragment, BfCompiledScriptJarsCacheFragment> {
        // Each call signs in again and returns the main screen that sign-in ends on.
        val main = TestApp.signInFromLauncher()
        // The party tab as MainActivity builds it (the pager's neighbouring live tab is another issue's).
        val tab = BfFileProviderFragment()
        // commitNow attaches the tab synchronously, so its child fragment manager exists before
        // the wait below starts.
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        // The room list fragment is added by the tab itself, possibly later, so the test polls
        // until the tab has at least one child.
        TestApp.waitFor { tab.childFragmentManager.fragments.isNotEmpty() }
        // single() throws if the tab holds more than one child, so this also checks that the list
        // is the tab's only child fragment.
        val list = tab.childFragmentManager.fragments.single() as BfCompiledScriptJarsCacheFragment
        return Triple(main, tab, list)
    }

    /**
     * Reads the fragment's private "list" field on every call, so a waitFor that polls it sees
     * each update to the loaded rooms.
     */
    @Suppress("UNCHECKED_CAST")
    private fun rooms(list: Fragment): List<BfContactsBucket> =
        BfCompiledScriptJarsCacheFragment::class.java.getDeclaredField("list").apply { isAccessible = true }.get(list) as List<BfContactsBucket>

    /** Enters "Salsa nights" from the party tab. */
    private fun enterSalsaNights() = partyTab().third.let { list ->
        TestApp.waitFor { rooms(list).size >= 3 }
        // The earlier wait for at least three rooms ensures the seeded rooms have loaded before
        // enter looks for this title with single().
        enter(list, "Salsa nights")
    }

    /** The texts of the room chat (type 1), oldest first. */
    private fun roomTexts() = BfAttributeCache.tAutoUpdate.filter { it.type == 1 }.map { it.text }

    /** Gives the signed-in user the experience of level [level] on the server. */
    private fun reachLevel(exp: Int) {
        // Reaches into the server's private users map, keyed by user id, and looks up the
        // signed-in id; the !! fails the test if that user is missing.
        val users = TestApp.server().javaClass.getDeclaredField("users").apply { isAccessible = true }.get(TestApp.server()) as Map<*, *>
        val me = users[BfUrlComponentEncodingTesterJvmPlatform.tCustomFragment]!!
        // Writes the exp field in place on the server's user object, so later server checks use
        // the new value with no request needed.
        me.javaClass.getDeclaredField("exp").apply { isAccessible = true }.setInt(me, exp)
    }

    /**
     * nextStartedActivity removes the intent from the shadow's queue, unlike the
     * peekNextStartedActivity calls used while waiting, so each started intent is handled once.
     */
    private fun started(): Intent = shadowOf(TestApp.app).nextStartedActivity

    private fun room(intent: Intent) = TestApp.open<BfWrappedStoragePreferenceFragmentActivity>(intent)

    /**
     * One entry per seat in adapter order, each holding the seated user's id or null for an empty
     * seat; index 0 is the owner's seat.
     */
    private fun seats(room: BfWrappedStoragePreferenceFragmentActivity) =
        room.seatAdapter!!.currentList.map { it.user?.id }

    /**
     * toList copies the adapter's data, so the result is a snapshot that can be compared with a
     * later room screen's chat.
     */
    private fun chat(room: BfWrappedStoragePreferenceFragmentActivity) =
        (room.findViewById<RecyclerView>(R.id.niedrigererRecyclerChatGodkjenning).adapter as BfMobileCoinLedger).data.toList()

    /** Opens the party tab's country filter and taps the dialog's row [country]. */
    private fun pickCountry(tab: BfFileProviderFragment, list: BfCompiledScriptJarsCacheFragment, country: String) {
        // click is used rather than performClick so the clock also moves a second forward.
        click(tab.requireView().findViewById(R.id.party_filter))
        // The country dialog is a child of the list fragment, not of the tab, and only counts once
        // its dialog is actually showing.
        TestApp.waitFor { list.childFragmentManager.fragments.any { it is BfStorySettingsActivityFragmentDialog && it.dialog?.isShowing == true } }
        val dialog = (list.childFragmentManager.fragments.last { it is BfStorySettingsActivityFragmentDialog } as DialogFragment).dialog!!
        val rows = dialog.findViewById<SRecyclerView>(R.id.luisteraarRecyclerLtrtsurmixlev).recyclerView
        // Searches only the rows the RecyclerView has currently laid out, matching each row's text
        // exactly.
        val row = { (0 until rows.childCount).map { rows.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.carrigadoreTvTextOsigurao).text.toString() == country } }
        // Each poll moves the shadow clock 20 ms, so clock-driven work such as loading or laying
        // out the rows can run until the wanted row appears.
        TestApp.waitFor { ShadowSystemClock.advanceBy(Duration.ofMillis(20)); row() != null }
        TestApp.assertUsable(dialog.window!!.decorView)
        // Tapping the row is the only step that applies the filter; the test then waits for the
        // list to change.
        click(row()!!)
    }

    /**
     * Checks both ways: the filter narrows the list, and picking "all countries" restores the full
     * list in the same order.
     */
    @Test
    fun partyTabListsTheRooms_itsCountryFilterNarrowsThem() {
        val (main, tab, list) = partyTab()
        TestApp.waitFor { rooms(list).size >= 3 }
        // Captures the titles in their original order, so the final comparison also checks that
        // the order is restored.
        val all = rooms(list).map { it.ambulant }
        pickCountry(tab, list, "Colombia")
        // Colombia must leave exactly one room.
        TestApp.waitFor { rooms(list).map { it.ambulant } == listOf("Salsa nights") }
        TestApp.assertUsable(tab.requireView())
        // The first entry: all countries again.
        pickCountry(tab, list, main.getString(R.string.mAdjustCanvas))
        // Compares against the titles captured before filtering, so a missing room or a change of
        // order fails the test.
        TestApp.waitFor { rooms(list).map { it.ambulant } == all }
    }

    /**
     * Runs without reachLevel, so the new guest keeps the server's starting experience.
     */
    @Test
    fun belowTheLevelGate_createShowsTheLevelDialog() {
        val (main, _, _) = partyTab()
        click(main.findViewById<View>(R.id.party_create_room))
        // The latest dialog is the shadow's most recent one, so this wait ends only when the level
        // dialog is the newest dialog shown.
        TestApp.waitFor { ShadowDialog.getLatestDialog() is BfDefaultSpacelessConfigurationDialog }
        TestApp.assertUsable(ShadowDialog.getLatestDialog().window!!.decorView)
        // Peeks without consuming, confirming that the create screen never opened.
        assertNull(shadowOf(TestApp.app).peekNextStartedActivity())
    }

    @Test
    fun createRefusesAShortTitle_aGoodOneOpensTheRoomAsOwner() {
        val (main, _, _) = partyTab()
        // Experience 100 is the value this test uses to pass the level check for creating a room.
        reachLevel(100)
        click(main.findViewById<View>(R.id.party_create_room))
        TestApp.waitFor { shadowOf(TestApp.app).peekNextStartedActivity() != null }
        val create = TestApp.open<BfVoiceNoteMediaNotificationProviderActivity>(started())
        TestApp.assertUsable(create.window.decorView)
        val title = create.findViewById<EditText>(R.id.funnenEditTitleGrain)
        val submit = create.findViewById<View>(R.id.xiaosongTvSubmitOdabran)
        click(submit)
        title.setText("Hey")
        click(submit)
        // Gives the refusal toast 300 ms of clock time to appear before it is read.
        TestApp.settle(300)
        val toast = ShadowToast.getLatestToast().view!!.findViewById<android.widget.TextView>(R.id.stufeTvToastUitgaveopmerkingen)
        // Reads the custom toast view's text and compares it with the app string, so any change of
        // message fails here.
        assertEquals(create.getString(R.string.iTextListener), toast.text.toString())
        assertNull(shadowOf(TestApp.app).peekNextStartedActivity())
        title.setText("Evening songs")
        // A tap on the screen's background keeps the screen and the title.
        click(create.binding!!.rootView)
        assertFalse(create.isFinishing)
        click(submit)
        TestApp.waitFor { shadowOf(TestApp.app).peekNextStartedActivity() != null }
        val intent = started()
        // A newly created room is opened with fromType 0; the return from the floating window uses
        // 2.
        assertEquals(0, intent.getIntExtra("fromType", -1))
        val room = room(intent)
        // The owner is expected at index 0 as soon as the room loads its seats.
        TestApp.waitFor { seats(room).firstOrNull() == BfUrlComponentEncodingTesterJvmPlatform.tCustomFragment }
        // The room that opens has eight seats.
        assertEquals(8, seats(room).size)
        TestApp.assertUsable(room.window.decorView)
    }

    /** Enters the room titled [title] in the party tab's list as a tap does; returns the room screen. */
    private fun enter(list: BfCompiledScriptJarsCacheFragment, title: String): BfWrappedStoragePreferenceFragmentActivity {
        // Calls the list's private click handler directly with the room's tanghan and a second
        // argument of 1, as this test passes it, instead of tapping a row that might not be laid
        // out.
        list.javaClass.getDeclaredMethod("updateMediaConstraints", Int::class.javaObjectType, Int::class.javaObjectType)
            .apply { isAccessible = true }.invoke(list, rooms(list).single { it.ambulant == title }.tanghan, 1)
        // Waits by peeking so that room(started()) can consume the intent afterwards.
        TestApp.waitFor { shadowOf(TestApp.app).peekNextStartedActivity() != null }
        return room(started())
    }

    private fun click(view: View) {
        // Moves the shadow clock one second before each tap, so taps in a test are always at least
        // a second apart on the clock.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        view.performClick()
    }

    @Test
    fun takingASeatShows_backFloats_tapReturns_closeLeavesTheSeat() {
        val (main, _, list) = partyTab()
        TestApp.waitFor { rooms(list).size >= 3 }
        var room = enter(list, "Coffee talk")
        val me = BfUrlComponentEncodingTesterJvmPlatform.tCustomFragment
        TestApp.waitFor { seats(room).size == 8 }
        // Called with 1; the test then waits for seat index 1 to hold the signed-in id.
        room.getCurrencyExchangeLoadState(1)
        TestApp.waitFor { seats(room)[1] == me }
        // A snapshot taken before minimising; the restored room must show the same chat.
        val chat = chat(room)

        // Back minimises the room to the floating window over the main screen.
        room.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        // Back finishes the room screen while the room itself continues in
        // BfDesignerNewsDataModule.gAddWeather.
        assertTrue(room.isFinishing)
        // A new main screen stands in for whatever lies under the floating window; the close view
        // and dialogs are looked up on it.
        val front = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(BfDesignerNewsDataModule.gAddWeather!!.isShow())
        // A call from there asks first to leave the room; cancelling stays in it.
        BfBeanController.getDownloaderConstructor("100001", "1", true, "call_anchor_list", front)
        TestApp.assertUsable(ShadowDialog.getLatestDialog().window!!.decorView)
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ezartzeakTvCancelContentprovider))
        val close = front.findViewById<View>(R.id.atidViewCloseAatid)
        // The tap goes to the close view's grandparent, the floating window's body, rather than to
        // the close view itself.
        TestApp.assertUsable(close.parent.parent as View)
        click(close.parent.parent as View)
        val back = started()
        // fromType 2 marks a room reopened from the floating window.
        assertEquals(2, back.getIntExtra("fromType", -1))
        room = room(back)
        // Seat and chat are unchanged, which shows minimising neither left the seat nor lost the
        // messages.
        assertEquals(me, seats(room)[1])
        assertEquals(chat, chat(room))

        // Its close button leaves the seat and the room.
        room.finish()
        click(close)
        // 500 ms of clock time lets the leave complete before gAddWeather is checked.
        TestApp.settle(500)
        assertNull(BfDesignerNewsDataModule.gAddWeather)
        room = enter(list, "Coffee talk")
        TestApp.waitFor { seats(room).size == 8 }
        // Entering again shows seat 1 empty, so closing also gave the seat up on the server.
        assertEquals(null, seats(room)[1])
    }

    @Test
    fun roomChatShowsOwnAndOthersTexts_aClosedRoomSendsEveryoneOut() {
        val room = enterSalsaNights()
        room.findViewById<EditText>(R.id.websivuEditMsgBashkohesh).setText("Hello room")
        click(room.findViewById(R.id.odstranjujemImgSendChatCloned))
        // Only the room's own text counts so far, and it appears once the send has gone through.
        TestApp.waitFor { roomTexts() == listOf("Hello room") }

        // rotodyne is the chat room id this room's messages are addressed to.
        val channel = room.vProcBox!!.rotodyne
        // A type 1 message carrying a text and the sender's user, serialised to JSON inside a
        // TextMessage, in the same form the room sends.
        val other = BfControlBarPresenter(1, channel, text = "Welcome!", user = BfGridDividerDecoration(100002, "Valentina", "", 0, 1, 0))
        RongIMClient.deliverFromOtherUser("100002", Conversation.ConversationType.CHATROOM, channel, TextMessage.obtain(Gson().toJson(other)))
        TestApp.waitFor { roomTexts() == listOf("Hello room", "Welcome!") }
        TestApp.assertUsable(room.window.decorView)
        // Another room's message stays out.
        RongIMClient.deliverFromOtherUser("100001", Conversation.ConversationType.CHATROOM, "voice_900001", TextMessage.obtain(Gson().toJson(other)))
        // A fixed settle instead of a wait, because the expected result is that nothing changes.
        TestApp.settle(200)
        assertEquals(2, roomTexts().size)

        // A type 6 message with no text, sent to this room's id, makes the room screen finish.
        RongIMClient.deliverFromOtherUser("100002", Conversation.ConversationType.CHATROOM, channel, TextMessage.obtain(Gson().toJson(BfControlBarPresenter(6, channel))))
        TestApp.waitFor { room.isFinishing }
    }

    @Test
    fun theChatEntryOpensTheInput_typedLinesGoToTheRoomChat_anEmptyOneNot() {
        val room = enterSalsaNights()
        val input = room.findViewById<EditText>(R.id.websivuEditMsgBashkohesh)
        // The middle line is only spaces, and the final list shows it is never sent.
        for (line in listOf("Hi all", "  ", "How are you?")) {
            // The input layout is opened again before each line; the checks below need it visible
            // and focused every time.
            click(room.findViewById(R.id.e))
            assertEquals(View.VISIBLE, room.findViewById<View>(R.id.marcatLayoutSafely).visibility)
            assertTrue(input.hasFocus())
            TestApp.assertUsable(room.window.decorView)
            // Typed, then sent with the keyboard's send key.
            input.setText(line)
            // Sends with the keyboard's send action, not the send button used in the other chat
            // test.
            input.onEditorAction(EditorInfo.IME_ACTION_SEND)
            TestApp.settle(200)
        }
        // Shown only once the room's chat room has taken them.
        TestApp.waitFor { roomTexts() == listOf("Hi all", "How are you?") }
    }

    /** A request to the replacement server as the user of [token]; returns the reply envelope. */
    private fun ask(token: String, method: String, path: String, vararg params: Pair<String, Any>): JsonObject {
        // Values are URL-encoded with UTF-8 and names are not; with no params a GET URL ends in a
        // bare "?".
        val form = params.joinToString("&") { it.first + "=" + URLEncoder.encode(it.second.toString(), "UTF-8") }
        val url = URL("http://127.0.0.1:18080/" + path + if (method == "GET") "?$form" else "")
        val http = url.openConnection() as HttpURLConnection
        http.requestMethod = method
        // An empty token still sends "Bearer " followed by nothing, which is how guest sign-in
        // calls this helper.
        http.setRequestProperty("Authorization", "Bearer $token")
        if (method == "POST") {
            http.doOutput = true
            // The body is only written for POST, and opening the output stream before reading the
            // reply sends the request with that body.
            http.outputStream.use { it.write(form.toByteArray()) }
        }
        // getInputStream throws on an HTTP error status, so ok() only ever sees replies delivered
        // with a non-error status.
        return http.inputStream.use { Gson().fromJson(it.reader(), JsonObject::class.java) }
    }

    /** Signs a new guest in on the server; returns his id and token. */
    private fun guest(): Pair<Int, String> {
        // The nanoTime suffix makes every call a new device, so two calls in one test yield two
        // different guests.
        val data = ask("", "POST", "develop/squeeze", "annulment" to 7, "bubbleheaded" to "dev-" + System.nanoTime())["hua"].asJsonObject
        return data["tanghan"].asInt to data["truthfulness"].asString
    }

    /**
     * A reply counts as successful only when its bubbleheaded status is 0; the other tests check
     * for 1 as a refusal code.
     */
    private fun ok(reply: JsonObject) = reply["bubbleheaded"].asInt == 0

    @Test
    fun ownerRules_createSeatsKickBanAndMusic() {
        // Called for its side effect before the first raw request; the reply is not used.
        TestApp.server()
        val (ownerId, owner) = guest()
        val (userId, user) = guest()
        val create = arrayOf("ambulant" to "Late talks", "reversion" to 12, "intercede" to "[2]")
        // The owner is a new guest with his starting experience, so this create is refused before
        // exp is raised.
        assertFalse(ok(ask(owner, "POST", "fifth/medicine", *create)))
        val users = TestApp.server().javaClass.getDeclaredField("users").apply { isAccessible = true }.get(TestApp.server()) as Map<*, *>
        users[ownerId]!!.javaClass.getDeclaredField("exp").apply { isAccessible = true }.setInt(users[ownerId], 100)
        // With experience 100, a create with reversion 10 and no intercede is still refused, while
        // the request in create succeeds.
        assertFalse(ok(ask(owner, "POST", "fifth/medicine", "ambulant" to "Late talks", "reversion" to 10)))
        val room = ask(owner, "POST", "fifth/medicine", *create)["hua"].asJsonObject["tanghan"].asInt
        // A second create by the same owner, with the same accepted parameters, is refused.
        assertFalse(ok(ask(owner, "POST", "fifth/medicine", *create)))

        // Seats: a member takes a free one; the owner cannot lock it while taken; others cannot edit.
        assertFalse(ok(ask(user, "GET", "attraction/tradition", "odour" to room, "liven" to 1, "folk" to 3)))
        // interview/deal enters the room; the seat request above was refused because it came
        // before this.
        assertTrue(ok(ask(user, "GET", "interview/deal", "odour" to room, "liven" to 1)))
        // folk counts seats from 1 and seat 1 is the owner's; folk 3 is index 2 in the seats list.
        assertFalse(ok(ask(user, "GET", "attraction/tradition", "odour" to room, "liven" to 1, "folk" to 1)))
        assertTrue(ok(ask(user, "GET", "attraction/tradition", "odour" to room, "liven" to 1, "folk" to 3)))
        // liven 3 sent to the same endpoint by the owner targets the seat the user holds and is
        // refused.
        assertFalse(ok(ask(owner, "GET", "attraction/tradition", "odour" to room, "liven" to 3, "folk" to 3)))
        assertFalse(ok(ask(user, "POST", "specific/lightly", "odour" to room, "ambulant" to "Taken over", "reversion" to 8)))
        assertFalse(ok(ask(user, "POST", "coach/interpret", "odour" to room, "tanghan" to 1, "liven" to 1)))
        // The same coach/interpret request is refused for the member and accepted for the owner.
        assertTrue(ok(ask(owner, "POST", "coach/interpret", "odour" to room, "tanghan" to 1, "liven" to 1)))

        // Kicked: the room comes back with the time until he may enter (cg); banned: refused, and listed.
        assertTrue(ok(ask(owner, "GET", "primitive/instruct", "odour" to room, "grep" to userId)))
        // Entering again after the kick still returns an envelope, read here for its cg value.
        val kicked = ask(user, "GET", "interview/deal", "odour" to room, "liven" to 1)["hua"].asJsonObject
        // Compared with the current time in whole seconds, so cg must lie in the future; at
        // 1,000,000 s now, cg must be at least 1,000,001.
        assertTrue(kicked["cg"].asLong > System.currentTimeMillis() / 1000)
        // After the kick the online list holds no row with the user's tanghan.
        assertEquals(0, ask(owner, "GET", "glitter/wireless", "odour" to room)["hua"].asJsonObject["starlike"].asJsonArray
            .count { it.asJsonObject["tanghan"].asInt == userId })
        assertTrue(ok(ask(owner, "POST", "oceania/nearly", "odour" to room, "grep" to userId)))
        // Once banned, entering is refused outright instead of returning a cg.
        assertFalse(ok(ask(user, "GET", "interview/deal", "odour" to room, "liven" to 1)))
        // The ban list's first row is the banned user.
        assertEquals(userId, ask(owner, "GET", "linen/european", "odour" to room)["hua"].asJsonObject["starlike"].asJsonArray[0].asJsonObject["tanghan"].asInt)
    }
}
