package util

import android.content.Context
import android.text.format.DateUtils
import java.util.Date
import android.text.format.DateFormat as AndroidDateFormat
import java.text.DateFormat as JavaDateFormat

/** Day and time labels of chat messages, in the user's locale and clock setting. */
object CheckUtil {

    /**
     * Label of a message sent at [time] (milliseconds): the time of day when sent today,
     * "Yesterday" for the day before, otherwise the date. [withTime] appends the time of day to
     * "Yesterday" and to the date.
     */
    fun formatMessageTime(time: Long, withTime: Boolean, context: Context?): String {
        val date = Date(time)
        val clock = timeFormat(context).format(date)
        val now = System.currentTimeMillis()
        val day = when {
            DateUtils.isToday(time) -> return clock
            DateUtils.isToday(time + DateUtils.DAY_IN_MILLIS) ->
                DateUtils.getRelativeTimeSpanString(time, now, DateUtils.DAY_IN_MILLIS).toString()
            else -> dayOf(context, date)
        }
        return if (withTime) "$day $clock" else day
    }

    /** The calendar day of [date] as the user's date format writes it; equal for the same day. */
    fun dayOf(context: Context?, date: Date): String {
        val format = if (context != null) {
            AndroidDateFormat.getDateFormat(context)
        } else {
            JavaDateFormat.getDateInstance(JavaDateFormat.SHORT)
        }
        return format.format(date)
    }

    private fun timeFormat(context: Context?): JavaDateFormat =
        if (context != null) {
            AndroidDateFormat.getTimeFormat(context)
        } else {
            JavaDateFormat.getTimeInstance(JavaDateFormat.SHORT)
        }
}
