/*
 * Shows a text-only message bubble whose wording depends only on whether the message was sent or
 * received. initView inflates the layout and builds its binding by hand; until it runs, the
 * binding is null and the setter does nothing.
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
import com.velvaro.einsanya.databinding.KinnitatiMirecycleBinding
import io.rong.imlib.model.Message

/**
 * data msg view
 */
class BfResChunkHeader @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseCustomView(context, attrs, defStyleAttr) {

    private var binding: KinnitatiMirecycleBinding?= null

    override fun initView(attrs: AttributeSet?) {
        val view = LayoutInflater.from(getContext()).inflate(R.layout.kinnitati_mirecycle,this,false)
        addView(view)
        // Bind the layout's views by hand, failing if the text view is missing
        val textId = R.id.carrigadoreTvTextOsigurao
        val titleText = ViewBindings.findChildViewById<TextView>(view, textId)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(textId))
        binding = KinnitatiMirecycleBinding(view as LinearLayout, titleText)
    }

    /**
     * Reads only the message direction and leaves the bubble background as the layout defines it,
     * unlike the call and gift views.
     */
    fun setMessageNotificationVibration( data: Message){
        val isSender = data.messageDirection== Message.MessageDirection.SEND
        // Sent messages show oTintedPlaceholder; received ones show qSelectedEditors.
        binding?.titleText?.setText(context.getString(if (isSender) R.string.oTintedPlaceholder else R.string.qSelectedEditors))

    }
}
