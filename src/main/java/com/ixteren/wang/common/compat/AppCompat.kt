package com.ixteren.wang.common.compat

import android.app.Activity
import android.content.Context
import android.content.Intent

object AppCompat {
    /**
     * 启动一个或多个 Activity; the last intent ends up on top. A null context or no intents does
     * nothing.
     */
    fun startActivities(context: Context?, vararg intents: Intent) {
        if (context == null || intents.isEmpty()) return
        // Outside an activity (application or service context) the first activity has to start
        // in a new task, or the system refuses the call.
        if (context !is Activity) {
            intents[0].addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        if (intents.size == 1) {
            context.startActivity(intents[0])
        } else {
            context.startActivities(arrayOf(*intents))
        }
    }

    /**
     * Same as the vararg form, for callers that already hold the intents in an array.
     */
    @JvmName("startActivitiesArray")
    fun startActivities(context: Context?, intents: Array<Intent>) {
        startActivities(context, *intents)
    }
}
