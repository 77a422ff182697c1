/*
 * Checks the profile screen and the dialogs it opens against the in-process server under
 * Robolectric. Each test signs in, opens a profile by intent with a "userId" extra, and taps
 * through click(), which moves the shadow clock forward and lets posted work settle. Results are
 * then checked on both sides. The UI side covers the binding's views, toasts, the clipboard and
 * started intents. The server side comes from get(), an authenticated GET that returns the reply's
 * "hua" object, or from reflection into the server's stored reports. layOut() forces a measure and
 * layout pass, so that lists build the rows that findViewById and getChildAt need, and dialog()
 * finds shown dialog fragments by their type.
 */
package com.velvaro.einsanya

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.velvaro.einsanya.anydpi.BfAudioProcessingMethodFragmentDialog
import com.velvaro.einsanya.anydpi.BfHprofWriterHelperFragmentDialog
import com.velvaro.einsanya.anydpi.BfProxySocketFragmentDialog
import com.velvaro.einsanya.dataprovider.BfUrlComponentEncodingTesterJvmPlatform
import com.velvaro.einsanya.jackson.BfMoneyListActivity
import com.velvaro.einsanya.jackson.BfNetworkOperatorNameActivity
import com.velvaro.einsanya.jackson.BfSectionHeaderItemActivity
import com.velvaro.einsanya.jackson.MainActivity
import com.velvaro.einsanya.jackson.itemclick.BfRequestLoggingListenerActivity
import com.velvaro.einsanya.jackson.methods.BfActiveSubscriptionActivity
import com.velvaro.einsanya.jackson.webbrowser.BfSingleParticipantViewHolderActivity
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast

/** Profiles: view one, follow, block and the blacklist, report, and the VIP gate; from the launcher after a sign-in. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    /** Opens the profile of [userId] as the home grid does, and waits for its detail. */
    private fun profile(from: Activity, userId: Int): BfRequestLoggingListenerActivity {
        // The activity is opened straight from an intent with an Int "userId" extra, not by
        // tapping the home grid.
        val profile = TestApp.open<BfRequestLoggingListenerActivity>(
            Intent(from, BfRequestLoggingListenerActivity::class.java).putExtra("userId", userId))
        // detail stays null for an unknown user, which is why the unknown-user test opens the
        // screen itself instead of calling this.
        TestApp.waitFor { profile.detail != null }
        return profile
    }

    /** A GET on the replacement server as the signed-in user; returns the reply's data. */
    private fun get(path: String): JsonObject {
        // The request is always a GET and always carries the signed-in user's token, with no body.
        val c = URL("http://127.0.0.1:18080/$path").openConnection() as HttpURLConnection
        c.setRequestProperty("Authorization", "Bearer " + BfUrlComponentEncodingTesterJvmPlatform.vWriteWeather)
        // An error status makes inputStream throw, and the test fails before the JSON is parsed.
        return JsonParser.parseString(c.inputStream.reader().readText()).asJsonObject.getAsJsonObject("hua")
    }

    /** The ids on the home grid's page of followed users (type 2). */
    private fun followed() = get("nephew/refute?annulment=2&zoogeographical=1&tucker=50")
        .getAsJsonArray("starlike").map { it.asJsonObject.get("tanghan").asInt }

    /** The picture a BfLongClickEvent was last asked to show (Glide's request names its model). */
    private fun picture(view: ImageView) = view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag).toString()

    private fun click(view: View) {
        // Moves the shadow clock one second forward before each tap, so taps that follow each
        // other are never at the same uptime.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        view.performClick()
        // Settles for 100 after the tap, so work the click posts can run before the test checks
        // the result.
        TestApp.settle(100)
    }

    /** Lays the screen out, so that its lists make their rows. */
    private fun layOut(activity: Activity) = layOut(activity.window.decorView)

    private fun layOut(root: View): View {
        // EXACTLY specs force the root to 1080 by 1920, whatever its own layout asks for.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        // The root is returned so that calls can chain findViewById; tests lay out again before
        // each lookup, because rows added or removed after a server reply only show up after a new
        // pass.
        return root
    }

    /** The reason in the replacement server's latest report (the app posts it as the form field ""). */
    private fun lastReportReason(): Any? {
        // The local helper only reads fields declared on each object's own class.
        fun field(of: Any, name: String): Any = of.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(of)
        // The path runs server, then profiles, then reports, takes the last report and then its
        // fields map; last() throws if nothing has been reported yet.
        return (field((field(field(TestApp.server(), "profiles"), "reports") as List<*>).last()!!, "fields") as Map<*, *>)[""]
    }

    private inline fun <reified T> dialog(activity: FragmentActivity): T? =
        activity.supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull()

    @Test
    fun profileShowsTheSeededUsersDetail() {
        val main = TestApp.signInFromLauncher()
        // User 100001 is a seeded user, and the text asserted below comes from that seed.
        val profile = profile(main, 100001)
        TestApp.assertUsable(profile.window.decorView)
        val b = profile.binding!!
        assertEquals("Mariel", b.labelText.text.toString())
        assertEquals("24", b.valueText.text.toString())
        assertEquals("Coffee and long talks.", b.aboutText.text.toString())
        assertEquals("English,Filipino", b.hintText.text.toString())
        assertEquals(listOf("120 coins/min", "120 coins/min"), listOf(b.captionText.text.toString(), b.titleText.text.toString())) // her call price
        assertEquals(View.VISIBLE, b.overlayLayout.visibility) // the intro video
        // GONE here is contrasted with VISIBLE for the user who is in a room.
        assertEquals(View.GONE, b.panelLayout.visibility) // live, not in a room

        // The id goes to the clipboard.
        click(b.idLayout)
        val clipboard = main.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clipboard's first item must hold exactly the id as text.
        assertEquals("100001", clipboard.primaryClip!!.getItemAt(0).text.toString())

        // A photo opens the gallery at that photo.
        val row = (layOut(profile).findViewById<ViewGroup>(b.recyclerList.id)).getChildAt(1)
        click(row)
        val gallery = TestApp.nextStarted(profile)!!
        assertEquals(BfNetworkOperatorNameActivity::class.java.name, gallery.component!!.className)
        // The position defaults to -1, so an absent extra fails; the gallery should open at 1 in a
        // list of two images.
        assertEquals(1, gallery.getIntExtra("position", -1))
        assertEquals(2, gallery.getStringArrayListExtra("imgList")!!.size)
        // The gallery intent is also opened, to check that the screen renders.
        TestApp.assertUsable(TestApp.open<Activity>(gallery).window.decorView)

        // The chat button opens the chat with this user.
        click(b.closeButton)
        val chat = TestApp.nextStarted(profile)!!
        assertEquals(BfActiveSubscriptionActivity::class.java.name, chat.component!!.className)
        assertEquals("100001", chat.getStringExtra("userId"))
    }

    @Test
    fun aUserInAVoiceRoomShowsTheRoomBadge_aUserWithoutVideoHidesThePlayer() {
        val main = TestApp.signInFromLauncher()
        val b = profile(main, 100002).binding!!
        assertEquals(View.VISIBLE, b.panelLayout.visibility)
        // INVISIBLE, not GONE, is expected when the user has no video.
        assertEquals(View.INVISIBLE, b.overlayLayout.visibility)
        assertEquals("Spanish", b.hintText.text.toString())
    }

    @Test
    fun anUnknownUsersProfileStopsLoadingAndFollowsNoOne() {
        val main = TestApp.signInFromLauncher()
        val profile = TestApp.open<BfRequestLoggingListenerActivity>(
            Intent(main, BfRequestLoggingListenerActivity::class.java).putExtra("userId", 99))
        val b = profile.binding!!
        // The progress bar turning GONE is the only sign that loading has ended here.
        TestApp.waitFor { b.progressBar.visibility == View.GONE }
        // Tapping follow with no detail loaded must leave the followed list on the server empty.
        click(b.secondaryButton)
        TestApp.settle(300)
        assertNull(profile.detail)
        assertEquals(emptyList<Int>(), followed())
    }

    @Test
    fun followThenUnfollowChangesTheServersStateAndTheIcon() {
        val main = TestApp.signInFromLauncher()
        val profile = profile(main, 100004)
        val b = profile.binding!!
        // The icon state is read from the image model that Glide was last given, checked by its
        // asset name.
        assertTrue(picture(b.secondaryButton).contains("apparent_utgangsverdi.png"))

        click(b.secondaryButton)
        // rocking flips once the follow reply lands; the server list and the icon are checked only
        // after that.
        TestApp.waitFor { profile.detail!!.rocking }
        assertEquals(listOf(100004), followed())
        assertTrue(picture(b.secondaryButton).contains("watching_avviati_prettier.png"))
        assertEquals("Followed", ShadowToast.getTextOfLatestToast())

        // A second tap reverses the first, and the server list and the icon return to their
        // starting values.
        click(b.secondaryButton)
        TestApp.waitFor { !profile.detail!!.rocking }
        assertEquals(emptyList<Int>(), followed())
        assertTrue(picture(b.secondaryButton).contains("apparent_utgangsverdi.png"))
    }

    @Test
    fun theLiveUserCardFollows() {
        val main = TestApp.signInFromLauncher()
        // The card is shown straight away with a userId argument, not opened from the live list.
        BfProxySocketFragmentDialog().apply { arguments = Bundle().apply { putInt("userId", 100006) } }
            .show(main.supportFragmentManager, "card")
        // The settle lets the show transaction run, so the fragment is attached before dialog()
        // looks for it.
        TestApp.settle(200)
        val card = dialog<BfProxySocketFragmentDialog>(main)!!
        TestApp.assertUsable(card.dialog!!.window!!.decorView)
        click(card.requireView().findViewById(R.id.misgegaanImgFollowUge))
        // The card exposes no follow flag, so the test waits on the server's list instead.
        TestApp.waitFor { followed() == listOf(100006) }
    }

    @Test
    fun blockPutsTheUserOnTheBlacklist_unblockTakesThemOff() {
        val main = TestApp.signInFromLauncher()
        val profile = profile(main, 100005)
        click(profile.binding!!.primaryButton)
        val menu = dialog<BfAudioProcessingMethodFragmentDialog>(profile)!!
        TestApp.assertUsable(menu.dialog!!.window!!.decorView)
        val block = menu.requireView().findViewById<TextView>(R.id.ffabababTvBlockOdkrywaj)
        click(block)
        // Blocking finishes the profile; the detail object is still held, so its flag can be read
        // afterwards.
        TestApp.waitFor { profile.isFinishing }
        assertTrue(profile.detail!!.catchweight)

        // The blacklist, from the "me" tab.
        val pager = main.findViewById<ViewPager2>(R.id.oharraViewPagerTemaer)
        // setCurrentItem with smoothScroll false switches the page at once, with no scroll
        // animation to wait for.
        pager.setCurrentItem(4, false)
        TestApp.settle(200)
        // The main activity has to be laid out before the tab's blacklist row can be found.
        click(layOut(main).findViewById(R.id.main_me_blacklist))
        val blacklist = TestApp.open<BfSingleParticipantViewHolderActivity>(TestApp.nextStarted(main)!!)
        // The wait lays out again on each check, because the row only exists once the list has
        // loaded.
        TestApp.waitFor { (layOut(blacklist).findViewById<View>(R.id.ecanTvDelWillen)) != null }
        assertEquals(listOf(100005), get("linen/european?zoogeographical=1&tucker=20")
            .getAsJsonArray("starlike").map { it.asJsonObject.get("tanghan").asInt })

        click(layOut(blacklist).findViewById(R.id.ecanTvDelWillen))
        TestApp.waitFor { layOut(blacklist).findViewById<View>(R.id.ecanTvDelWillen) == null }
        // After removal, the server's irrotional count for the blacklist must be 0.
        assertEquals(0, get("linen/european?zoogeographical=1&tucker=20").get("irrotional").asInt)
        // A freshly opened profile has to show the user as no longer blocked.
        assertFalse(profile(main, 100005).detail!!.catchweight)
    }

    @Test
    fun reportPostsAndClosesTheScreen() {
        val main = TestApp.signInFromLauncher()
        val profile = profile(main, 100006)
        click(profile.binding!!.primaryButton)
        click(dialog<BfAudioProcessingMethodFragmentDialog>(profile)!!.requireView().findViewById(R.id.appropriatenessTvReportMarg))
        val report = dialog<BfHprofWriterHelperFragmentDialog>(profile)!!
        // The sheet is laid out so that its reason list builds rows before one is tapped.
        val sheet = layOut(report.dialog!!.window!!.decorView)
        TestApp.assertUsable(report.dialog!!.window!!.decorView)
        val confirm = sheet.findViewById<TextView>(R.id.memorizzareTvConfirmDuzulako)
        val reason = sheet.findViewById<ViewGroup>(R.id.luisteraarRecyclerLtrtsurmixlev)
        click(reason.findViewById(R.id.lisateabegaTvReportTextTennis))
        click(confirm)
        // The report dialog removing itself signals that the post has finished.
        TestApp.waitFor { !report.isAdded }
        assertEquals("Success", ShadowToast.getTextOfLatestToast())
        // The posted reason must equal the wMultiReader string resource.
        assertEquals(profile.getString(R.string.wMultiReader), lastReportReason())

        // The report screen (the profile's other menu opens it) posts the reason chosen (the first at the start), and closes.
        val screen = TestApp.open<BfSectionHeaderItemActivity>(Intent(profile, BfSectionHeaderItemActivity::class.java))
        TestApp.assertUsable(screen.window.decorView)
        val reasons = layOut(screen).findViewById<ViewGroup>(R.id.grupiliigeReportListMarkazi)
        // Child 1 is the second reason row, which makes zGetRadii the reason posted.
        click(reasons.getChildAt(1).findViewById(R.id.lisateabegaTvReportTextTennis))
        click(screen.findViewById(R.id.memorizzareTvConfirmDuzulako))
        TestApp.waitFor { screen.isFinishing }
        // lastReportReason reads only the newest report, so this checks the second post while the
        // first stays stored.
        assertEquals(profile.getString(R.string.zGetRadii), lastReportReason())
    }

    @Test
    fun theVipGateOpensTheVipScreenForAUserWhoIsNotVip() {
        val main = TestApp.signInFromLauncher()
        val profile = profile(main, 100001)
        // The tapped layout must start the money list screen for this user.
        click(profile.binding!!.bottomLayout)
        assertEquals(BfMoneyListActivity::class.java.name, TestApp.nextStarted(profile)!!.component!!.className)
    }
}
