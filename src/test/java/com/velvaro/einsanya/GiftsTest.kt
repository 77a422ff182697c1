/*
 * Robolectric tests of sending and receiving gifts in a one-to-one chat, plus one room gift call,
 * each of which signs in from the launcher first. openChat must run before sendFirstGift: it
 * starts the chat through typeHintStack, opens the intent that was started, and records the screen
 * in opened, which the After method unregisters from the EventBus. Incoming gifts are handed in
 * with RongIMClient.deliverFromOtherUser, and outgoing ones are checked with receivedByOtherUser.
 * balance reads the coin count from the API. The pStorageManager setting is written before
 * sign-in.
 */
package com.velvaro.einsanya

import android.content.Intent
import android.view.View
import com.velvaro.einsanya.anydpi.BfResourceDecodersFragmentDialog
import com.velvaro.einsanya.dataprovider.BfLocalStatisticStreamItemHolder
import com.velvaro.einsanya.dataprovider.BfStoryContextMenuCallbacks
import com.velvaro.einsanya.jackson.BfConnectionRequestActivity
import com.velvaro.einsanya.jackson.MainActivity
import com.velvaro.einsanya.jackson.methods.BfActiveSubscriptionActivity
import com.velvaro.einsanya.mediasource.BfPluginSettings
import com.velvaro.einsanya.playlist.GiftMessageContent
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock

/** Gifts in the chat, calls, live and voice rooms, from the launcher after a guest sign-in. */
@RunWith(RobolectricTestRunner::class)
class GiftsTest {

    /**
     * The chat partner, who is also the first of the two seat ids in the room test.
     */
    private val peer = "100001"
    /**
     * Filled only by openChat; screens opened any other way are not unregistered.
     */
    private val opened = ArrayList<Any>()

    /** The screens of a test leave the EventBus, as they would when destroyed, so later tests' events don't reach them. */
    @After
    fun closeScreens() = opened.forEach { EventBus.getDefault().unregister(it) }

    private fun balance() = runBlocking { BfPluginSettings.instance.createAnimator().createCaptionOpacityAnimator().hua!!.deterge }

    private fun openChat(from: MainActivity, userId: String): BfActiveSubscriptionActivity {
        // Starts the chat with userId from the given screen. The chat is then opened from the
        // intent that screen started, not built directly.
        BfStoryContextMenuCallbacks.typeHintStack(from, userId)
        var intent: Intent? = null
        TestApp.waitFor { TestApp.nextStarted(from)?.also { intent = it } != null }
        val chat = TestApp.open<BfActiveSubscriptionActivity>(intent!!).also { opened.add(it) }
        // A second on the clock and a settle give the chat time to load before the test taps or
        // reads it.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        TestApp.settle()
        return chat
    }

    /** Opens the chat's gift panel, waits for its gifts and sends the first one (the cheapest). */
    private fun sendFirstGift(chat: BfActiveSubscriptionActivity) {
        chat.binding!!.k.performClick()
        TestApp.settle()
        // The panel must be shown under tag giftDialog by the tap above, or the cast fails the
        // test. The wait then holds until the panel has picked a gift.
        val panel = chat.supportFragmentManager.findFragmentByTag("giftDialog") as BfResourceDecodersFragmentDialog
        TestApp.waitFor { panel.selectedGift != null }
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        panel.dialog!!.findViewById<View>(R.id.takveLayoutSendGiftMux).performClick()
    }

    /**
     * The contents of the chat's messages that are gift messages, kept in message order; anything
     * else is dropped.
     */
    private fun gifts(chat: BfActiveSubscriptionActivity) =
        chat.messages.mapNotNull { it.message.content as? GiftMessageContent }

    @Test
    fun giftSentInTheChatTakesItsPriceAndShowsAsAGiftMessage() {
        val marco = TestApp.signInFromLauncher("device-marco")   // a seeded user with 120 coins
        val before = balance()
        val chat = openChat(marco, peer)
        sendFirstGift(chat)
        TestApp.waitFor { gifts(chat).isNotEmpty() }
        assertEquals("Rose", gifts(chat).single().giftName)
        // The Rose costs 10, so a 120-coin balance is expected at 110 afterwards. The peer must
        // receive a gift message named Rose as its latest.
        assertEquals(before - 10, balance())
        assertEquals("Rose", (RongIMClient.receivedByOtherUser(peer).last() as GiftMessageContent).giftName)
    }

    @Test
    fun tooFewCoinsForAGiftOpensRecharge() {
        val guest = TestApp.signInFromLauncher()                 // a new guest has no coins
        val chat = openChat(guest, peer)
        sendFirstGift(chat)
        var next: Intent? = null
        TestApp.waitFor { TestApp.nextStarted(chat)?.also { next = it } != null }
        assertEquals(BfConnectionRequestActivity::class.java.name, next!!.component!!.className)
        // Type 2 is the same recharge start seen for a mount bought without enough coins, and no
        // gift message reaches the chat.
        assertEquals(2, next!!.getIntExtra("type", 0))
        assertEquals(0, gifts(chat).size)
    }

    @Test
    fun receivedGiftIsLeftOutOfTheChatWhileTheHidingRuleIsOn() {
        val main = TestApp.signInFromLauncher()                  // pStorageManager unset: "0", the rule is on
        RongIMClient.deliverFromOtherUser(peer, Conversation.ConversationType.PRIVATE, peer, GiftMessageContent.obtain("Rose", "x"))
        val chat = openChat(main, peer)
        // One gift arrives before the chat opens and one after, so both the loaded history and
        // live delivery are checked; neither may show.
        RongIMClient.deliverFromOtherUser(peer, Conversation.ConversationType.PRIVATE, peer, GiftMessageContent.obtain("Heart", "x"))
        TestApp.settle()
        assertEquals(0, gifts(chat).size)
    }

    @Test
    fun receivedGiftShowsInTheChatWhenPStorageManagerIsNotZero() {
        BfLocalStatisticStreamItemHolder.registerByPlugin(TestApp.app, "pStorageManager", "1")
        val main = TestApp.signInFromLauncher()
        RongIMClient.deliverFromOtherUser(peer, Conversation.ConversationType.PRIVATE, peer, GiftMessageContent.obtain("Rose", "x"))
        val chat = openChat(main, peer)
        RongIMClient.deliverFromOtherUser(peer, Conversation.ConversationType.PRIVATE, peer, GiftMessageContent.obtain("Crown", "x"))
        // Crown, delivered after the chat opened, is expected first, with Rose second.
        TestApp.waitFor { gifts(chat).map { it.giftName } == listOf("Crown", "Rose") }
    }

    @Test
    fun roomGiftToTwoSeatsTakesThePriceTwice() {
        TestApp.signInFromLauncher("device-marco")              // 120 coins
        val api = BfPluginSettings.instance.createAnimator()
        val before = balance()
        // Two seats in the id list take the 10-coin price twice, from 120 down to 100.
        val reply = runBlocking { api.distributionListName("[100001,100002]", "1", 900001, 2, 1) }
        assertEquals(before - 20, reply.hua!!.deterge)
        // The call with "4" and one seat is expected to answer bubbleheaded 3 and to take nothing,
        // leaving the balance at before minus 20.
        assertEquals(3, runBlocking { api.distributionListName("[100001]", "4", 900001, 2, 1) }.bubbleheaded)
        assertEquals(before - 20, balance())
    }
}
