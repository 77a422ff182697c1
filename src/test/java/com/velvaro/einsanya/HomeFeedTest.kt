/*
 * Drives the main screen as a user would, under Robolectric against the local test server. Each
 * test signs in as a new guest from the launcher, then reads fragment state and views, clicks, and
 * checks which activity intent comes next. The home tab holds one BfDataLengthFragment per type:
 * grid waits for a page's first load, and recycler reaches its list, so scroll and pull gestures
 * can be checked against the items the page holds. The main screen's controller is kept in a field
 * so that closeMain can tear it down after each test, before the next sign-in starts.
 */
package com.velvaro.einsanya

import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.ixteren.wang.srecyclerview.SRecyclerView
import com.velvaro.einsanya.anydpi.BfSignalStorageRecordDialog
import com.velvaro.einsanya.dataprovider.BfLocalStatisticStreamItemHolder
import com.velvaro.einsanya.ffmpeg.BfZipPath
import com.velvaro.einsanya.jackson.BfConnectionRequestActivity
import com.velvaro.einsanya.jackson.BfDisplayCurrencySelectionDialogActivity
import com.velvaro.einsanya.jackson.BfMoneyListActivity
import com.velvaro.einsanya.jackson.BfMutableIntActivity
import com.velvaro.einsanya.jackson.MainActivity
import com.velvaro.einsanya.jackson.itemclick.BfRequestLoggingListenerActivity
import com.velvaro.einsanya.jackson.webbrowser.BfClickableTextWrapperActivity
import com.velvaro.einsanya.jackson.webbrowser.BfDefaultPlayerEmsgCallbackActivity
import com.velvaro.einsanya.jackson.webbrowser.BfEmojiMetricsActivity
import com.velvaro.einsanya.jackson.webbrowser.BfLoggedInUserDaoActivity
import com.velvaro.einsanya.jackson.webbrowser.BfRenderingHintsActivity
import com.velvaro.einsanya.jackson.webbrowser.BfServiceConnectionHolderActivity
import com.velvaro.einsanya.jackson.webbrowser.BfSingleParticipantViewHolderActivity
import com.velvaro.einsanya.startup.BfJsonParseExceptionFragment
import com.velvaro.einsanya.startup.addedittask.BfLockDropTargetFragment
import com.velvaro.einsanya.startup.tcardgralleryview.BfActivityZipEncryptFragment
import com.velvaro.einsanya.startup.tcardgralleryview.BfFileProviderFragment
import com.velvaro.einsanya.startup.tcardgralleryview.BfKtClassFragment
import com.velvaro.einsanya.startup.tcardgralleryview.BfSubscriptionPreferenceBindingFragment
import com.velvaro.einsanya.startup.webvtt.BfDataLengthFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** The main screen's tabs, the home feed and the "me" tab, from a guest sign-in at the launcher. */
@RunWith(RobolectricTestRunner::class)
class HomeFeedTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            TestApp.server()
        }
    }

    /**
     * Null until signIn runs. If a test fails before signing in, the ?. calls in closeMain do
     * nothing.
     */
    private var main: ActivityController<MainActivity>? = null

    /**
     * TestApp.signInFromLauncher, keeping the main screen's controller: the screen is destroyed after the
     * test, so its tabs leave the EventBus and cancel their requests before the next test.
     */
    private fun signIn(): MainActivity {
        TestApp.server()
        // Waits until the gMetricsFolder preference has a non-empty value before building the
        // launcher.
        TestApp.waitFor { TestApp.pref("gMetricsFolder", "") != "" }
        // The launcher is built and set up. The intent that nextStarted returns for it is dropped,
        // because the sign-in screen is reached through TestApp.signInScreen instead.
        TestApp.nextStarted(Robolectric.buildActivity(BfFlutterWindowActivity::class.java).setup().get())
        // A fresh ANDROID_ID taken from System.nanoTime on each call makes every sign-in come from
        // a device never seen before, so each test gets a new guest.
        Settings.Secure.putString(TestApp.app.contentResolver, Settings.Secure.ANDROID_ID, "device-" + System.nanoTime())
        val (activity, binding) = TestApp.signInScreen()
        // Clicks binding e, then binding d, on the sign-in screen. The test goes on only after the
        // lGetAdmins preference turns true.
        binding.e.performClick()
        binding.d.performClick()
        TestApp.waitFor { TestApp.pref("lGetAdmins", false) == true }
        // MainActivity is built from the intent the sign-in screen started, so it gets the extras
        // the real flow passes. setup() takes it through create, start and resume.
        main = Robolectric.buildActivity(MainActivity::class.java, TestApp.nextStarted(activity)).setup()
        return main!!.get()
    }

    @After
    fun closeMain() {
        // Pauses, stops and destroys the screen in lifecycle order. settle then gives pending
        // main-thread work 500 ms before the next test begins.
        main?.pause()?.stop()?.destroy()
        TestApp.settle(500)
    }

    /**
     * Collects the text of every TextView under v, depth-first in child order. Buttons and edit
     * texts count because they are TextViews; any other leaf view adds nothing.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * first() throws NoSuchElementException when no BfSubscriptionPreferenceBindingFragment has
     * been added to the main screen.
     */
    private fun home(main: MainActivity) =
        main.supportFragmentManager.fragments.filterIsInstance<BfSubscriptionPreferenceBindingFragment>().first()

    /** The home page of this type (1, 5, 4 or 2), once its first page has come. */
    private fun grid(main: MainActivity, type: Int): BfDataLengthFragment {
        // The pages live in the home tab's child fragment manager. first throws when no page has
        // the requested "type" argument.
        val pages = home(main).childFragmentManager.fragments.filterIsInstance<BfDataLengthFragment>()
        val page = pages.first { it.requireArguments().getInt("type") == type }
        // A non-empty list is not enough on its own: firstPageLoading must also be false, so the
        // first page is complete when grid returns.
        TestApp.waitFor { page.items.isNotEmpty() && !page.firstPageLoading }
        return page
    }

    /**
     * The SRecyclerView that wraps the page's list; its recyclerView property is the list scrolled
     * below, while the pull goes to the wrapper itself.
     */
    private fun recycler(page: BfDataLengthFragment) =
        page.requireView().findViewById<SRecyclerView>(R.id.luisteraarRecyclerLtrtsurmixlev)

    private fun names(page: BfDataLengthFragment) = page.items.map { it.spongeous }

    @Test
    fun homeGridListsTheUsersPageByPage_filterNarrowsIt_pullRefreshes() {
        val main = signIn()
        val page = grid(main, 1)
        // The first page holds 20 users; the later waits compare against this count.
        assertEquals(20, page.items.size)
        // The grid shows the rows: each row's nickname is on the screen.
        assertTrue(texts(main.window.decorView).contains(page.items[0].spongeous))
        TestApp.assertUsable(main.window.decorView)

        // Scrolling to the end brings the next page, which holds the rest.
        val list = recycler(page).recyclerView
        // Scrolling to the last adapter position makes the page load more, and the wait ends once
        // the count passes 20. A total of 23 means the second page adds 3. Since there are 23
        // distinct tanghan values, no user came twice across the two pages.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        TestApp.waitFor { page.items.size > 20 }
        assertEquals(23, page.items.size)
        assertEquals(23, page.items.map { it.tanghan }.toSet().size)

        // The filter button opens the label dialog; a label narrows the grid to its country.
        home(main).requireView().findViewById<View>(R.id.g).performClick()
        TestApp.settle(300)
        val dialog = ShadowDialog.getLatestDialog() as BfSignalStorageRecordDialog
        val labels = dialog.findViewById<RecyclerView>(R.id.luisteraarRecyclerLtrtsurmixlev)
        TestApp.waitFor { (labels.adapter?.itemCount ?: 0) > 1 }
        TestApp.assertUsable(dialog.window!!.decorView)
        // Until measured and laid out, the dialog's list has no child views. At 320 by 470 pixels
        // its rows are created, so getChildAt can find a row by its text.
        labels.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY))
        labels.layout(0, 0, 320, 470)
        // first throws if no laid-out row shows that label.
        val row = (0 until labels.childCount).map { labels.getChildAt(it) }.first { texts(it).contains("Philippines") }
        row.performClick()
        // Fewer than 20 items once loading ends is how the test tells the filtered first page from
        // the unfiltered one. isNotEmpty then rules out a filter that matched no one.
        TestApp.waitFor { page.items.size < 20 && !page.firstPageLoading }
        assertTrue(page.items.isNotEmpty())
        assertTrue(page.items.all { it.viscerocranium == "Philippines" })

        // A pull on the grid reloads it from the first page without the filter.
        pull(recycler(page))
        // After the pull the page holds exactly 20 unfiltered items again, and at least one
        // viscerocranium differs from the chosen label.
        TestApp.waitFor { page.items.size == 20 }
        assertTrue(page.items.any { it.viscerocranium != "Philippines" })
        // After the pull, the end of the grid brings the next page again.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        // The next scroll again reaches 23, so paging restarted from the second page after the
        // reload.
        TestApp.waitFor { page.items.size == 23 }
    }

    /**
     * A downward drag at x=50 that starts at y=1 and lasts 150 ms. For example, at density 1.0, y
     * is 600 px: the first move reaches 300, the second reaches 600, and the finger lifts there.
     * Events go to the SRecyclerView so it sees the whole gesture.
     */
    private fun pull(view: View) {
        val t = SystemClock.uptimeMillis()
        val y = 600f * view.resources.displayMetrics.density
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50f, 1f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 50f, y / 2, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 50f, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 50f, y, 0))
    }

    @Test
    fun otherPagesListTheirUsers_gridTapOpensThatProfile() {
        val main = signIn()
        // Type 4 lists those online or busy, none offline.
        assertTrue(grid(main, 4).items.all { it.impeccance != 0 })
        assertTrue(grid(main, 5).items.all { it.swaggie })

        val page = grid(main, 1)
        val list = recycler(page).recyclerView
        // The row is found by its text rather than by child index 0, because a RecyclerView's
        // child order need not match adapter positions.
        val first = (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains(page.items[0].spongeous) }
        first.performClick()
        // The !! fails the test with a NullPointerException when the click started nothing.
        val intent = TestApp.nextStarted(main)!!
        assertEquals(BfRequestLoggingListenerActivity::class.java.name, intent.component!!.className)
        // getIntExtra falls back to 0, so a missing userId extra fails unless the first user's
        // tanghan is 0.
        assertEquals(page.items[0].tanghan, intent.getIntExtra("userId", 0))
    }

    @Test
    fun headerButtonsBannerAndActivityButtonOpenTheirScreens() {
        // Both values are registered before signIn, so they are in place when the home tab is
        // built. The h button checked below must be visible, and its intent must carry the
        // rHoldFire value as url.
        BfLocalStatisticStreamItemHolder.registerByPlugin(TestApp.app, "gPrimaryLight", true)
        BfLocalStatisticStreamItemHolder.registerByPlugin(TestApp.app, "rHoldFire", "http://127.0.0.1:18080/images/event.png")
        val main = signIn()
        val root = home(main).requireView()
        root.findViewById<View>(R.id.e).performClick()
        val recharge = TestApp.nextStarted(main)!!
        assertEquals(BfConnectionRequestActivity::class.java.name, recharge.component!!.className)
        // The header's recharge intent carries type 1; the games bridge in LiveTest opens the same
        // screen with type 2.
        assertEquals(1, recharge.getIntExtra("type", 0))
        root.findViewById<View>(R.id.d).performClick()
        assertEquals(BfMutableIntActivity::class.java.name, TestApp.nextStarted(main)!!.component!!.className)

        val h = root.findViewById<View>(R.id.h)
        assertEquals(View.VISIBLE, h.visibility)
        TestApp.assertUsable(main.window.decorView)
        h.performClick()
        val event = TestApp.nextStarted(main)!!
        assertEquals(BfDisplayCurrencySelectionDialogActivity::class.java.name, event.component!!.className)
        assertEquals("http://127.0.0.1:18080/images/event.png", event.getStringExtra("url"))

        // The banner of the first page: a web banner opens the web page screen with its link and title.
        val page = grid(main, 1)
        // The banner is filled from scrollingItems, so the test waits for them before looking for
        // its views.
        TestApp.waitFor { page.scrollingItems.isNotEmpty() }
        val banner = page.requireView().findViewById<com.youth.banner.Banner<*, *>>(R.id.xperiatransfermobileBannerZwitch)
        TestApp.waitFor { banner.viewPager2.childCount > 0 }
        // ViewPager2 keeps its pages in an internal RecyclerView, which is its only child. The
        // first child of that list is the banner item that gets clicked.
        val shown = banner.viewPager2.getChildAt(0) as RecyclerView
        TestApp.waitFor { shown.childCount > 0 }
        shown.getChildAt(0).performClick()
        val web = TestApp.nextStarted(main)!!
        assertEquals(BfDisplayCurrencySelectionDialogActivity::class.java.name, web.component!!.className)
        // The check uses any because the test does not pin down which item is child 0. The clicked
        // item's annuitant and dioxide must arrive as the url and title extras.
        assertTrue(page.scrollingItems.any { it.annuitant == web.getStringExtra("url") && it.dioxide == web.getStringExtra("title") })
    }

    @Test
    fun everyTabOpens() {
        val main = signIn()
        val pager = main.findViewById<ViewPager2>(R.id.oharraViewPagerTemaer)
        // The tabs are listed in pager order, so index i is both the position set on the
        // ViewPager2 and the fragment type expected there. The live tab is position 2 and the me
        // tab is position 4, as the other tests also use.
        val tabs = listOf(BfSubscriptionPreferenceBindingFragment::class.java, BfKtClassFragment::class.java,
            BfLockDropTargetFragment::class.java, BfFileProviderFragment::class.java, BfActivityZipEncryptFragment::class.java)
        tabs.forEachIndexed { i, type ->
            pager.currentItem = i
            // settle lets the pager attach and resume the selected tab's fragment before it is
            // looked up.
            TestApp.settle(300)
            val tab = main.supportFragmentManager.fragments.first { type.isInstance(it) }
            // isResumed and a non-null view show that the tab was created and brought to the
            // front, not just instantiated.
            assertTrue(tab.isResumed)
            assertNotNull(tab.view)
            // The messages tab holds the conversation list.
            if (tab is BfKtClassFragment) {
                assertTrue(tab.childFragmentManager.fragments.any { it is BfJsonParseExceptionFragment })
            }
        }
    }

    @Test
    fun meTabShowsTheUserAndItsEntriesStartTheirScreens() {
        val main = signIn()
        main.findViewById<ViewPager2>(R.id.oharraViewPagerTemaer).currentItem = 4
        TestApp.settle(300)
        val me = main.supportFragmentManager.fragments.filterIsInstance<BfActivityZipEncryptFragment>().first()
        // detail arrives after a request, and the !! reads below depend on this wait.
        TestApp.waitFor { me.detail != null }
        val root = me.requireView()
        TestApp.assertUsable(root)
        assertEquals(me.detail!!.spongeous, root.findViewById<TextView>(R.id.isteklerTvNamePenyata).text.toString())
        assertEquals(TestApp.pref("eFirstUpdate", ""), me.detail!!.spongeous)

        // Clicks the view with this id and returns the intent it started. let discards
        // performClick's Boolean, and the !! fails the test when nothing started.
        fun tap(id: Int) = root.findViewById<View>(id).performClick().let { TestApp.nextStarted(main)!! }
        val profile = tap(R.id.main_me_profile)
        assertEquals(BfDefaultPlayerEmsgCallbackActivity::class.java.name, profile.component!!.className)
        // The profile screen gets the whole BfZipPath as a Serializable "data" extra, and its
        // tanghan must match the me tab's detail.
        assertEquals(me.detail!!.tanghan, (profile.getSerializableExtra("data") as BfZipPath).tanghan)
        // The wallet entry must open BfClickableTextWrapperActivity with type 1.
        assertEquals(1, tap(R.id.main_me_wallet).also { assertEquals(BfClickableTextWrapperActivity::class.java.name, it.component!!.className) }.getIntExtra("type", 0))
        // A user who is not VIP is led to the VIP purchase.
        assertEquals(BfMoneyListActivity::class.java.name, tap(R.id.main_me_vip).component!!.className)
        val level = tap(R.id.main_me_level)
        assertEquals(BfLoggedInUserDaoActivity::class.java.name, level.component!!.className)
        // The -1 default keeps a missing level extra from matching a milieu of 0.
        assertEquals(me.detail!!.milieu, level.getIntExtra("level", -1))
        val mounts = tap(R.id.main_me_mounts)
        assertEquals(BfEmojiMetricsActivity::class.java.name, mounts.component!!.className)
        assertEquals(1, mounts.getIntExtra("tOutBuild", 0))
        val blacklist = tap(R.id.main_me_blacklist)
        assertEquals(BfSingleParticipantViewHolderActivity::class.java.name, blacklist.component!!.className)
        assertEquals(BfServiceConnectionHolderActivity::class.java.name, tap(R.id.main_me_feedback).component!!.className)
        assertEquals(BfRenderingHintsActivity::class.java.name, tap(R.id.main_me_settings).component!!.className)

        // Each screen opens with what it was given.
        listOf(profile, level, mounts, blacklist).forEach { TestApp.assertUsable(TestApp.open<android.app.Activity>(it).window.decorView) }
    }
}
