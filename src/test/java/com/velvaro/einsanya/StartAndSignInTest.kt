/*
 * Drives the launcher, sign-in and main screens under Robolectric against the server on port
 * 18080, which the companion starts before any test runs. Each test builds activities and triggers
 * sign-in through the binding's clicks. It then idles the main looper through waitFor until a pref
 * changes or a toast appears. Finally it checks which activity was started next and whether the
 * current one is finishing. The private helpers forward to TestApp, with nextStarted reducing the
 * started intent to its class name, or null when nothing was started.
 */
package com.velvaro.einsanya

import android.app.Activity
import android.os.Looper
import android.provider.Settings
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.velvaro.einsanya.anydpi.BfJadxExceptionFragmentDialog
import com.velvaro.einsanya.dataprovider.BfLocalStatisticStreamItemHolder
import com.velvaro.einsanya.jackson.MainActivity
import com.velvaro.einsanya.jackson.dialogs.BfGetLinkStatementActivity
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The start and sign-in jobs, run from the launcher against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class StartAndSignInTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            // TestApp.server() keeps one server per JVM, so later classes reuse it instead of
            // binding port 18080 again.
            TestApp.server()
        }
    }

    private val app get() = TestApp.app

    private fun waitFor(done: () -> Boolean) = TestApp.waitFor(done)

    private fun pref(key: String, default: Any) = TestApp.pref(key, default)

    private fun nextStarted(activity: Activity) = TestApp.nextStarted(activity)?.component?.className

    private fun signInScreen() = TestApp.signInScreen()

    @Test
    fun startFetchesTheConfigAndOpensSignIn() {
        // The application decrypts the bootstrap config into the prefs.
        waitFor { pref("gMetricsFolder", "") != "" }
        // The exact value that the server's bootstrap config puts into the prefs.
        assertEquals("local-im-app-key", pref("gMetricsFolder", ""))
        val splash = Robolectric.buildActivity(BfFlutterWindowActivity::class.java).setup().get()
        // With no stored session, the launcher starts the sign-in screen and finishes itself.
        assertEquals(BfGetLinkStatementActivity::class.java.name, nextStarted(splash))
        assertTrue(splash.isFinishing)
        TestApp.assertUsable(splash.window.decorView)
    }

    @Test
    fun guestSignInStoresTheSessionAndOpensMain_nextStartGoesStraightThere() {
        // The guest sign-in sends this device id. Without it the server refuses, as the refusal
        // test shows.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        val (activity, binding) = signInScreen()
        binding.e.performClick()   // accept the terms
        binding.d.performClick()   // guest
        // lGetAdmins turning true marks a stored session. waitFor fails after 10 seconds if it
        // never does.
        waitFor { pref("lGetAdmins", false) == true }
        // The stored session JSON under pGridPreference includes the key truthfulness.
        assertTrue(pref("pGridPreference", "").toString().contains("truthfulness"))
        assertEquals(MainActivity::class.java.name, nextStarted(activity))
        assertTrue(activity.isFinishing)

        // A second launch in the same test: the session stored above makes the launcher skip
        // sign-in.
        val splash = Robolectric.buildActivity(BfFlutterWindowActivity::class.java).setup().get()
        assertEquals(MainActivity::class.java.name, nextStarted(splash))
    }

    @Test
    fun signInBeforeAcceptingTheTermsShowsTheTermsDialog() {
        val (activity, binding) = signInScreen()
        TestApp.assertUsable(activity.window.decorView)
        binding.d.performClick()
        // Idling lets the dialog's fragment transaction commit before the fragment list is read.
        shadowOf(Looper.getMainLooper()).idle()
        val terms = activity.supportFragmentManager.fragments.filterIsInstance<BfJadxExceptionFragmentDialog>().firstOrNull()
        assertNotNull(terms)
        TestApp.assertUsable(terms!!.requireDialog().window!!.decorView)
        // The pref still holds its default, so no session was stored.
        assertEquals(false, pref("lGetAdmins", false))
    }

    @Test
    fun serverRefusalShowsItsMessageAndStays() {
        // No device id: the server refuses the guest sign-in.
        val (activity, binding) = signInScreen()
        binding.e.performClick()
        binding.d.performClick()
        // getTextOfLatestToast stays null until some toast is shown, so this waits for the
        // server's reply to come back.
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Sign-in failed: no account token", ShadowToast.getTextOfLatestToast())
        // No screen was started and the sign-in screen stays open.
        assertNull(nextStarted(activity))
        assertFalse(activity.isFinishing)
    }

    @Test
    fun googleSignInSendsTypeFour() {
        val (activity, binding) = signInScreen()
        binding.e.performClick()
        binding.c.performClick()
        // The captured start-for-result intent is answered with an OK result built from the token
        // google-token-1 and the name Ann, as though an account had been picked.
        val started = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK,
            GoogleSignInAccount.createSignInResultIntent("google-token-1", "Ann"))
        waitFor { pref("lGetAdmins", false) == true }
        // The account's display name is stored under eFirstUpdate.
        assertEquals("Ann", pref("eFirstUpdate", ""))
        // The server now knows this account as a Google (type 4) one: signing in with it again finds it.
        val again = URL("http://127.0.0.1:18080/develop/squeeze").openConnection() as HttpURLConnection
        again.requestMethod = "POST"
        again.doOutput = true
        again.outputStream.write("annulment=4&bubbleheaded=google-token-1&opinion=1&spongeous=&stalin=".toByteArray())
        val reply = again.inputStream.reader().readText()
        // The reply doubles as the failure message. The substring checks depend on the server
        // writing those pairs exactly so, with no spaces.
        assertTrue(reply, reply.contains("\"unremunerative\":false") && reply.contains("\"spongeous\":\"Ann\""))
    }

    @Test
    fun mainScreenShowsItsTabs() {
        // Built directly, with no sign-in before it.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = main.findViewById<com.google.android.material.tabs.TabLayout>(R.id.doplnokTabLayoutFlussu)
        assertEquals(5, tabs.tabCount)
        assertEquals("Home", tabs.getTabAt(0)!!.text)
    }

    @Test
    fun lostSessionSignsOutAndReopensSignIn() {
        // A stored session the server does not know: its first signed-in request answers state 2.
        BfLocalStatisticStreamItemHolder.registerByPlugin(app, "pGridPreference", "{\"tanghan\":1,\"truthfulness\":\"stale\"}")
        BfLocalStatisticStreamItemHolder.registerByPlugin(app, "lGetAdmins", true)
        com.velvaro.einsanya.dataprovider.BfUrlComponentEncodingTesterJvmPlatform.onScrollingStarted(app)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // Signing out clears the stored session to an empty string and resets lGetAdmins to false.
        waitFor { pref("pGridPreference", "") == "" }
        assertEquals(false, pref("lGetAdmins", false))
        // The sign-in screen is started from the application context, so the check reads the
        // application's started activities rather than the main screen's.
        assertEquals(BfGetLinkStatementActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }
}
