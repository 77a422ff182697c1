package com.velvaro.einsanya

import android.Manifest
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.velvaro.einsanya.anydpi.BfDefaultSpacelessConfigurationDialog
import com.velvaro.einsanya.dataprovider.BfUrlComponentEncodingTesterJvmPlatform
import com.velvaro.einsanya.ffmpeg.BfContactsBucket
import com.velvaro.einsanya.jackson.MainActivity
import com.velvaro.einsanya.jackson.framedrops.BfVoiceNoteMediaNotificationProviderActivity
import com.velvaro.einsanya.jackson.framedrops.BfWrappedStoragePreferenceFragmentActivity
import com.velvaro.einsanya.jackson.framedrops.songe.BfAttributeCache
import com.velvaro.einsanya.startup.BfCompiledScriptJarsCacheFragment
import com.velvaro.einsanya.startup.tcardgralleryview.BfFileProviderFragment
import com.velvaro.einsanya.support.BfStorySendMode
import com.velvaro.einsanya.jackson.framedrops.songe.BfDesignerNewsDataModule
import java.time.Duration
import com.google.gson.Gson
import com.velvaro.einsanya.ffmpeg.BfControlBarPresenter
import com.velvaro.einsanya.ffmpeg.BfGridDividerDecoration
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.message.TextMessage
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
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

    @Before
    fun grant() {
        shadowOf(TestApp.app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        ShadowSettings.setCanDrawOverlays(true)
    }

    /** Signs in and opens the party tab; returns the main screen, the tab and its room list. */
    private fun partyTab(): Triple<MainActivity, BfFileProviderFragment, BfCompiledScriptJarsCacheFragment> {
        val main = TestApp.signInFromLauncher()
        // The party tab as MainActivity builds it (the pager's neighbouring live tab is another issue's).
        val tab = BfFileProviderFragment()
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        TestApp.waitFor { tab.childFragmentManager.fragments.isNotEmpty() }
        val list = tab.childFragmentManager.fragments.single() as BfCompiledScriptJarsCacheFragment
        return Triple(main, tab, list)
    }

    @Suppress("UNCHECKED_CAST")
    private fun rooms(list: Fragment): List<BfContactsBucket> =
        BfCompiledScriptJarsCacheFragment::class.java.getDeclaredField("list").apply { isAccessible = true }.get(list) as List<BfContactsBucket>

    /** Gives the signed-in user the experience of level [level] on the server. */
    private fun reachLevel(exp: Int) {
        val users = TestApp.server().javaClass.getDeclaredField("users").apply { isAccessible = true }.get(TestApp.server()) as Map<*, *>
        val me = users[BfUrlComponentEncodingTesterJvmPlatform.tCustomFragment]!!
        me.javaClass.getDeclaredField("exp").apply { isAccessible = true }.setInt(me, exp)
    }

    private fun started(): Intent = shadowOf(TestApp.app).nextStartedActivity

    private fun room(intent: Intent) = TestApp.open<BfWrappedStoragePreferenceFragmentActivity>(intent)

    private fun seats(room: BfWrappedStoragePreferenceFragmentActivity) =
        room.seatAdapter!!.currentList.map { it.user?.id }

    @Test
    fun partyTabListsTheRooms_filterNarrowsThem() {
        val (_, _, list) = partyTab()
        TestApp.waitFor { rooms(list).size == 3 }
        // The filter dialog's choice of a country (ums/live/filter).
        EventBus.getDefault().post(BfStorySendMode("bDetachAll", "CO"))
        TestApp.waitFor { rooms(list).size == 1 }
        assertEquals("Salsa nights", rooms(list)[0].ambulant)
    }

    @Test
    fun belowTheLevelGate_createShowsTheLevelDialog() {
        val (main, _, _) = partyTab()
        click(main.findViewById<View>(R.id.party_create_room))
        TestApp.waitFor { ShadowDialog.getLatestDialog() is BfDefaultSpacelessConfigurationDialog }
        assertNull(shadowOf(TestApp.app).peekNextStartedActivity())
    }

    @Test
    fun createRefusesAShortTitle_aGoodOneOpensTheRoomAsOwner() {
        val (main, _, _) = partyTab()
        reachLevel(100)
        click(main.findViewById<View>(R.id.party_create_room))
        TestApp.waitFor { shadowOf(TestApp.app).peekNextStartedActivity() != null }
        val create = TestApp.open<BfVoiceNoteMediaNotificationProviderActivity>(started())
        val title = create.findViewById<EditText>(R.id.funnenEditTitleGrain)
        val submit = create.findViewById<View>(R.id.xiaosongTvSubmitOdabran)
        title.setText("Hey")
        click(submit)
        TestApp.settle(300)
        val toast = ShadowToast.getLatestToast().view!!.findViewById<android.widget.TextView>(R.id.stufeTvToastUitgaveopmerkingen)
        assertEquals(create.getString(R.string.iTextListener), toast.text.toString())
        assertNull(shadowOf(TestApp.app).peekNextStartedActivity())
        title.setText("Evening songs")
        click(submit)
        TestApp.waitFor { shadowOf(TestApp.app).peekNextStartedActivity() != null }
        val intent = started()
        assertEquals(0, intent.getIntExtra("fromType", -1))
        val room = room(intent)
        TestApp.waitFor { seats(room).firstOrNull() == BfUrlComponentEncodingTesterJvmPlatform.tCustomFragment }
        assertEquals(8, seats(room).size)
    }

    /** Enters the room at [index] of the party tab's list as a tap does; returns the room screen. */
    private fun enter(list: BfCompiledScriptJarsCacheFragment, index: Int): BfWrappedStoragePreferenceFragmentActivity {
        list.javaClass.getDeclaredMethod("updateMediaConstraints", Int::class.javaObjectType, Int::class.javaObjectType)
            .apply { isAccessible = true }.invoke(list, rooms(list)[index].tanghan, 1)
        TestApp.waitFor { shadowOf(TestApp.app).peekNextStartedActivity() != null }
        return room(started())
    }

    private fun click(view: View) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        view.performClick()
    }

    @Test
    fun takingASeatShows_backFloats_tapReturns_closeLeavesTheSeat() {
        val (main, _, list) = partyTab()
        TestApp.waitFor { rooms(list).size == 3 }
        var room = enter(list, 0)
        val me = BfUrlComponentEncodingTesterJvmPlatform.tCustomFragment
        TestApp.waitFor { seats(room).size == 8 }
        room.getCurrencyExchangeLoadState(1)
        TestApp.waitFor { seats(room)[1] == me }

        // Back minimises the room to the floating window over the main screen.
        room.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertTrue(room.isFinishing)
        val front = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(BfDesignerNewsDataModule.gAddWeather!!.isShow())
        val close = front.findViewById<View>(R.id.atidViewCloseAatid)
        click(close.parent.parent as View)
        val back = started()
        assertEquals(2, back.getIntExtra("fromType", -1))
        room = room(back)
        assertEquals(me, seats(room)[1])

        // Its close button leaves the seat and the room.
        room.finish()
        click(close)
        TestApp.settle(500)
        assertNull(BfDesignerNewsDataModule.gAddWeather)
        room = enter(list, 0)
        TestApp.waitFor { seats(room).size == 8 }
        assertEquals(null, seats(room)[1])
    }

    @Test
    fun roomChatShowsOwnAndOthersTexts_aClosedRoomSendsEveryoneOut() {
        val (_, _, list) = partyTab()
        TestApp.waitFor { rooms(list).size == 3 }
        val room = enter(list, 1)
        val texts = { BfAttributeCache.tAutoUpdate.filter { it.type == 1 }.map { it.text } }
        room.findViewById<EditText>(R.id.websivuEditMsgBashkohesh).setText("Hello room")
        click(room.findViewById(R.id.odstranjujemImgSendChatCloned))
        TestApp.waitFor { texts() == listOf("Hello room") }

        val channel = room.vProcBox!!.rotodyne
        val other = BfControlBarPresenter(1, channel, text = "Welcome!", user = BfGridDividerDecoration(100002, "Valentina", "", 0, 1, 0))
        RongIMClient.deliverFromOtherUser("100002", Conversation.ConversationType.CHATROOM, channel, TextMessage.obtain(Gson().toJson(other)))
        TestApp.waitFor { texts() == listOf("Hello room", "Welcome!") }
        // Another room's message stays out.
        RongIMClient.deliverFromOtherUser("100001", Conversation.ConversationType.CHATROOM, "voice_900001", TextMessage.obtain(Gson().toJson(other)))
        TestApp.settle(200)
        assertEquals(2, texts().size)

        RongIMClient.deliverFromOtherUser("100002", Conversation.ConversationType.CHATROOM, channel, TextMessage.obtain(Gson().toJson(BfControlBarPresenter(6, channel))))
        TestApp.waitFor { room.isFinishing }
    }
}
