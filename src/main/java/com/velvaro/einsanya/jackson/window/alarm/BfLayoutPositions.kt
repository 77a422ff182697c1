/*
 * A custom view that shows an icon and a counter and forwards clicks to a host activity. cachePath
 * stores the activity, and setMessageNotificationVibration stores the downloader and launch mode,
 * loads the gift icon and resets the counter. A click passes the launch mode, the gift id and the
 * constant 2 to the activity as strings. Counter updates are posted through the activity, so they
 * only appear after cachePath has been called.
 */
package com.velvaro.einsanya.jackson.window.alarm

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.ixteren.wang.common.impl.OnFastClickListener
import com.ixteren.wang.common.widget.BaseCustomView
import com.velvaro.einsanya.databinding.TekstityylienStrtabBinding
import com.velvaro.einsanya.dataprovider.useCachedMetadata
import com.velvaro.einsanya.ffmpeg.BfSegmentDownloader
import com.velvaro.einsanya.jackson.window.BfGroupMemberJoinedUpdateActivity

class BfLayoutPositions @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : BaseCustomView(context, attrs, defStyleAttr){

    private var binding: TekstityylienStrtabBinding? = null
    /**
     * These fields stay null until cachePath and setMessageNotificationVibration are called.
     */
    private var activity: BfGroupMemberJoinedUpdateActivity? = null
    private var downloader: BfSegmentDownloader? = null
    private var launchMode: Int? = null

    override fun initView(attrs: AttributeSet?) {
        val inflater = LayoutInflater.from(context)
        binding = TekstityylienStrtabBinding.inflate(inflater, this)


    }

    override fun initListener() {
        binding?.clickEvent?.setOnClickListener(object : OnFastClickListener(){
            override fun onClickView(v: View) {
                // A null launchMode or gift id turns into the text "null" through toString, rather
                // than being skipped.
                activity?.onTextEntryDialogDismissed(launchMode.toString(), downloader?.gift?.id.toString(), 2)
            }

        })
    }

    private fun setCounterText(num: Int) {
        binding?.titleText?.text = num.toString()
    }

    fun cachePath(activity: BfGroupMemberJoinedUpdateActivity) {
        this.activity = activity
    }

    fun setMessageNotificationVibration(downloader: BfSegmentDownloader, launchMode: Int?) {
        binding?.iconImage?.let { useCachedMetadata(it, downloader.gift?.icon) }
        this.downloader = downloader
        this.launchMode = launchMode

        // Shows total minus duration, here 10 - 0 = 10.
        checkDebugUnitTestAarMetadata(10, 0)
    }

    fun checkDebugUnitTestAarMetadata(total: Int, duration: Int) {
        val progress = total - duration

        // If no activity has been set, the safe call skips this and the counter text stays
        // unchanged.
        activity?.runOnUiThread{
            setCounterText(progress)
        }
    }
}
