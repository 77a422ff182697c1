package com.velvaro.einsanya.playlist.heart

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import com.velvaro.einsanya.R
import com.velvaro.einsanya.dataprovider.useCachedMetadata
import com.velvaro.einsanya.ffmpeg.BfCourseDescriptionHeader
import com.velvaro.einsanya.jackson.BfApprovingTrustManagerActivity
import com.velvaro.einsanya.jackson.methods.BfActiveSubscriptionActivity
import io.rong.message.ImageMessage

/**
 * Image bubble of the chat list: the picture, a ring with the upload progress while it is sent and
 * the error mark when sending failed. A tap opens the picture full screen; a long press offers
 * delete, and recall for a picture this user sent less than two minutes ago.
 */
class BfUnitBitmapDecoder @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : MediaBubbleView(context, attrs, defStyleAttr) {

    private var imageView: ImageView? = null

    override fun initView(attrs: AttributeSet?) {
        val view = LayoutInflater.from(context).inflate(R.layout.toska_dune, this, false)
        addView(view)
        rootLayout = view
        imageView = view.findViewById(R.id.zadaniBigPictureCell)
        progressRing = view.findViewById(R.id.chewRcProgressPemroses)
        errorLayout = view.findViewById(R.id.forbrugetLayoutErrorFluxo)
    }

    fun setMessageNotificationVibration(vProcBox: BfCourseDescriptionHeader, activity: BfActiveSubscriptionActivity) {
        message = vProcBox.message
        // Throws ClassCastException if the message carries any other content type.
        val content = vProcBox.message.content as ImageMessage
        // A picture that is on this device shows from its file, any other from its remote address.
        imageView?.useCachedMetadata((content.localPath ?: content.remoteUri)?.toString())
        filteredObjectIds(vProcBox)
        rootLayout?.setOnClickListener {
            activity.startActivity(
                Intent(activity, BfApprovingTrustManagerActivity::class.java)
                    .putExtra("msg", vProcBox.message)
                    .putExtra("position", 0)
            )
        }
        rootLayout?.setOnLongClickListener { onHeaderLongClick(vProcBox, this, it) }
    }
}
