/*
 * Walks the app from its launcher screen under Robolectric, with the server on port 18080 running
 * for the whole walk. Each screen is given time to start the next one, and the walk stops at the
 * first screen that starts nothing. The server is stopped in a finally block, so it goes down even
 * when a screen fails to build.
 */
package com.velvaro.einsanya

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.AppServer

/**
 * The start command (README): starts the replacement server and the app from its launcher, follows
 * the screens it opens, prints what the last one shows and, under native graphics, writes it to
 * target/screens/app.png. Not a test: run it with `mvn -B test -Dtest=RunApp`.
 */
@RunWith(RobolectricTestRunner::class)
class RunApp {

    @Test
    fun run() {
        val server = AppServer.start(18080)
        try {
            var activity: Activity = Robolectric.buildActivity(BfFlutterWindowActivity::class.java).setup().get()
            while (true) {
                // Fifty rounds of idling the main looper and sleeping 20 ms add up to about one
                // second for the network threads to answer. A screen that starts its successor
                // later than that ends the walk.
                repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
                val next = shadowOf(activity).nextStartedActivity ?: break
                // The next screen is built from the started intent itself, so its extras reach it.
                // The intent needs an explicit component, or the !! throws.
                activity = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
            }
            println("Screen reached: " + activity.javaClass.name)
            texts(activity.window.decorView).forEach { println("  " + it) }
            if (System.getProperty("robolectric.graphicsMode") == "NATIVE") {
                val root = activity.window.decorView
                // createBitmap rejects a zero width or height, so this relies on the decor view
                // having been laid out.
                val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
                root.draw(Canvas(bitmap))
                // The path is relative to the working directory, and mkdirs creates target/screens
                // when it is missing.
                val png = File("target/screens/app.png").apply { parentFile.mkdirs() }
                png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                println("Screenshot: " + png.absolutePath)
            }
        } finally {
            server.stop()
        }
    }

    /**
     * Works depth-first in child order. A view that is INVISIBLE or GONE hides its whole subtree,
     * a TextView adds its text only when it is not blank, and other leaf views add nothing.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
