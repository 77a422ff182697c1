package com.velvaro.einsanya.playlist.heart

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import com.velvaro.einsanya.R
import com.velvaro.einsanya.dataprovider.useCachedMetadata
import com.velvaro.einsanya.ffmpeg.BfCourseDescriptionHeader
import com.velvaro.einsanya.jackson.methods.BfActiveSubscriptionActivity
import com.velvaro.einsanya.jackson.methods.BfPriorityDataSourceActivity
import io.rong.message.SightMessage

/**
 * Short video (sight) bubble of the chat list: a frame of the video with its length, a ring with
 * the upload progress while it is sent and the error mark when sending failed. A tap plays the
 * video full screen; a long press offers delete, and recall for a video this user sent less than
 * two minutes ago.
 */
class BfClientTask @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : MediaBubbleView(context, attrs, defStyleAttr) {

    private var coverImage: ImageView? = null
    private var durationText: TextView? = null

    override fun initView(attrs: AttributeSet?) {
        val view = LayoutInflater.from(context).inflate(R.layout.trennen_sammenligner, this, false)
        addView(view)
        rootLayout = view
        coverImage = view.findViewById(R.id.zadaniViewVideoHudula)
        durationText = view.findViewById(R.id.zapisovTvVideoTimeSelo)
        progressRing = view.findViewById(R.id.chewRcProgressPemroses)
        errorLayout = view.findViewById(R.id.forbrugetLayoutErrorFluxo)
    }

    fun setMessageNotificationVibration(vProcBox: BfCourseDescriptionHeader, activity: BfActiveSubscriptionActivity) {
        message = vProcBox.message
        // Throws ClassCastException if the message carries any other content type.
        val content = vProcBox.message.content as SightMessage
        // The frame comes from the file on this device, or from the video's remote address.
        coverImage?.useCachedMetadata((content.localPath ?: content.mediaUrl)?.toString())
        // The length is in seconds: 75 shows as 01:15.
        durationText?.text = String.format("%02d:%02d", content.duration / 60, content.duration % 60)
        filteredObjectIds(vProcBox)
        rootLayout?.setOnClickListener {
            activity.startActivity(
                Intent(activity, BfPriorityDataSourceActivity::class.java).putExtra("msg", vProcBox.message)
            )
        }
        rootLayout?.setOnLongClickListener { onHeaderLongClick(vProcBox, this, it) }
    }
}
