/*
 * Sends and receives gifts in a live and in a voice room through the app's own dialogs, then
 * checks the coin balance, the chat rows and the full-screen gift animation. signIn gives the new
 * guest 100 coins by writing the server's user record directly, so every price can be traced as a
 * drop from 100. watchLive and enterRoom open the two screens the way a row tap does, and
 * liveGifts and roomGifts read back the names of the gifts that arrived. Messages from other users
 * are injected as Gson JSON inside text messages through RongIMClient.deliverFromOtherUser.
 */
package com.velvaro.einsanya

import android.Manifest
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.opensource.svgaplayer.SVGAImageView
import com.velvaro.einsanya.anydpi.BfResourceDecodersFragmentDialog
import androidx.fragment.app.DialogFragment
import com.velvaro.einsanya.anydpi.framedrops.BfErrorFragmentDialog
import com.velvaro.einsanya.anydpi.framedrops.BfNeuQuantFragmentDialog
import com.velvaro.einsanya.dataprovider.BfLocalStatisticStreamItemHolder
import com.velvaro.einsanya.dataprovider.BfUrlComponentEncodingTesterJvmPlatform
import com.velvaro.einsanya.ffmpeg.BfContactsBucket
import com.velvaro.einsanya.ffmpeg.BfControlBarPresenter
import com.velvaro.einsanya.ffmpeg.BfEaseInOut
import com.velvaro.einsanya.ffmpeg.BfGridDividerDecoration
import com.velvaro.einsanya.ffmpeg.BfMessageRangesTransformer
import com.velvaro.einsanya.ffmpeg.BfPullRefreshSample
import com.velvaro.einsanya.ffmpeg.BfUrlLauncherPlugin
import com.velvaro.einsanya.jackson.MainActivity
import com.velvaro.einsanya.jackson.addedittask.BfGhostWifiScannerImplActivity
import com.velvaro.einsanya.jackson.framedrops.BfWrappedStoragePreferenceFragmentActivity
import com.velvaro.einsanya.jackson.framedrops.songe.BfAttributeCache
import com.velvaro.einsanya.mediasource.BfPluginSettings
import com.velvaro.einsanya.scuttler.addedittask.BfLastEndOfPeriod
import com.velvaro.einsanya.spans.BfMessageHead
import com.velvaro.einsanya.startup.BfCompiledScriptJarsCacheFragment
import com.velvaro.einsanya.startup.addedittask.BfLockDropTargetFragment
import com.velvaro.einsanya.startup.tcardgralleryview.BfFileProviderFragment
import io.rong.imlib.RongIMClient
import io.rong.imlib.chatroom.base.RongChatRoomClient
import io.rong.imlib.model.Conversation
import io.rong.message.TextMessage
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowSystemClock

/** Gifts in the live and in voice rooms, from the launcher after a guest sign-in (pStorageManager unset: the hiding rule is on). */
@RunWith(RobolectricTestRunner::class)
class LiveRoomGiftsTest {

