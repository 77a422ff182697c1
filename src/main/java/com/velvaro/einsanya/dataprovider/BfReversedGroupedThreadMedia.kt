/*
 * Holds a process-wide Context and Application set by setup; the four getters below all return
 * that same context and are null until setup runs.
 */
package com.velvaro.einsanya.dataprovider

import android.app.Application
import android.content.Context

object BfReversedGroupedThreadMedia {

    var context: Context? = null
    var application: Application? = null
    val qMenyalin get() = context
    val yDialerFilter get() = context
    val dialerContext get() = context
    val appContext get() = context

    fun setup(context: Context?, application: Application?) {
        this.context = context
        this.application = application
    }
}
