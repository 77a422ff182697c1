/*
 * Robolectric tests that sign in through the launcher and walk from the main screen to the game
 * centre and its web page. They call the page's JavaScript bridge directly and hand IM messages to
 * RongIMClient as if sent by another user, then check the notifications the app posts. They also
 * check that attribution and app events reach the local test server. TestApp supplies the shared
 * steps: waiting on a condition, letting queued work settle, and taking the next activity a screen
 * started. The helpers below wrap the steps that recur: a click, the check of the next started
 * screen, the web view and its bridge, and the process importance the app reads.
 */
package com.velvaro.einsanya

import android.app.Activity
import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.os.Process
import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.adjust.sdk.Adjust
import com.google.gson.Gson
import com.ixteren.wang.srecyclerview.SRecyclerView
import com.velvaro.einsanya.dataprovider.BfStartPredicate
import com.velvaro.einsanya.jackson.BfConnectionRequestActivity
import com.velvaro.einsanya.jackson.BfDisplayCurrencySelectionDialogActivity
import com.velvaro.einsanya.jackson.BfNativeOnModuleLoadedActivity
import com.velvaro.einsanya.jackson.MainActivity
import com.velvaro.einsanya.mediasource.BfPluginSettings
import com.velvaro.einsanya.playlist.CallUpMessageContent
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.message.TextMessage
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import server.Web

/** The web page screen and its JS bridge, the game centre, IM pushes as notifications, attribution and event reports. */
@RunWith(RobolectricTestRunner::class)
class WebAndPushTest {
    private val api get() = BfPluginSettings.instance.createAnimator()
    /**
     * Robolectric's shadow of the app's NotificationManager; its recorded notifications and
     * channels are what the push tests check.
     */
    private val notifications get() = shadowOf(TestApp.app.getSystemService(NotificationManager::class.java))

