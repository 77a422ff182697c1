/*
 * Robolectric tests that sign in through the launcher, drive the coin screens with real taps, and
 * then check both what the screens show and the balance read back from the API. Each test follows
 * a fixed order of helpers: a tap comes first, then started or startedIntent, which wait for the
 * next intent the given screen started and fail unless it targets the expected class. Purchases
 * come from deliverTestPurchase with a product id built from the package name plus a suffix. The
 * tests expect suffix 1 to credit 100 coins and suffix 2 to credit 550, and expect suffix 9 to
 * bring 100 up to 1600. Results are awaited through TestApp.waitFor or settle before they are
 * read, because purchases, replies and screen starts do not complete within the call that triggers
 * them.
 */
package com.velvaro.einsanya

import android.app.Activity
import android.os.Looper
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.glide.stream.f
import com.velvaro.einsanya.dataprovider.BfLocalStatisticStreamItemHolder
import com.velvaro.einsanya.jackson.BfConnectionRequestActivity
import com.velvaro.einsanya.jackson.BfMoneyListActivity
import com.velvaro.einsanya.jackson.BfProjectDataActivity
import com.velvaro.einsanya.jackson.BfStyleSpanActivity
import com.velvaro.einsanya.jackson.MainActivity
import com.velvaro.einsanya.jackson.webbrowser.BfClickableTextWrapperActivity
import com.velvaro.einsanya.jackson.webbrowser.BfEmojiMetricsActivity
import com.velvaro.einsanya.jackson.webbrowser.BfEvictionCallbackActivity
import com.velvaro.einsanya.jackson.webbrowser.BfLoggedInUserDaoActivity
import com.velvaro.einsanya.jackson.webbrowser.BfMediaPlaylistActivity
import com.velvaro.einsanya.mediasource.BfPluginSettings
import com.velvaro.einsanya.playlist.PushMessageContent
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast

/** Recharge, VIP, wallet and coin records, level centre, mounts, the promotion dialog and the offer, from the main screen. */
@RunWith(RobolectricTestRunner::class)
class CoinsTest {
    /**
     * A getter, so every use calls createAnimator on BfPluginSettings.instance again instead of
     * keeping one result. After signInAgain, the calls therefore go through whatever the instance
     * holds at that moment.
     */
    private val api get() = BfPluginSettings.instance.createAnimator()
    private val pkg get() = TestApp.app.packageName

