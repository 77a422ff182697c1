package com.velvaro.einsanya

import android.Manifest
import android.content.Intent
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.velvaro.einsanya.ffmpeg.BfContactsBucket
import com.velvaro.einsanya.jackson.BfConnectionRequestActivity
import com.velvaro.einsanya.jackson.MainActivity
import com.velvaro.einsanya.jackson.framedrops.BfWrappedStoragePreferenceFragmentActivity
import com.velvaro.einsanya.jackson.framedrops.macrobenchmark.BfMethodTypeVarsAttr
import com.velvaro.einsanya.scuttler.BfSettingsMenuDialog
import com.velvaro.einsanya.startup.BfCompiledScriptJarsCacheFragment
import com.velvaro.einsanya.startup.tcardgralleryview.BfFileProviderFragment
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

    /** The view with [id] inside the room's view [within]. */
    private fun <T : View> BfWrappedStoragePreferenceFragmentActivity.inside(within: Int, id: Int): T =
        findViewById<View>(within).findViewById(id)

    @Test
    fun gamesPanelOpensAGameInItsWebView_itsBridgeRechargesAndCloses() {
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
        val games = (pager.adapter as BfSettingsMenuDialog).getFragments()[0].requireView()
            .findViewById<RecyclerView>(R.id.luisteraarRecyclerLtrtsurmixlev)
        TestApp.waitFor { games.findViewHolderForAdapterPosition(0) != null }
        click(games.findViewHolderForAdapterPosition(0)!!.itemView)
        TestApp.settle(200)
        val web = room.inside<WebView>(R.id.humongousLayoutRoomGameViewOnte, R.id.webView)
        assertEquals("http://127.0.0.1:18080/game.html?gameId=1", shadowOf(web).lastLoadedUrl)
        val webLayout = room.inside<View>(R.id.humongousLayoutRoomGameViewOnte, R.id.ficherosLayoutWebPhasebeam)
        assertEquals(View.VISIBLE, webLayout.visibility)

        // The page's bridge: not enough coins opens the recharge screen (type 2); close goes back to the list.
        val bridge = shadowOf(web).getJavascriptInterface("JSBridgeService") as BfMethodTypeVarsAttr.JSInterface
        bridge.recharge()
        TestApp.waitFor { shadowOf(TestApp.app).peekNextStartedActivity() != null }
        val recharge = started()
        assertEquals(BfConnectionRequestActivity::class.java.name, recharge.component!!.className)
        assertEquals(2, recharge.getIntExtra("type", 0))
        bridge.newTppClose()
        TestApp.waitFor { webLayout.visibility == View.GONE }
        assertEquals(View.VISIBLE, room.inside<View>(R.id.humongousLayoutRoomGameViewOnte, R.id.mugikorraLayoutGameListItal).visibility)
    }
}