    /**
     * Moves the Robolectric clock on a second before each click, so two clicks in one test never
     * share a clock time; performClick returns false when no click listener ran, which fails the
     * test.
     */
    private fun click(view: View) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        assertTrue(view.performClick())
    }

    /**
     * Waits until from has started some activity, then fails unless that intent targets screen;
     * the intent is returned for its extras or to open the screen.
     */
    private fun startedIntent(from: Activity, screen: Class<*>): Intent {
        var intent: Intent? = null
        TestApp.waitFor { intent = TestApp.nextStarted(from); intent != null }
        assertEquals(screen.name, intent!!.component?.className)
        return intent!!
    }

    private fun webView(page: Activity) = page.findViewById<WebView>(R.id.ganzenWebViewTeknolojia)

    /** The page's JSBridgeService, which the page's script calls. */
    private fun bridge(page: Activity) =
        shadowOf(webView(page)).getJavascriptInterface("JSBridgeService") as BfDisplayCurrencySelectionDialogActivity.JSInterface

    /**
     * Opens the page on the url extra alone, with no main screen or sign-in, and takes it through
     * create, start and resume.
     */
    private fun webPage(url: String): BfDisplayCurrencySelectionDialogActivity =
        Robolectric.buildActivity(BfDisplayCurrencySelectionDialogActivity::class.java, Intent().putExtra("url", url)).setup().get()

    /** The system's view of the app's process: foreground or in the background. */
    private fun processImportance(importance: Int) {
        // The process list holds only this process, so the app's reading of running processes sees
        // just the importance given here.
        val info = ActivityManager.RunningAppProcessInfo(TestApp.app.packageName, Process.myPid(), null)
        info.importance = importance
        shadowOf(TestApp.app.getSystemService(ActivityManager::class.java)).setProcesses(listOf(info))
    }

    @Test
    fun aGameFromTheGameCentreOpensInTheWebPage_itsBridgeOpensRechargeType2AndCloses() {
        val main = TestApp.signInFromLauncher()
        // Switches to page 4 of the main pager without animation; the idle second lets that page's
        // posted work run before the games entry is clicked.
        main.findViewById<ViewPager2>(R.id.oharraViewPagerTemaer).setCurrentItem(4, false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        click(main.findViewById(R.id.main_me_games))
        val centre = TestApp.open<Activity>(startedIntent(main, BfNativeOnModuleLoadedActivity::class.java))
        val list: RecyclerView = centre.findViewById<SRecyclerView>(R.id.luisteraarRecyclerLtrtsurmixlev).recyclerView
        // Waiting for both items of the test server's game list keeps the click from landing on an
        // empty list.
        TestApp.waitFor { (list.adapter?.itemCount ?: 0) == 2 }
        TestApp.assertUsable(centre.window.decorView)
        // Measures and lays out the list by hand at 1080 by 3000 pixels, because
        // findViewHolderForAdapterPosition gives null for a row that has not been laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 3000)
        click(list.findViewHolderForAdapterPosition(0)!!.itemView)
        val intent = startedIntent(centre, BfDisplayCurrencySelectionDialogActivity::class.java)
        assertEquals("Game", intent.getStringExtra("title"))
        assertEquals("http://127.0.0.1:18080/game.html?gameId=1", intent.getStringExtra("url"))
        val page = TestApp.open<BfDisplayCurrencySelectionDialogActivity>(intent)
        // The page loads exactly the url extra it was given.
        assertEquals(intent.getStringExtra("url"), shadowOf(webView(page)).lastLoadedUrl)
        TestApp.assertUsable(page.window.decorView)

        // Each bridge call is followed by settle(100) so the page's work from it runs. recharge
        // must open the recharge screen with type 2 and clickRecharge with type 1, and
        // getIntExtra's default of 0 makes a missing type fail.
        bridge(page).recharge()
        TestApp.settle(100)
        assertEquals(2, startedIntent(page, BfConnectionRequestActivity::class.java).getIntExtra("type", 0))
        bridge(page).clickRecharge()
        TestApp.settle(100)
        assertEquals(1, startedIntent(page, BfConnectionRequestActivity::class.java).getIntExtra("type", 0))
        // Starting both recharge screens leaves the page open; only newTppClose finishes it.
        assertFalse(page.isFinishing)
        bridge(page).newTppClose()
        TestApp.settle(100)
        assertTrue(page.isFinishing)
    }

    @Test
    fun backAfterOpenGameSuccSendsExitGameToThePage_otherwiseBackCloses() {
        // Starts the local test server the page loads from; this test never signs in.
        TestApp.server()
        val game = webPage("http://127.0.0.1:18080/game.html?gameId=2")
        // A readable report with gameId 2 marks a game as running, so Back sends ExitGame to the
        // page as a javascript: URL and the page stays open.
        bridge(game).OpenGameSucc("{\"gameId\":2}")
        game.onBackPressed()
        assertEquals("javascript:window.HttpTool.NativeToJs('ExitGame')", shadowOf(webView(game)).lastLoadedUrl)
        assertFalse(game.isFinishing)

        // A game report the bridge can't read leaves no game: Back closes the page.
        val terms = webPage("http://127.0.0.1:18080/terms.html")
        bridge(terms).OpenGameSucc("no json")
        terms.onBackPressed()
        assertTrue(terms.isFinishing)
        // The last loaded URL is still the page itself, so no javascript: message went out.
        assertEquals("http://127.0.0.1:18080/terms.html", shadowOf(webView(terms)).lastLoadedUrl)
    }

    @Test
    fun anImMessageInTheBackgroundPostsANotificationWhoseTapOpensTheMainScreen() {
        val main = TestApp.signInFromLauncher()
        // IMPORTANCE_CACHED puts the app in the background, the case in which an IM message
        // becomes a notification.
        processImportance(ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED)
        RongIMClient.deliverFromOtherUser("100001", Conversation.ConversationType.PRIVATE, "100001", TextMessage.obtain("Are you there?"))
        TestApp.waitFor { notifications.allNotifications.isNotEmpty() }
        // single() also fails the test if more than one notification was posted.
        val notification = notifications.allNotifications.single()
        assertEquals("rc_notification_id", notification.channelId)
        assertEquals("Are you there?", notification.extras.getString(Notification.EXTRA_TEXT))
        // The channel must be registered with the manager, not only named on the notification.
        assertTrue(notifications.notificationChannels.any { (it as android.app.NotificationChannel).id == "rc_notification_id" })

        // Fires the notification's PendingIntent as a tap would; Robolectric records the activity
        // it starts, which is read through main.
        notification.contentIntent.send()
        var opened: Intent? = null
        TestApp.waitFor { opened = TestApp.nextStarted(main); opened != null }
        assertEquals(MainActivity::class.java.name, opened!!.component?.className)
    }

    @Test
    fun aCallUpInTheBackgroundShowsTheCallNotice_inTheForegroundNoPushComes() {
        TestApp.signInFromLauncher()
        // In the foreground the same kind of message posts nothing. settle is used instead of a
        // wait, because there is no event to wait for.
        processImportance(ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND)
        RongIMClient.deliverFromOtherUser("100001", Conversation.ConversationType.PRIVATE, "100001", TextMessage.obtain("Hi"))
        TestApp.settle()
        assertTrue(notifications.allNotifications.isEmpty())

        processImportance(ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED)
        val call = CallUpMessageContent.CREATOR.obtain(1000, "{}") // the call session (JSON), here empty
        RongIMClient.deliverFromOtherUser("100001", Conversation.ConversationType.PRIVATE, "100001", call,
            "Receive a video invitation", Gson().toJson(call))
        // The notification is looked up under 1000, the same number given to obtain; the delivery
        // also carries the push text and the call as JSON.
        TestApp.waitFor { notifications.getNotification(1000) != null }
        assertEquals("rc_notification_id", notifications.getNotification(1000).channelId)
    }

    @Test
    fun theAttributionAndTheAppsEventsReachTheServer() {
        TestApp.signInFromLauncher()
        // The value under hua.tanghan in this call's answer is the key under which the test
        // server's tracker and events are read.
        val me = runBlocking { api.setRegisterGlideComponents(null) }.hua!!.tanghan
        val web = Web.of(TestApp.server())
        // Adjust hands the app an attribution whose tracker name, Organic, must reach the server.
        Adjust.deliverAttribution("Organic")
        TestApp.waitFor { web.tracker(me) == "Organic" }

        BfStartPredicate.expandedTitleShadowDx("ReviewShow", null)
        // Each event is awaited before the next is sent, so the server's list keeps the send
        // order. An event with no parameters is stored as its name, and one with parameters as
        // their JSON.
        TestApp.waitFor { web.events(me).size == 1 }
        BfStartPredicate.getCurrentScreenLand(mapOf("action_code" to 4100))
        TestApp.waitFor { web.events(me).size == 2 }
        assertEquals(listOf("ReviewShow", "{\"action_code\":4100}"), web.events(me))
    }
}