    /**
     * Moves Robolectric's system clock a second forward before each tap, so taps within a test are
     * at least a second apart on the clock the app reads. performClick returns true only if a
     * click listener ran, so tapping a view with no listener fails the test.
     */
    private fun click(view: View) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        assertTrue(view.performClick())
    }

    /** The next screen that from starts (waiting for it), which must be screen. */
    private fun <T : Activity> started(from: Activity, screen: Class<T>): T = TestApp.open(startedIntent(from, screen))

    /**
     * Polls TestApp.nextStarted until it yields an intent started by from. It then fails unless
     * that intent's component class is screen, so it must be called after the tap that starts the
     * screen.
     */
    private fun startedIntent(from: Activity, screen: Class<*>): Intent {
        var intent: Intent? = null
        TestApp.waitFor { intent = TestApp.nextStarted(from); intent != null }
        assertEquals(screen.name, intent!!.component?.className)
        return intent!!
    }

    /** Runs the main looper for a second of its clock, so that layout passes run. */
    private fun frames() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /** The item view at position of a list, laid out as on a screen. */
    private fun item(list: RecyclerView, position: Int): View {
        // Measures and lays out the list at exactly 1080 by 5000 pixels, so it binds view holders
        // without a window. Only positions that fit in that height get a holder; for any other
        // position the !! below throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 5000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Reads deterge from the hua of a blocking createCaptionOpacityAnimator call, which gives the
     * balance as the API reports it, whatever a screen shows. The !! fails the test when hua is
     * null.
     */
    private fun balance() = runBlocking { api.createCaptionOpacityAnimator().hua!!.deterge }

    /** The recharge screen from the home header, its packs loaded. */
    private fun recharge(main: MainActivity): Activity {
        click(main.findViewById(R.id.e))
        val screen = started(main, BfConnectionRequestActivity::class.java)
        // Waits until the pack list has at least one item. A list that has no adapter yet counts
        // as zero, so the wait goes on instead of throwing.
        TestApp.waitFor { (screen.findViewById<RecyclerView>(R.id.luisteraarRecyclerLtrtsurmixlev).adapter?.itemCount ?: 0) > 0 }
        return screen
    }

    private fun coinText(screen: Activity) = screen.findViewById<TextView>(R.id.lapsetTvCoinNumberDurdurmaya).text.toString()

    /** Signs out (forgets the signed-in mark) and signs in again from the launcher. */
    private fun signInAgain(device: String): MainActivity {
        BfLocalStatisticStreamItemHolder.getMainActivityNameThroughActivityAliasTag(TestApp.app, "lGetAdmins")
        return TestApp.signInFromLauncher(device)
    }

    /** The "me" tab's row with this id. */
    private fun meRow(main: MainActivity, id: Int): View {
        // Jumps without smooth scrolling to pager index 4, the fifth page, and runs the looper so
        // that the page's views exist before findViewById looks for id.
        main.findViewById<ViewPager2>(R.id.oharraViewPagerTemaer).setCurrentItem(4, false)
        frames()
        return main.findViewById(id)
    }

    @Test
    fun rechargeWithATestPurchaseCreditsThePackOnce() {
        // A new guest from the launcher: the recharge screen must read 0 before the purchase, and
        // product 2 must raise both the screen and the API balance to exactly 550.
        val main = TestApp.signInFromLauncher()
        val screen = recharge(main)
        TestApp.assertUsable(screen.window.decorView)
        assertEquals("0", coinText(screen))
        val purchase = f.deliverTestPurchase(pkg + "2")
        TestApp.waitFor { coinText(screen) == "550" }
        assertEquals(550, balance())
        // The same purchase verified again credits nothing.
        val again = runBlocking { api.setDefaultLogTag(pkg + "2", "0", purchase.b(), "") }
        // Refused orders in the next test answer bubbleheaded 1, whereas this repeat answers 0.
        // Yet hua.hearten is 0 and the balance stays at 550 instead of reaching 1100.
        assertEquals(0, again.bubbleheaded)
        assertEquals(0, again.hua!!.hearten)
        assertEquals(550, balance())
    }

    @Test
    fun ordersOfUnknownProductsOrOfOtherAccountsAreRefused_onlyAnOwnedMountIsEquipped() {
        TestApp.signInFromLauncher()
        // Product 1 credits 100. The purchase is kept so that it can be replayed from another
        // account at the end of the test.
        val purchase = f.deliverTestPurchase(pkg + "1")
        TestApp.waitFor { balance() == 100 }
        runBlocking {
            // Each of these calls is expected to answer bubbleheaded 1: an unknown product 77,
            // product 1 with "1" as the second argument and a different token string, and
            // setProcessInsId(1, 1) for a mount this account never bought.
            assertEquals(1, api.setDefaultLogTag(pkg + "77", "0", "token-a", "").bubbleheaded)
            assertEquals(1, api.setDefaultLogTag(pkg + "1", "1", "token-b", "").bubbleheaded)
            assertEquals(1, api.setProcessInsId(1, 1).bubbleheaded)
        }
        // A new device id gives a different account. Replaying the first purchase from it is
        // refused with 1 and leaves that account at 0.
        signInAgain("device-" + System.nanoTime())
        assertEquals(1, runBlocking { api.setDefaultLogTag(pkg + "1", "0", purchase.b(), "") }.bubbleheaded)
        assertEquals(0, balance())
    }

    @Test
    fun buyingWithoutATestPurchaseEndsAsBillingUnavailable_aLinkedPackOpensItsLink() {
        val main = TestApp.signInFromLauncher()
        val screen = recharge(main)
        val list = screen.findViewById<RecyclerView>(R.id.luisteraarRecyclerLtrtsurmixlev)
        // No test purchase is delivered, so tapping the first pack ends in failure. The test finds
        // this failure only in the log under tag BillingClient, and no coins are credited.
        click(item(list, 0))
        TestApp.settle()
        assertTrue(ShadowLog.getLogsForTag("BillingClient").any { it.msg == "Billing service unavailable on device." })
        assertEquals(0, balance())
        // The fifth pack is expected to open a link instead of starting billing: an ACTION_VIEW
        // intent whose data ends in the web payment image path.
        click(item(list, 4))
        val link = TestApp.nextStarted(screen)!!
        assertEquals(Intent.ACTION_VIEW, link.action)
        assertTrue(link.dataString!!.endsWith("images/pay_on_the_web.png"))
    }

    @Test
    fun vipPurchaseFromTheMeTabMakesTheUserVip() {
        val main = TestApp.signInFromLauncher()
        click(meRow(main, R.id.main_me_vip))
        val vip = started(main, BfMoneyListActivity::class.java)
        // fragmentAccessor must be set before the tap. Its tanghan is then appended to ".vip" to
        // form the product id of the purchase.
        TestApp.waitFor { vip.fragmentAccessor != null }
        TestApp.assertUsable(vip.window.decorView)
        click(vip.binding!!.h)
        f.deliverTestPurchase(pkg + ".vip" + vip.fragmentAccessor!!.tanghan)
        // The VIP screen finishing marks the purchase as handled. After that, the API reports
        // georgic 1 and a balance of 300 for this new account.
        TestApp.waitFor { vip.isFinishing }
        assertEquals(1, runBlocking { api.setRegisterGlideComponents(null) }.hua!!.georgic)
        assertEquals(300, balance())
        // The VIP status screen shows when it ends.
        val status = TestApp.open<BfMediaPlaylistActivity>(Intent(main, BfMediaPlaylistActivity::class.java))
        // Waits for text that ends in four digits, two digits and two digits joined by hyphens
        // before checking the layout.
        TestApp.waitFor { status.findViewById<TextView>(R.id.f).text.matches(Regex(".*\\d{4}-\\d{2}-\\d{2}")) }
        TestApp.assertUsable(status.window.decorView)
    }

    @Test
    fun walletListsTheRecordsOfTheChanges() {
        val main = TestApp.signInFromLauncher()
        // Product 1 brings the balance to 100, which the wallet must then show as its coin number.
        f.deliverTestPurchase(pkg + "1")
        TestApp.waitFor { balance() == 100 }
        click(meRow(main, R.id.main_me_wallet))
        val wallet = started(main, BfClickableTextWrapperActivity::class.java)
        TestApp.waitFor { wallet.findViewById<TextView>(R.id.lapsetTvCoinNumberDurdurmaya).text.toString() == "100" }
        TestApp.assertUsable(wallet.window.decorView)
        click(wallet.findViewById(R.id.crasImgHSobitada))
        val records = started(wallet, BfEvictionCallbackActivity::class.java)
        // frames runs inside the wait, so each poll lays out the records before searching. Both
        // the record text and its +100 amount must be present in the list.
        TestApp.waitFor {
            frames()
            val list = records.findViewById<View>(R.id.recycler)
            list != null && list.findViewsWithText("Recharge 100 coins") && list.findViewsWithText("+100")
        }
        TestApp.assertUsable(records.window.decorView)
        // Made again from its saved state, as after a rotation, the screen's restored pages list them again.
        val again = Robolectric.buildActivity(BfEvictionCallbackActivity::class.java, records.intent).setup().recreate().get()
        // The same polling applies to the recreated instance. findViewById may give null until
        // layout, and the ?. together with == true treats that as not found yet.
        TestApp.waitFor { frames(); again.findViewById<View>(R.id.recycler)?.findViewsWithText("+100") == true }
    }

    /**
     * A Boolean form of the platform search: it gathers into a list every view at or under this
     * one whose text matches, and reports whether any matched. It takes one argument, so the
     * three-argument call inside resolves to the View member and not to itself.
     */
    private fun View.findViewsWithText(text: String): Boolean {
        val found = ArrayList<View>()
        findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        return found.isNotEmpty()
    }

    @Test
    fun levelCentreLevelUpLeadsToTheWallet() {
        val main = TestApp.signInFromLauncher()
        val levels = TestApp.open<BfLoggedInUserDaoActivity>(Intent(main, BfLoggedInUserDaoActivity::class.java))
        // The level list must have items before the grade text is read; a new account is expected
        // at 0 of 100.
        TestApp.waitFor { (levels.binding!!.gibiInterestsRecyclerMood.adapter?.itemCount ?: 0) > 0 }
        assertEquals("0/100", levels.binding!!.reaniciuTvGradeValueBarmaq.text.toString())
        TestApp.assertUsable(levels.window.decorView)
        // The level-up tap must start the wallet screen, which is then only checked for usability.
        click(levels.binding!!.dinlenmeTvLevelUpAtrasarse)
        TestApp.assertUsable(started(levels, BfClickableTextWrapperActivity::class.java).window.decorView)
    }

    @Test
    fun levelCentreOpensOnTheUsersLevel() {
        val main = TestApp.signInFromLauncher()
        // The me page hands the user's level over; level 2 is the pager's second page.
        val levels = TestApp.open<BfLoggedInUserDaoActivity>(Intent(main, BfLoggedInUserDaoActivity::class.java).putExtra("level", 2))
        TestApp.waitFor { (levels.binding!!.gibiInterestsRecyclerMood.adapter?.itemCount ?: 0) > 0 }
        // A 200 ms idle, shorter than frames, gives the pager time to move to the page the level
        // extra asks for once the list has filled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals(1, levels.binding!!.spojiViewPagerVipcenterPerdem.currentItem)
    }

    /** Taps the play mark of the detail's page [index]: the loading mark goes, and the animation shows for its length. */
    private fun preview(mount: BfStyleSpanActivity, index: Int) {
        // Selects page index and runs a frame first, so that getFlipperImageTracker can find that
        // page's view. Its !! fails if the page has not been laid out.
        mount.oJsonKey!!.g.currentItem = index
        frames()
        click(mount.getFlipperImageTracker(mount.oJsonKey!!.g, index)!!.findViewById(R.id.phidaImgPlayTranslators))
        assertEquals(View.VISIBLE, mount.oJsonKey!!.preview.visibility)
        // Once the loading mark is gone, the animation must be visible and playing. After the one
        // second of frames it must have stopped, so each previewed animation is expected to last
        // under a second.
        TestApp.waitFor { mount.oJsonKey!!.preview.findViewById<View>(R.id.beperkenLoadingAxeitado).visibility == View.GONE }
        assertEquals(View.VISIBLE, mount.oJsonKey!!.animation.visibility)
        assertTrue(mount.oJsonKey!!.animation.isAnimating)
        frames()
        assertFalse(mount.oJsonKey!!.animation.isAnimating)
    }

    @Test
    fun mountWithTooFewCoinsIsRefused_withEnoughItIsMine_andEquippingIsKept() {
        val main = TestApp.signInFromLauncher()
        // The store list from the API. store[0] is the mount the detail screen opens on, through
        // position 0.
        val store = runBlocking { api.getMeasuredWidthAndState() }.hua!!
        // A lambda, so each call opens a new detail screen with the same store data.
        val open = { TestApp.open<BfStyleSpanActivity>(Intent(main, BfStyleSpanActivity::class.java).putExtra("position", 0).putExtra("data", store)) }
        var mount = open()
        TestApp.assertUsable(mount.window.decorView)
        click(mount.oJsonKey!!.j)
        // Too few coins: the server refuses and the recharge screen opens.
        assertEquals(2, startedIntent(mount, BfConnectionRequestActivity::class.java).getIntExtra("type", 0))
        // setCacheKey's hua stays empty, so the refusal left the account owning no mount.
        assertTrue(runBlocking { api.setCacheKey() }.hua!!.isEmpty())

        f.deliverTestPurchase(pkg + "2")
        TestApp.waitFor { balance() == 550 }
        mount = open()
        click(mount.oJsonKey!!.j)
        TestApp.waitFor { mount.oJsonKey!!.d.visibility == View.VISIBLE }
        // The purchase takes exactly the mount's ungenerosity off the 550. With an ungenerosity of
        // 200, for instance, 350 would remain.
        assertEquals(550 - store[0].ungenerosity, balance())
        click(mount.oJsonKey!!.d)
        // Waits until the screen's own copy of the first mount has gallinipper set, then checks
        // that the API agrees: exactly one owned mount, the bought one, with gallinipper true.
        TestApp.waitFor { mount.nCreateResult[0].gallinipper }
        val mine = runBlocking { api.setCacheKey() }.hua!!
        assertEquals(listOf(store[0].tanghan), mine.map { it.tanghan })
        assertTrue(mine[0].gallinipper)
        // Its preview, closed with a tap; then the one of the mount with a sound.
        preview(mount, 0)
        click(mount.oJsonKey!!.preview)
        preview(mount, 2)
        // The store's "mine" page lists it.
        val shop = TestApp.open<BfEmojiMetricsActivity>(Intent(main, BfEmojiMetricsActivity::class.java).putExtra("tOutBuild", 2))
        // The wait passes once store[0]'s ambulant text appears anywhere in the screen's content
        // view.
        TestApp.waitFor { shop.findViewById<View>(android.R.id.content).findViewsWithText(store[0].ambulant) }
        TestApp.assertUsable(shop.window.decorView)
    }

    @Test
    fun aGivenMountShowsThePromotionDialog_confirmingEquipsItAndOpensTheStore() {
        // A nanoTime suffix gives a device id that no earlier run used, so this receiver starts as
        // a new account. Its tanghan is what the giver later types into the search.
        val device = "device-" + System.nanoTime()
        TestApp.signInFromLauncher(device)
        val me = runBlocking { api.setRegisterGlideComponents(null) }.hua!!.tanghan
        // Another user buys coins and gives this user the first mount.
        signInAgain("device-" + System.nanoTime())
        f.deliverTestPurchase(pkg + "2")
        TestApp.waitFor { balance() == 550 }
        val store = runBlocking { api.getMeasuredWidthAndState() }.hua!!
        val mount = TestApp.open<BfStyleSpanActivity>(Intent(TestApp.app, BfStyleSpanActivity::class.java).putExtra("data", store))
        click(mount.oJsonKey!!.give)
        frames()
        // The give dialog is looked up by its tag after a frame; the cast fails the test if the
        // dialog is absent.
        val giveDialog = mount.supportFragmentManager.findFragmentByTag("servletContextFragmentDialog") as DialogFragment
        val give = giveDialog.requireView()
        give.findViewById<EditText>(R.id.haleyEditInputIdNotamment).setText(me.toString())
        click(give.findViewById(R.id.peldankekTvSearchUtilizando))
        val found = give.findViewById<RecyclerView>(R.id.luisteraarRecyclerLtrtsurmixlev)
        // Searching by the receiver's tanghan must find exactly one user before that user is
        // selected and the give button is tapped.
        TestApp.waitFor { found.adapter!!.itemCount == 1 }
        TestApp.assertUsable(giveDialog.requireDialog().window!!.decorView)
        click(item(found, 0))
        click(give.findViewById(R.id.traitsLayoutUnBuyWisp))
        // The giver pays, so the giver's balance drops from 550 by store[0].ungenerosity.
        TestApp.waitFor { balance() == 550 - store[0].ungenerosity }
        val main = signInAgain(device)
        val content = "{\"id\":1,\"name\":\"Scooter\",\"icon\":\"\"}"
        val user = "{\"id\":1,\"nickname\":\"Giver\",\"avatar\":\"\",\"vip\":0,\"level\":1,\"role\":0}"
        // Hands the signed-in receiver a push message of type mount, carrying the mount and the
        // giver as JSON, from a system conversation.
        RongIMClient.deliverFromOtherUser("1", Conversation.ConversationType.SYSTEM, "1", PushMessageContent.obtain("mount", content, user))
        TestApp.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        TestApp.assertUsable(ShadowDialog.getLatestDialog().window!!.decorView)
        click(ShadowDialog.getLatestDialog().findViewById(R.id.memorizzareTvConfirmDuzulako))
        // Confirming must open the store with tOutBuild 2. The receiver must then own exactly one
        // mount with gallinipper set; single throws unless there is exactly one.
        assertEquals(2, startedIntent(main, BfEmojiMetricsActivity::class.java).getIntExtra("tOutBuild", 0))
        TestApp.waitFor { runBlocking { api.setCacheKey() }.hua!!.single().gallinipper }
    }

    @Test
    fun afterARechargeTheOfferOpensOnTheMainScreen_buyingItEndsIt() {
        TestApp.signInFromLauncher()
        // Settling first lets any toast queued during sign-in appear before the check.
        TestApp.settle()
        assertNull(ShadowToast.getTextOfLatestToast()) // no offer yet, and no word of it
        f.deliverTestPurchase(pkg + "1")
        TestApp.waitFor { balance() == 100 }
        // The offer is expected to be started by a main screen created after the 100-coin
        // recharge.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val offer = started(main, BfProjectDataActivity::class.java)
        // Waits for the original price text to end in 9.99 before the layout is checked.
        TestApp.waitFor { offer.findViewById<TextView>(R.id.kallasTvOriginalPriceTarkkoja).text.endsWith("9.99") }
        TestApp.assertUsable(offer.window.decorView)
        click(offer.findViewById(R.id.sagovornikaTvRechargeNowIzpostavi))
        f.deliverTestPurchase(pkg + "9")
        TestApp.waitFor { offer.isFinishing }
        // Product 9 adds 1500, so 100 before becomes 1600 after. iconIsSet("1") then answers
        // bubbleheaded 1.
        assertEquals(1600, balance())
        assertEquals(1, runBlocking { api.iconIsSet("1") }.bubbleheaded)
    }
}