    @Before
    fun setUp() {
        shadowOf(TestApp.app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        ShadowSettings.setCanDrawOverlays(true)
        TestApp.server()
        // Before each test, leaves live_7001 to live_7004 with a null callback. A viewer opened by
        // an earlier test in the same JVM could otherwise leave the client joined in one of them.
        for (room in 7001..7004) RongChatRoomClient.getInstance().quitChatRoom("live_$room", null)
    }

    /**
     * runBlocking lets the test call this suspend chain from the test thread. Each call walks the
     * whole chain again instead of reusing an earlier result, so reads before and after a send can
     * differ.
     */
    private fun balance() = runBlocking { BfPluginSettings.instance.createAnimator().createCaptionOpacityAnimator().hua!!.deterge }

    /** Gives the signed-in user [coins] on the server. */
    private fun giveCoins(coins: Int) {
        // Reads the server's private users map by reflection and sets the coins field on the
        // signed-in user's record. The !! fails when tCustomFragment is not yet a key, so this
        // must run after sign-in, as signIn does with also. getDeclaredField throws
        // NoSuchFieldException if either field is renamed.
        val users = TestApp.server().javaClass.getDeclaredField("users").apply { isAccessible = true }.get(TestApp.server()) as Map<*, *>
        val me = users[BfUrlComponentEncodingTesterJvmPlatform.tCustomFragment]!!
        me.javaClass.getDeclaredField("coins").apply { isAccessible = true }.setInt(me, coins)
    }

    private fun click(view: View) {
        // The clock moves a second forward before every click, so no two clicks in a test fall
        // within a second of each other by SystemClock. settle then gives the click's work 200 ms.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        view.performClick()
        TestApp.settle(200)
    }

    /** Signs in from the launcher as a new guest with 100 coins. */
    private fun signIn() = TestApp.signInFromLauncher().also { giveCoins(100) }

    /** Opens the live tab and watches live [room] as a tap on its row does. */
    private fun watchLive(main: MainActivity, room: Int): BfGhostWifiScannerImplActivity {
        BfMessageHead.initEngine(main)
        main.findViewById<ViewPager2>(R.id.oharraViewPagerTemaer).currentItem = 2
        TestApp.settle(100)
        val tab = main.supportFragmentManager.fragments.filterIsInstance<BfLockDropTargetFragment>().first()
        TestApp.waitFor { tab.items.isNotEmpty() }
        // The list is measured at 480 by 800 and laid out so RecyclerView creates view holders;
        // without this, findViewHolderForAdapterPosition returns null. If the room is not listed,
        // indexOfFirst gives -1 and the !! fails.
        val list = tab.binding!!.recycler!!.recyclerView
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)
        list.findViewHolderForAdapterPosition(tab.items.indexOfFirst { it.tanghan == room })!!.itemView.performClick()
        // openLive opens the intent the row tap started on main. The wait then holds until the
        // viewer has both its current live and its view holder.
        val live = TestApp.openLive(TestApp.nextStarted(main)!!)
        TestApp.waitFor { live.currentItem != null && live.showViewHolder != null }
        return live
    }

    private fun liveGifts(live: BfGhostWifiScannerImplActivity): List<String> {
        // as? together with orEmpty gives an empty list while the adapter is missing or of another
        // type, so callers can poll before the chat is ready. Only rows of type 2 are kept, mapped
        // to their gift names.
        val chat = live.showViewHolder!!.binding.chatMessageView.binding!!.niedrigererRecyclerChatGodkjenning
        return (chat.adapter as? BfLastEndOfPeriod)?.data.orEmpty().filter { it.type == 2 }.map { it.gift!!.name }
    }

    /** Opens the party tab and enters the room titled [title] as a tap on its row does. */
    private fun enterRoom(main: MainActivity, title: String): BfWrappedStoragePreferenceFragmentActivity {
        // The party tab is added straight into android.R.id.content, not through the pager.
        // commitNow creates and attaches it before the wait starts.
        val tab = BfFileProviderFragment()
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        TestApp.waitFor { tab.childFragmentManager.fragments.isNotEmpty() }
        val list = tab.childFragmentManager.fragments.single() as BfCompiledScriptJarsCacheFragment
        // list is a private field of the room list fragment and is read by reflection. The wait
        // needs at least three rooms before the title lookup, and single throws when no room, or
        // more than one, has that ambulant.
        val rooms = BfCompiledScriptJarsCacheFragment::class.java.getDeclaredField("list").apply { isAccessible = true }
        TestApp.waitFor { (rooms.get(list) as List<*>).size >= 3 }
        val room = (rooms.get(list) as List<*>).map { it as BfContactsBucket }.single { it.ambulant == title }
        // The private updateMediaConstraints method is looked up with boxed Integer parameter
        // types, so it is found only while its parameters compile to java.lang.Integer. It is
        // invoked with the room's tanghan and 1.
        list.javaClass.getDeclaredMethod("updateMediaConstraints", Int::class.javaObjectType, Int::class.javaObjectType)
            .apply { isAccessible = true }.invoke(list, room.tanghan, 1)
        // The room screen's intent is taken from the application's started-activity queue rather
        // than from main, so the test waits there and opens that intent itself.
        TestApp.waitFor { shadowOf(TestApp.app).peekNextStartedActivity() != null }
        val screen = TestApp.open<BfWrappedStoragePreferenceFragmentActivity>(shadowOf(TestApp.app).nextStartedActivity)
        // The room counts as entered once its seat list has rows.
        TestApp.waitFor { screen.seatAdapter!!.currentList.isNotEmpty() }
        return screen
    }

