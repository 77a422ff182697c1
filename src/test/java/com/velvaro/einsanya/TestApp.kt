package com.velvaro.einsanya

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velvaro.einsanya.dataprovider.BfLocalStatisticStreamItemHolder
import com.velvaro.einsanya.databinding.OmgevingsinstellingenParsersBinding
import com.velvaro.einsanya.jackson.MainActivity
import com.velvaro.einsanya.jackson.addedittask.BfGhostWifiScannerImplActivity
import com.velvaro.einsanya.jackson.dialogs.BfGetLinkStatementActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import server.AppServer

/** What the tests share: the replacement server, the main looper, the prefs, and a guest sign-in from the launcher. */
object TestApp {
    private var server: AppServer? = null
    private var main: ActivityController<MainActivity>? = null

    /** The replacement server at the base URL of the app (iMineSpeed), one per test JVM. */
    fun server(): AppServer = server ?: AppServer.start(18080).also { server = it }

    val app get() = RuntimeEnvironment.getApplication()

    /** Runs the main looper until [done] holds, while the network threads answer. */
    fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Lets the looper and the network threads run for a while, for what has no sign to wait for. */
    fun settle(millis: Long = 500) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    fun pref(key: String, default: Any) = BfLocalStatisticStreamItemHolder.getMemberIds(app, key, default)

    fun nextStarted(activity: Activity): Intent? = shadowOf(activity).nextStartedActivity

    /** Waits until [from] starts an activity of [type], passing over the others (kept in [seen] when given). */
    fun startedOf(from: Activity, type: Class<*>, seen: MutableList<Intent>? = null): Intent {
        var found: Intent? = null
        waitFor {
            while (found == null) {
                val next = nextStarted(from) ?: break
                seen?.add(next)
                if (next.component?.className == type.name) found = next
            }
            found != null
        }
        return found!!
    }

    /** Opens the sign-in screen as the launcher does, with the clock past the buttons' 500 ms guard. */
    fun signInScreen(): Pair<BfGetLinkStatementActivity, OmgevingsinstellingenParsersBinding> {
        val activity = Robolectric.buildActivity(BfGetLinkStatementActivity::class.java).setup().get()
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        val field = BfGetLinkStatementActivity::class.java.getDeclaredField("binding").apply { isAccessible = true }
        return activity to field.get(activity) as OmgevingsinstellingenParsersBinding
    }

    /**
     * Starts the app from the launcher and signs in as a guest with [deviceId] (accepting the terms),
     * then opens the main screen that the sign-in starts. Returns it.
     */
    fun signInFromLauncher(deviceId: String = "device-" + System.nanoTime()): MainActivity {
        server()
        waitFor { pref("gMetricsFolder", "") != "" }
        val splash = Robolectric.buildActivity(BfFlutterWindowActivity::class.java).setup().get()
        nextStarted(splash)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, deviceId)
        val (activity, binding) = signInScreen()
        binding.e.performClick()
        binding.d.performClick()
        waitFor { pref("lGetAdmins", false) == true }
        main = Robolectric.buildActivity(MainActivity::class.java, nextStarted(activity)!!).setup()
        return main!!.get()
    }

    /** Destroys the main screen of the last sign-in, so that it asks no more with a session that a later sign-in ends. */
    fun closeMain() {
        main?.pause()?.stop()?.destroy()
        main = null
    }

    /** Starts the activity of [intent] (as started by the app) and returns it. */
    fun <T : Activity> open(intent: Intent): T {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<T>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /**
     * Starts the live viewer of [intent] as [open] does, with its pager's item animations off, as tests turn
     * animations off on a device: the page it selects is rebound in place. With them on, the rebind makes the
     * page a new view two frames later on Robolectric's fake clock, and the server's answer, which on a device
     * comes after those frames, could set up the old view.
     */
    fun openLive(intent: Intent): BfGhostWifiScannerImplActivity {
        val controller = Robolectric.buildActivity(BfGhostWifiScannerImplActivity::class.java, intent).create()
        (controller.get().oJsonKey!!.viewPager.getChildAt(0) as RecyclerView).itemAnimator = null
        return controller.start().postCreate(null).resume().visible().topActivityResumed(true).get()
    }

    /**
     * Fails when what [root] shows can't be used by a person: a shown view with a click listener and no size,
     * or a shown text (or hint) that is "Text" or only the words of its view's id.
     */
    fun assertUsable(root: View) {
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<String>(), faults(root))
    }

    private fun faults(view: View): List<String> {
        if (view.visibility != View.VISIBLE) return emptyList()
        val name = if (view.id > 0) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val found = mutableListOf<String>()
        if (view.hasOnClickListeners() && (view.width == 0 || view.height == 0)) found += "no size: $name"
        if (view is TextView) for (text in listOfNotNull(view.text, view.hint).map { it.toString().trim() }) {
            val words = text.lowercase().split(" ")
            val idWords = name.orEmpty().split(Regex("(?=[A-Z])|_")).map { it.lowercase() }
            if (text in setOf("Text", "Title", "Hint", "Num") || (words.size > 1 && idWords.containsAll(words))) found += "placeholder \"$text\": $name"
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) found += faults(view.getChildAt(i))
        return found
    }
}
