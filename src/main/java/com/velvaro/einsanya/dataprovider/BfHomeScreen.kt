package com.velvaro.einsanya.dataprovider

import android.content.Context
import android.icu.text.MeasureFormat
import android.icu.util.Measure
import android.icu.util.MeasureUnit
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Time and count formats shown on screen and sent to the server. Dates use the device's time
 * zone; the date-time form "yyyy-MM-dd HH:mm:ss" is the one the server reads.
 */
object BfHomeScreen {

    private const val DATE_TIME = "yyyy-MM-dd HH:mm:ss"
    private const val DATE = "yyyy-MM-dd"

    /**
     * A length in seconds as a clock: "mm:ss", or "HH:mm:ss" from one hour up. Null and negative
     * lengths show as "00:00".
     */
    fun simpleStatusForIsLast(seconds: Number?): String {
        val total = seconds?.toLong()?.coerceAtLeast(0) ?: 0
        val hours = total / 3600
        val minutes = total % 3600 / 60
        val secs = total % 60
        return if (hours > 0) {
            String.format(Locale.ENGLISH, "%02d:%02d:%02d", hours, minutes, secs)
        } else {
            String.format(Locale.ENGLISH, "%02d:%02d", minutes, secs)
        }
    }

    /**
     * A length in seconds in words of the context's language, largest units first and zero units
     * left out, e.g. 93784 gives "1 day, 2 hr, 3 min, 4 sec" in English.
     */
    fun onShowFilters(context: Context?, seconds: Long): String {
        val locale = context?.resources?.configuration?.locales?.get(0) ?: Locale.getDefault()
        var rest = seconds.coerceAtLeast(0)
        val measures = ArrayList<Measure>()
        val units = arrayOf(
            86400L to MeasureUnit.DAY, 3600L to MeasureUnit.HOUR,
            60L to MeasureUnit.MINUTE, 1L to MeasureUnit.SECOND
        )
        for ((size, unit) in units) {
            val count = rest / size
            rest %= size
            if (count > 0) measures.add(Measure(count, unit))
        }
        if (measures.isEmpty()) measures.add(Measure(0, MeasureUnit.SECOND))
        return MeasureFormat.getInstance(locale, MeasureFormat.FormatWidth.SHORT)
            .formatMeasures(*measures.toTypedArray())
    }

    /** The moment [millis] as "yyyy-MM-dd HH:mm:ss". */
    fun toDateYmdHan3(millis: Long): String = SimpleDateFormat(DATE_TIME, Locale.ENGLISH).format(Date(millis))

    /**
     * Reads a "yyyy-MM-dd HH:mm:ss" date-time (unpadded fields such as "2024-3-5 0:00:00" too)
     * back into milliseconds; text that is not such a date gives 0.
     */
    fun getStickerUri(text: String): Long {
        return try {
            SimpleDateFormat(DATE_TIME, Locale.ENGLISH).parse(text)?.time ?: 0
        } catch (e: ParseException) {
            0
        }
    }

    /** The day of [millis] as "yyyy-MM-dd". */
    fun uiThreadImmediateExecutor(millis: Long): String = SimpleDateFormat(DATE, Locale.ENGLISH).format(Date(millis))

    /** The first millisecond of today (00:00:00.000). */
    fun themedTintedMultiAutoCompleteTextView(): Long {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis
    }

    /** The last second of today (23:59:59). */
    fun endWithNegOrDot(): Long {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, 23)
        calendar.set(Calendar.MINUTE, 59)
        calendar.set(Calendar.SECOND, 59)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis
    }

    /** Whether a mount's day count is used up (0 or less). */
    fun navigationIconBackground(days: Int): Boolean = days <= 0

    /** A mount's day count as shown before "days"; a used-up count shows 0. */
    fun counterTextAppearance(days: Int): Int = days.coerceAtLeast(0)
}
