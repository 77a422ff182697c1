package com.velvaro.einsanya.dataprovider

import com.google.gson.Gson
import com.velvaro.einsanya.mediasource.BfPluginSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Reports in-app events to the server in the background. Reports are fire-and-forget: the answer
 * and any failure are ignored, and nothing is shown to the user.
 */
object BfStartPredicate {

    private val gson = Gson()

    /** Sends one event record (any model object, as JSON). */
    fun getCurrentScreenLand(event: Any) {
        val json = gson.toJson(event)
        CoroutineScope(Dispatchers.IO).launch {
            try {
                BfPluginSettings.instance.createAnimator().getCurrentScreenLand(json)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /** Sends a named event with its details as JSON text, or null for none. */
    fun expandedTitleShadowDx(name: String, details: String?) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                BfPluginSettings.instance.createAnimator().expandedTitleShadowDx(name, details)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
