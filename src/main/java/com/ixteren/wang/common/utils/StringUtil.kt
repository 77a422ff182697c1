package com.ixteren.wang.common.utils

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

object StringUtil {
    /**
     * 一段文字: text in the colour given as "#RRGGBB" (or "#AARRGGBB"), with an optional click
     * listener. underline only applies to a part that has a listener.
     */
    class TextString @JvmOverloads constructor(
        var text: String?,
        var color: String,
        var listener: View.OnClickListener? = null,
        var isUnderline: Boolean = false,
    )

    /**
     * 将多段文字拼接成一个带颜色、可点击的 SpannableStringBuilder. Null parts and null texts are
     * skipped. The TextView needs LinkMovementMethod for the clickable parts to get taps.
     */
    fun getString2Value(context: Context?, list: List<TextString?>): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        for (part in list) {
            val text = part?.text ?: continue
            if (text.isEmpty()) continue
            val start = builder.length
            builder.append(text)
            val end = builder.length
            val color = Color.parseColor(part.color)
            val listener = part.listener
            if (listener != null) {
                val underline = part.isUnderline
                builder.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        listener.onClick(widget)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = color
                        ds.isUnderlineText = underline
                    }
                }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            } else {
                builder.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return builder
    }
}