    /**
     * Only rows whose channel equals this room's rotodyne count, so messages for other channels in
     * the shared tAutoUpdate list are left out. Type-2 rows are returned by gift name.
     */
    private fun roomGifts(room: BfWrappedStoragePreferenceFragmentActivity) =
        BfAttributeCache.tAutoUpdate.filter { it.type == 2 && it.channel == room.vProcBox!!.rotodyne }.map { it.gift!!.name }

    /** Another user's device signs in on the server, enters [room] and takes a free seat. */
    private fun otherUserTakesASeat(room: Int) {
        // ask sends a GET unless form is non-empty, in which case it writes the form as a POST
        // body. The Authorization header is always set, and the reply is parsed as a JSON object,
        // so an HTTP error makes inputStream throw.
        fun ask(token: String, path: String, form: String = ""): JsonObject {
            val http = URL("http://127.0.0.1:18080/$path").openConnection() as HttpURLConnection
            http.setRequestProperty("Authorization", "Bearer $token")
            if (form.isNotEmpty()) {
                http.requestMethod = "POST"
                http.doOutput = true
                http.outputStream.use { it.write(form.toByteArray()) }
            }
            return http.inputStream.use { Gson().fromJson(it.reader(), JsonObject::class.java) }
        }
        // The first call has no token yet. A bubbleheaded value built from System.nanoTime makes
        // each call a new device, and the token is read from hua.truthfulness in the reply. Two
        // GETs follow in order, each with that token, the room id as odour, and liven=1.
        val token = ask("", "develop/squeeze", "annulment=7&bubbleheaded=seat-${System.nanoTime()}")["hua"].asJsonObject["truthfulness"].asString
        ask(token, "interview/deal?odour=$room&liven=1")
        ask(token, "attraction/tradition?odour=$room&liven=1")
    }

    /**
     * While [animation] plays the full-screen animation of a gift just sent, [send] sends a second
     * one: it plays once the first has ended, and the view is gone after it.
     */
    private fun aSecondGiftPlaysAfterTheFirst(animation: SVGAImageView, send: View, sentTwo: () -> Boolean) {
        TestApp.waitFor { animation.isAnimating }
        // 600 ms pass before the second send, so it arrives while the first animation still plays,
        // and the view stays VISIBLE.
        ShadowSystemClock.advanceBy(Duration.ofMillis(600))
        send.performClick()
        TestApp.waitFor(sentTwo)
        assertEquals(View.VISIBLE, animation.visibility)
        // An animation lasts a second (the stand-in's length).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        TestApp.waitFor { animation.isAnimating }
        // One more second of idling ends the second animation. With no gift left to play, the view
        // is GONE.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(View.GONE, animation.visibility)
    }

    @Test
    fun liveGiftFromThePanelTakesItsPriceAndGoesAsTheChatroomMessage() {
        // Traced prices: a Rose costs 10 of the 100 coins given in signIn. The balance reads 90
        // after one send and 80 after the second, and the panel's coin text shows the same 90.
        val live = watchLive(signIn(), 7001)
        val view = live.showViewHolder!!.binding.chatMessageView
        click(view.binding!!.ignoresImgSendGiftEliminar)
        val panel = live.supportFragmentManager.findFragmentByTag("ewBoolFragmentDialog") as BfResourceDecodersFragmentDialog
        // The panel is found by its fragment tag, and its send button is clicked only after it has
        // chosen a gift.
        TestApp.waitFor { panel.selectedGift != null }
        TestApp.assertUsable(panel.dialog!!.window!!.decorView)
        click(panel.dialog!!.findViewById(R.id.takveLayoutSendGiftMux))
        TestApp.waitFor { liveGifts(live).isNotEmpty() }
        assertEquals(listOf("Rose"), liveGifts(live))
        assertEquals(90, balance())
        assertEquals("90", panel.dialog!!.findViewById<TextView>(R.id.lapsetTvCoinNumberDurdurmaya).text.toString())
        assertEquals(View.VISIBLE, view.binding!!.codesearchLiveGiftViewLaaste.visibility)
        TestApp.assertUsable(live.window.decorView)
        aSecondGiftPlaysAfterTheFirst(view.binding!!.codesearchLiveGiftViewLaaste.findViewById(R.id.bandageAvgImagePoption),
            panel.dialog!!.findViewById(R.id.takveLayoutSendGiftMux)) { liveGifts(live).size == 2 }
        assertEquals(80, balance())
    }

