package com.velvaro.einsanya

import android.Manifest
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.ixteren.wang.srecyclerview.SRecyclerView
import com.velvaro.einsanya.anydpi.framedrops.BfIntEnumFragmentDialog
import com.velvaro.einsanya.anydpi.framedrops.BfViewOnceMessageRepositoryFragmentDialog
import com.velvaro.einsanya.dataprovider.BfUrlComponentEncodingTesterJvmPlatform
import com.velvaro.einsanya.ffmpeg.BfContactsBucket
import com.velvaro.einsanya.ffmpeg.BfVoiceNoteDraftView
import com.velvaro.einsanya.jackson.BfConnectionRequestActivity
import com.velvaro.einsanya.jackson.MainActivity
import com.velvaro.einsanya.jackson.framedrops.BfVoiceNoteMediaNotificationProviderActivity
import com.velvaro.einsanya.jackson.framedrops.BfWrappedStoragePreferenceFragmentActivity
import com.velvaro.einsanya.jackson.framedrops.macrobenchmark.BfProjectionDecoder
import com.velvaro.einsanya.jackson.framedrops.macrobenchmark.BfMethodTypeVarsAttr
import com.velvaro.einsanya.scuttler.BfSettingsMenuDialog
import com.velvaro.einsanya.scuttler.framedrops.BfLeakTraceWrapper
import com.velvaro.einsanya.startup.BfCompiledScriptJarsCacheFragment
import com.velvaro.einsanya.startup.tcardgralleryview.BfFileProviderFragment
import io.agora.rtc2.RtcEngine
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowSystemClock

/** A voice room's games panel and its music, from the party tab after a guest sign-in. */
@RunWith(RobolectricTestRunner::class)
class VoiceRoomGamesTest {

    @Before
    fun grant() {
        shadowOf(TestApp.app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        ShadowSettings.setCanDrawOverlays(true)
    }

    /** Signs in, opens the party tab and waits for its rooms; returns the main screen and the room list. */
    private fun partyTab(): Pair<MainActivity, BfCompiledScriptJarsCacheFragment> {
        val main = TestApp.signInFromLauncher()
        val tab = BfFileProviderFragment()
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        TestApp.waitFor { tab.childFragmentManager.fragments.isNotEmpty() }
        val list = tab.childFragmentManager.fragments.single() as BfCompiledScriptJarsCacheFragment
        TestApp.waitFor { rooms(list).size >= 3 }
        return main to list
    }

    @Suppress("UNCHECKED_CAST")
    private fun rooms(list: Fragment): List<BfContactsBucket> =
        BfCompiledScriptJarsCacheFragment::class.java.getDeclaredField("list").apply { isAccessible = true }.get(list) as List<BfContactsBucket>

    private fun started(): Intent = shadowOf(TestApp.app).nextStartedActivity

    /** Enters the room titled [title] as a tap in the list does; returns the room screen. */
    private fun enter(list: BfCompiledScriptJarsCacheFragment, title: String): BfWrappedStoragePreferenceFragmentActivity {
        list.javaClass.getDeclaredMethod("updateMediaConstraints", Int::class.javaObjectType, Int::class.javaObjectType)
            .apply { isAccessible = true }.invoke(list, rooms(list).single { it.ambulant == title }.tanghan, 1)
        TestApp.waitFor { shadowOf(TestApp.app).peekNextStartedActivity() != null }
        return TestApp.open(started())
    }

    private fun click(view: View) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        view.performClick()
    }

