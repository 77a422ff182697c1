/*
 * Shows a gift message in a chat bubble. initView inflates the layout and builds its binding by
 * hand, and setMessageNotificationVibration sets the bubble background from the send direction and
 * passes the gift image to useCachedMetadata on the image view. The binding stays null until
 * initView runs, so the setter does nothing before then.
 */
package com.velvaro.einsanya.playlist.heart

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.viewbinding.ViewBindings
import com.ixteren.wang.common.widget.BaseCustomView
import com.velvaro.einsanya.R
import com.velvaro.einsanya.databinding.DodavatiPoucoBinding
import com.velvaro.einsanya.dataprovider.useCachedMetadata
import com.velvaro.einsanya.playlist.GiftMessageContent
import io.rong.imlib.model.Message

/**
 * data msg view
 */
class BfReadOnlyProperty @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseCustomView(context, attrs, defStyleAttr) {

    private var binding: DodavatiPoucoBinding ?= null

    override fun initView(attrs: AttributeSet?) {
        val view = LayoutInflater.from(getContext()).inflate(R.layout.dodavati_pouco,this,false)
        addView(view)
        val layout = view as RelativeLayout
        // Bind the layout's views by hand, failing if the image view is missing
        val imageId = R.id.melderImgGiftLagringsutrymme
        val imageView = ViewBindings.findChildViewById<ImageView>(view, imageId)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(imageId))
        binding = DodavatiPoucoBinding(layout, layout, imageView)
    }

    fun setMessageNotificationVibration(vProcBox: Message){
        val isSender = vProcBox.messageDirection== Message.MessageDirection.SEND
        // The cast throws ClassCastException for a message whose content is not
        // GiftMessageContent.
        val da = vProcBox.content as GiftMessageContent
        // Sent messages get kuondoa_driven; received ones get fafafa_unterstriche.
        binding?.messageLayout?.setBackgroundResource(if (isSender) R.drawable.kuondoa_driven else R.drawable.fafafa_unterstriche)
        binding?.imageView?.useCachedMetadata(da.giftImage)
    }
}