    @Test
    fun roomGiftFromTheRoomsDialogToTwoSeatsTakesThePriceTwiceAndShowsInTheRoomChat() {
        // The other device takes a seat before this device signs in and enters, so the wait below
        // can find two occupied seats.
        otherUserTakesASeat(900003)
        val room = enterRoom(signIn(), "Beach games")
        TestApp.waitFor { room.seatAdapter!!.currentList.count { it.user != null } == 2 }
        // The dialog shows "2" seats as targets, and each Rose costs 10 per seat. 100 − 2 × 10 =
        // 80 after the first send, and 60 after the second.
        click(room.oJsonKey!!.creandoLayoutFunctionViewDelila.findViewById(R.id.i))
        val dialog = room.supportFragmentManager.findFragmentByTag("roducerIndexFragmentDialog") as BfNeuQuantFragmentDialog
        val window = dialog.dialog!!
        TestApp.waitFor { window.findViewById<View>(R.id.beperkenLoadingAxeitado).visibility == View.GONE }
        assertEquals("2", window.findViewById<TextView>(R.id.aiutandoliTvNumberToistamista).text.toString())
        click(window.findViewById(R.id.takveLayoutSendGiftMux))
        TestApp.waitFor { roomGifts(room).isNotEmpty() }
        assertEquals(listOf("Rose"), roomGifts(room))
        assertEquals(80, balance())
        assertEquals(View.VISIBLE, room.oJsonKey!!.jednaloLiveGiftItemViewMobilnu.visibility)
        aSecondGiftPlaysAfterTheFirst(room.oJsonKey!!.bandageAvgImagePoption, window.findViewById(R.id.takveLayoutSendGiftMux)) { roomGifts(room).size == 2 }
        assertEquals(60, balance())

        // The owner's user card sends a gift to that one seat.
        dialog.dismiss()
        // The room dialog was dismissed just before, so the later lookup by the same tag finds the
        // new gift dialog opened from the owner's card. That dialog sends to one seat, so the
        // third Rose costs 10 and leaves 50.
        room.intentFromMediaRecord(room.vProcBox!!.hemimorphic.tanghan, room.vProcBox!!.tanghan, room.vProcBox!!.rotodyne, 1, 0)
        TestApp.settle(200)
        click((room.supportFragmentManager.findFragmentByTag("ntryTypeFragmentDialog") as DialogFragment).dialog!!.findViewById(R.id.melderImgGiftLagringsutrymme))
        val card = (room.supportFragmentManager.findFragmentByTag("roducerIndexFragmentDialog") as BfErrorFragmentDialog).dialog!!
        TestApp.waitFor { card.findViewById<View>(R.id.beperkenLoadingAxeitado).visibility == View.GONE }
        click(card.findViewById(R.id.takveLayoutSendGiftMux))
        TestApp.waitFor { roomGifts(room).size == 3 }
        assertEquals(50, balance())
    }

