/*
 * Shows a call message inside a chat bubble. initView inflates the layout and builds its binding
 * by hand, then setMessageNotificationVibration picks the bubble background from the send
 * direction and fills the text from the call content. Until initView has run, the binding is null
 * and the setter's safe calls do nothing.
 */
package com.velvaro.einsanya.playlist.heart

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.ixteren.wang.common.widget.BaseCustomView
import com.velvaro.einsanya.R
import com.velvaro.einsanya.databinding.EnvicigiUnderretningstypeBinding
import com.velvaro.einsanya.dataprovider.BfHomeScreen
import com.velvaro.einsanya.playlist.CallMessageContent
import io.rong.imlib.model.Message

/**
 * data msg view
 */
class BfNavHostFragment @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseCustomView(context, attrs, defStyleAttr) {

    private var binding: EnvicigiUnderretningstypeBinding?= null

    override fun initView(attrs: AttributeSet?) {
        // Inflating without attaching and then calling addView lets the parent supply layout
        // params while adding the view only once.
        val view = LayoutInflater.from(getContext()).inflate(R.layout.envicigi_underretningstype,this,false)
        addView(view)
        // Bind the layout's views by hand, failing if the text view is missing
        val textId = R.id.crashTvCallTextHerrington
        val messageText = ViewBindings.findChildViewById<TextView>(view, textId)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(textId))
        val layout = view as LinearLayout
        binding = EnvicigiUnderretningstypeBinding(layout, messageText, layout)
    }

    fun setMessageNotificationVibration(vProcBox: Message){
        val isSender = vProcBox.messageDirection== Message.MessageDirection.SEND
        // Any message whose content is not CallMessageContent throws ClassCastException here.
        val da = vProcBox.content as CallMessageContent

        binding?.messageLayout?.setBackgroundResource(if (isSender) R.drawable.kuondoa_driven else R.drawable.fafafa_unterstriche)
        // The check compares string forms. For any callType other than "1", only the direction
        // background is set and the text is left as it was.
        if (da.callType.toString()=="1") {
            if (da.callState.toString()=="1") {
                // Text and background change only when both flags are "1"; otherwise the text
                // comes from callTime.
                binding?.messageText?.setText(R.string.xChangeHandler)
                // Example: a sent call with both flags "1" ends on kontrollo_prozirnoj, while a
                // received one keeps fafafa_unterstriche.
                binding?.messageLayout?.setBackgroundResource(if (isSender) R.drawable.kontrollo_prozirnoj else R.drawable.fafafa_unterstriche)
            }else binding?.messageText?.text = BfHomeScreen.simpleStatusForIsLast(da.callTime?.toLong())
        }

    }
}
