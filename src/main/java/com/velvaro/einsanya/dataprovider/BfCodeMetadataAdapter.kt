package com.velvaro.einsanya.dataprovider

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens a banner link outside the app.
 */
object BfCodeMetadataAdapter {

    /** Opens [url] in the browser; an empty url does nothing. */
    fun shortWatchingCount(url: String?, context: Context) {
        if (url.isNullOrEmpty()) return
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        // A context that is not an activity needs a new task to start one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