    @Test
    fun withTheHidingRuleOnAnotherUsersGiftIsNotShownInALiveOrARoom() {
        val main = signIn()
        val live = watchLive(main, 7002)
        val host = live.currentItem!!.hemimorphic
        // The sender is built from the host's own fields, so the gift comes from a user other than
        // this device.
        val sender = BfUrlLauncherPlugin(host.tanghan, host.spongeous, host.zoomimic, 0, 1, 1)
        val rose = BfPullRefreshSample(1, "Rose", "", 10, "")
        // The gift is delivered before the "Hi" text. Once "Hi" shows, the gift has been handled,
        // and only then does an empty gift list mean anything.
        for (message in listOf(BfEaseInOut(2, live.currentItem!!.rotodyne, user = sender, gift = rose), BfEaseInOut(1, live.currentItem!!.rotodyne, text = "Hi", user = sender))) {
            RongIMClient.deliverFromOtherUser(host.tanghan.toString(), Conversation.ConversationType.CHATROOM, live.currentItem!!.rotodyne, TextMessage.obtain(Gson().toJson(message)))
        }
        val chat = live.showViewHolder!!.binding.chatMessageView.binding!!
        TestApp.waitFor { (chat.niedrigererRecyclerChatGodkjenning.adapter as BfLastEndOfPeriod).data.any { it.text == "Hi" } }
        assertEquals(emptyList<String>(), liveGifts(live))
        // The gift view stays GONE as well: neither a chat row nor an animation appears.
        assertEquals(View.GONE, chat.codesearchLiveGiftViewLaaste.visibility)

        val room = enterRoom(main, "Coffee talk")
        val channel = room.vProcBox!!.rotodyne
        // The room message names sender 100002 both in its user object and as the delivering user,
        // and targetUser lists that user twice.
        val other = BfGridDividerDecoration(100002, "Valentina", "", 0, 1, 0)
        val gift = BfControlBarPresenter(2, channel, user = other, gift = BfMessageRangesTransformer(1, "Rose", "", 10.0, ""), targetUser = arrayListOf(other, other))
        for (message in listOf(gift, BfControlBarPresenter(1, channel, text = "Hi", user = other))) {
            RongIMClient.deliverFromOtherUser("100002", Conversation.ConversationType.CHATROOM, channel, TextMessage.obtain(Gson().toJson(message)))
        }
        // The same ordering holds for the room: the wait on "Hi" in the shared list comes before
        // the gift check.
        TestApp.waitFor { BfAttributeCache.tAutoUpdate.any { it.text == "Hi" } }
        assertEquals(emptyList<String>(), roomGifts(room))
        assertEquals(View.GONE, room.oJsonKey!!.jednaloLiveGiftItemViewMobilnu.visibility)
    }

    @Test
    fun withPStorageManagerOneAnotherUsersGiftShowsInALiveAndARoom() {
        // Registered before signIn, so the value is in place when the screens read it. A Crown in
        // the live and a Heart in the room each show up as a gift row with a visible animation
        // view.
        BfLocalStatisticStreamItemHolder.registerByPlugin(TestApp.app, "pStorageManager", "1")
        val main = signIn()
        val live = watchLive(main, 7004)
        val host = live.currentItem!!.hemimorphic
        val sender = BfUrlLauncherPlugin(host.tanghan, host.spongeous, host.zoomimic, 0, 1, 1)
        val crown = BfEaseInOut(2, live.currentItem!!.rotodyne, user = sender, gift = BfPullRefreshSample(3, "Crown", "", 300, ""))
        RongIMClient.deliverFromOtherUser(host.tanghan.toString(), Conversation.ConversationType.CHATROOM, live.currentItem!!.rotodyne, TextMessage.obtain(Gson().toJson(crown)))
        TestApp.waitFor { liveGifts(live) == listOf("Crown") }
        assertEquals(View.VISIBLE, live.showViewHolder!!.binding.chatMessageView.binding!!.codesearchLiveGiftViewLaaste.visibility)

        val room = enterRoom(main, "Salsa nights")
        val channel = room.vProcBox!!.rotodyne
        val other = BfGridDividerDecoration(100002, "Valentina", "", 0, 1, 0)
        val gift = BfControlBarPresenter(2, channel, user = other, gift = BfMessageRangesTransformer(2, "Heart", "", 50.0, ""), targetUser = arrayListOf(other, other))
        RongIMClient.deliverFromOtherUser("100002", Conversation.ConversationType.CHATROOM, channel, TextMessage.obtain(Gson().toJson(gift)))
        TestApp.waitFor { roomGifts(room) == listOf("Heart") }
        assertEquals(View.VISIBLE, room.oJsonKey!!.jednaloLiveGiftItemViewMobilnu.visibility)
    }
}