    /** The row at [position] of [list] once laid out (layout waits for the next frame). */
    private fun row(list: RecyclerView, position: Int): View {
        TestApp.waitFor {
            ShadowSystemClock.advanceBy(Duration.ofMillis(20))
            list.findViewHolderForAdapterPosition(position) != null
        }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The view with [id] inside the room's view [within]. */
    private fun <T : View> BfWrappedStoragePreferenceFragmentActivity.inside(within: Int, id: Int): T =
        findViewById<View>(within).findViewById(id)

    /** Enters a room, opens its games panel from the function view and a game in it; returns the room and the game's web view. */
    private fun openGame(): Pair<BfWrappedStoragePreferenceFragmentActivity, WebView> {
        val (_, list) = partyTab()
        val room = enter(list, "Beach games")
        val panel = room.findViewById<BfMethodTypeVarsAttr>(R.id.humongousLayoutRoomGameViewOnte)
        val pager = room.inside<ViewPager>(R.id.humongousLayoutRoomGameViewOnte, R.id.oharraViewPagerTemaer)
        TestApp.waitFor { (pager.adapter?.count ?: 0) == 2 }
        assertEquals(listOf("Classic", "Casual"), (0 until 2).map { pager.adapter!!.getPageTitle(it).toString() })

        // The function view's games button shows the panel; a tap on a game opens it in the web view.
        assertFalse(panel.isShowing())
        click(room.inside(R.id.creandoLayoutFunctionViewDelila, R.id.k))
        assertTrue(panel.isShowing())
        TestApp.assertUsable(room.window.decorView)
        val games = (pager.adapter as BfSettingsMenuDialog).getFragments()[0].requireView()
            .findViewById<RecyclerView>(R.id.luisteraarRecyclerLtrtsurmixlev)
        click(row(games, 0))
        TestApp.settle(200)
        val web = room.inside<WebView>(R.id.humongousLayoutRoomGameViewOnte, R.id.webView)
        assertEquals("http://127.0.0.1:18080/game.html?gameId=1", shadowOf(web).lastLoadedUrl)
        assertEquals(View.VISIBLE, room.inside<View>(R.id.humongousLayoutRoomGameViewOnte, R.id.ficherosLayoutWebPhasebeam).visibility)
        return room to web
    }

    private fun bridge(web: WebView) = shadowOf(web).getJavascriptInterface("JSBridgeService") as BfMethodTypeVarsAttr.JSInterface

    @Test
    fun gamesPanelOpensAGameInItsWebView_itsBridgeRechargesAndCloses() {
        val (room, web) = openGame()
        val webLayout = room.inside<View>(R.id.humongousLayoutRoomGameViewOnte, R.id.ficherosLayoutWebPhasebeam)

        // The page's bridge: not enough coins opens the recharge screen (type 2); close goes back to the list.
        val bridge = bridge(web)
        bridge.recharge()
        TestApp.waitFor { shadowOf(TestApp.app).peekNextStartedActivity() != null }
        val recharge = started()
        assertEquals(BfConnectionRequestActivity::class.java.name, recharge.component!!.className)
        assertEquals(2, recharge.getIntExtra("type", 0))
        bridge.newTppClose()
        TestApp.waitFor { webLayout.visibility == View.GONE }
        assertEquals(View.VISIBLE, room.inside<View>(R.id.humongousLayoutRoomGameViewOnte, R.id.mugikorraLayoutGameListItal).visibility)
    }

    /** The state of the RTC engine's sound effect [id] (0 stopped, 1 playing, 2 paused), or null when none is loaded. */
    private fun effect(id: Int): Int? {
        val engine = RtcEngine::class.java.getDeclaredField("engine").apply { isAccessible = true }.get(null)
        val effects = RtcEngine::class.java.getDeclaredField("effects").apply { isAccessible = true }.get(engine) as Map<*, *>
        val effect = effects[id] ?: return null
        return effect.javaClass.getDeclaredField("state").apply { isAccessible = true }.getInt(effect)
    }

    @Test
    fun gameSoundsPlayAsRtcEffects_hidingThePanelPausesThem_closingTheGameUnloadsThem() {
        val (room, web) = openGame()
        val sound = "{\"type\":1000,\"data\":{\"v\":1,\"list\":[{\"key\":\"11\",\"uri\":\"http://127.0.0.1:18080/sounds/roll.mp3\",\"type\":0}]}}"
        bridge(web).audioFun(sound)
        bridge(web).audioFun("{\"type\":1002,\"data\":{\"key\":\"11\",\"position\":0,\"isLoop\":false}}")
        TestApp.waitFor { effect(11) == 1 }
        click(room.inside(R.id.humongousLayoutRoomGameViewOnte, R.id.hakikishoImgCloseGonbidatuek))
        assertEquals(2, effect(11))
        // Back in the panel the game's close button ends it, and its sounds go.
        click(room.inside(R.id.creandoLayoutFunctionViewDelila, R.id.k))
        click(room.inside(R.id.humongousLayoutRoomGameViewOnte, R.id.megtekinthetedImgGameCloseTersinkronisasi))
        assertEquals(null, effect(11))
    }

    /** Gives the signed-in user [exp] experience on the server (above the level gate at 100). */
    private fun reachLevel(exp: Int) {
        val users = TestApp.server().javaClass.getDeclaredField("users").apply { isAccessible = true }.get(TestApp.server()) as Map<*, *>
        val me = users[BfUrlComponentEncodingTesterJvmPlatform.tCustomFragment]!!
        me.javaClass.getDeclaredField("exp").apply { isAccessible = true }.setInt(me, exp)
    }

    /** Creates a room from the party tab as its owner; returns the room screen once the owner sits. */
    private fun ownRoom(): BfWrappedStoragePreferenceFragmentActivity {
        val (main, _) = partyTab()
        reachLevel(100)
        click(main.findViewById(R.id.party_create_room))
        TestApp.waitFor { shadowOf(TestApp.app).peekNextStartedActivity() != null }
        val create = TestApp.open<BfVoiceNoteMediaNotificationProviderActivity>(started())
        create.findViewById<EditText>(R.id.funnenEditTitleGrain).setText("Evening songs")
        click(create.findViewById(R.id.xiaosongTvSubmitOdabran))
        TestApp.waitFor { shadowOf(TestApp.app).peekNextStartedActivity() != null }
        val room = TestApp.open<BfWrappedStoragePreferenceFragmentActivity>(started())
        TestApp.waitFor { room.seatAdapter?.currentList?.firstOrNull()?.user?.id == BfUrlComponentEncodingTesterJvmPlatform.tCustomFragment }
        return room
    }

    private inline fun <reified T : Fragment> BfWrappedStoragePreferenceFragmentActivity.dialog(tag: String): T {
        TestApp.waitFor { supportFragmentManager.findFragmentByTag(tag)?.view != null }
        return supportFragmentManager.findFragmentByTag(tag) as T
    }

    @Test
    fun ownerPlaysASongFromTheMusicList_theRoomShowsIt_pausesAndStopsIt() {
        val room = ownRoom()
        // Owner tools, then music: the list of the server's songs.
        click(room.inside(R.id.creandoLayoutFunctionViewDelila, R.id.p))
        val tools = room.dialog<BfViewOnceMessageRepositoryFragmentDialog>("riTypeFragmentDialog")
        click(tools.requireView().findViewById(R.id.benachrichtungenLayoutMusicDraugais))
        val music = room.dialog<BfIntEnumFragmentDialog>("auseAdFragmentDialog")
        val list = music.initialTextFragment.requireView().findViewById<SRecyclerView>(R.id.luisteraarRecyclerLtrtsurmixlev)
        val rows = list.adapter as BfLeakTraceWrapper
        TestApp.waitFor { rows.currentItems()!!.size == 3 }
        assertEquals(listOf("Morning light", "Salsa del mar", "Night drive"), rows.currentItems()!!.map { it.dioxide })
        TestApp.assertUsable(music.dialog!!.window!!.decorView)

        // A tap on a song plays it in the room: the room's music view shows it.
        click(row(list.recyclerView, 1))
        val view = room.findViewById<BfProjectionDecoder>(R.id.savininkoLayoutRoomMusicViewLuaithe)
        TestApp.waitFor { view.visibility == View.VISIBLE }
        assertEquals("Salsa del mar", view.findViewById<TextView>(R.id.neinaTvMusicNameOtvorite).text.toString())
        TestApp.assertUsable(view)
        assertEquals(listOf(0, 1, 0), rows.currentItems()!!.map { it.isPlaying })

        // Its play button pauses it: the room's music state, which the owner tools get, says so.
        click(row(list.recyclerView, 1).findViewById(R.id.phidaImgPlayTranslators))
        TestApp.waitFor { rows.currentItems()!![1].isPlaying == 2 }
        music.dismiss()
        click(room.inside(R.id.creandoLayoutFunctionViewDelila, R.id.p))
        val again = room.dialog<BfViewOnceMessageRepositoryFragmentDialog>("riTypeFragmentDialog")
        val state = again.requireArguments().getSerializable("oExecWhitelist") as BfVoiceNoteDraftView
        assertEquals(2 to 2, state.id to state.play)

        // With music on, the tools' music button stops it and the room's music view goes.
        click(again.requireView().findViewById(R.id.benachrichtungenLayoutMusicDraugais))
        TestApp.waitFor { view.visibility == View.GONE }
    }

    @Test
    fun nextAfterTheLastSongPlaysTheFirst_theVolumeIsTheRooms() {
        val room = ownRoom()
        click(room.inside(R.id.creandoLayoutFunctionViewDelila, R.id.p))
        click(room.dialog<BfViewOnceMessageRepositoryFragmentDialog>("riTypeFragmentDialog").requireView().findViewById(R.id.benachrichtungenLayoutMusicDraugais))
        val music = room.dialog<BfIntEnumFragmentDialog>("auseAdFragmentDialog")
        val list = music.initialTextFragment.requireView().findViewById<SRecyclerView>(R.id.luisteraarRecyclerLtrtsurmixlev)
        click(row(list.recyclerView, 2))
        val view = room.findViewById<BfProjectionDecoder>(R.id.savininkoLayoutRoomMusicViewLuaithe)
        val title = view.findViewById<TextView>(R.id.neinaTvMusicNameOtvorite)
        TestApp.waitFor { title.text.toString() == "Night drive" }
        click(view.findViewById(R.id.atidImgMusicNextAdit))
        TestApp.waitFor { title.text.toString() == "Morning light" }

        // The volume slider, let go at 30%, sets the room's music volume to 60 (twice the slider).
        val slider = music.requireView().findViewById<SeekBar>(R.id.corsivoSeekBarNok)
        slider.progress = 30
        shadowOf(slider).onSeekBarChangeListener.onStopTrackingTouch(slider)
        music.dismiss()
        TestApp.settle(300)
        click(room.inside(R.id.creandoLayoutFunctionViewDelila, R.id.p))
        val tools = room.dialog<BfViewOnceMessageRepositoryFragmentDialog>("riTypeFragmentDialog")
        assertEquals(60, (tools.requireArguments().getSerializable("oExecWhitelist") as BfVoiceNoteDraftView).volume)
    }

    @Test
    fun searchFindsASong_collectingItListsItInTheFavourites() {
        val room = ownRoom()
        click(room.inside(R.id.creandoLayoutFunctionViewDelila, R.id.p))
        click(room.dialog<BfViewOnceMessageRepositoryFragmentDialog>("riTypeFragmentDialog").requireView().findViewById(R.id.benachrichtungenLayoutMusicDraugais))
        val music = room.dialog<BfIntEnumFragmentDialog>("auseAdFragmentDialog")
        music.requireView().findViewById<EditText>(R.id.mellomtjenervertEditInputSearchPankkiisi).setText("salsa")
        // The search results sit beside the pager (whose pages hold lists of the same id).
        val pager = music.requireView().findViewById<ViewPager>(R.id.oharraViewPagerTemaer)
        val results = (pager.parent as ViewGroup).getChildAt(1) as SRecyclerView
        val found = results.adapter as BfLeakTraceWrapper
        TestApp.waitFor { found.currentItems()!!.map { it.dioxide } == listOf("Salsa del mar") }
        click(row(results.recyclerView, 0).findViewById(R.id.cantosImgCollectLegitimately))
        TestApp.waitFor { found.currentItems()!![0].machinize }

        pager.currentItem = 1
        val favourites = music.costMultipliersFragment.requireView().findViewById<SRecyclerView>(R.id.luisteraarRecyclerLtrtsurmixlev).adapter as BfLeakTraceWrapper
        TestApp.waitFor { favourites.currentItems()!!.map { it.dioxide } == listOf("Salsa del mar") }
    }
}
