/*
 * Shows a gift icon from a downloader, a remaining count and a clickable area that reports back to
 * a BfOnTouchActivity. Call cachePath first: until an activity is stored, count updates do nothing
 * and clicks report nothing. setMessageNotificationVibration then stores the downloader and launch
 * mode, loads the icon and resets the count, and a click sends the stored values to the activity.
 */
package com.velvaro.einsanya.jackson.progressindicator.uiautomator

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.ixteren.wang.common.impl.OnFastClickListener
import com.ixteren.wang.common.widget.BaseCustomView
import com.velvaro.einsanya.databinding.TekstityylienStrtabBinding
import com.velvaro.einsanya.dataprovider.useCachedMetadata
import com.velvaro.einsanya.ffmpeg.BfSegmentDownloader
import com.velvaro.einsanya.jackson.progressindicator.BfOnTouchActivity
import kotlin.jvm.internal.Ref

class BfMediaAnimations @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseCustomView(context, attrs, defStyleAttr) {
    private var binding: TekstityylienStrtabBinding? = null
    private var downloader: BfSegmentDownloader? = null
    private var activity: BfOnTouchActivity? = null
    private var launchMode: Int? = null

    fun cachePath(activity: BfOnTouchActivity) {
        this.activity = activity
    }

    /**
     * Shows how many are left, total minus count: checkDebugUnitTestAarMetadata(10, 3) shows "7". The text is set on
     * the UI thread, so nothing changes until cachePath has been called.
     */
    fun checkDebugUnitTestAarMetadata(total: Int, count: Int) {
        val intRef = Ref.IntRef()
        intRef.element = total - count
        this.activity?.runOnUiThread {
            binding?.titleText?.text = intRef.element.toString()
        }
    }

    override fun initListener() {
        binding?.clickEvent?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(view: View) {
                // String templates turn a null launch mode, downloader or gift id into the text
                // "null"; the last argument is always 2.
                activity?.onTextEntryDialogDismissed("${this@BfMediaAnimations.launchMode}", "${this@BfMediaAnimations.downloader?.gift?.id}", 2)
            }
        })
    }

    override fun initView(attrs: AttributeSet?) {

        // Passing this as the parent inflates the layout straight into this view.
        binding = TekstityylienStrtabBinding.inflate(LayoutInflater.from(context), this)

    }

    fun setMessageNotificationVibration(
        downloader: BfSegmentDownloader, launchMode: Int?
    ) {
        if (binding?.iconImage != null) {
            binding?.iconImage?.useCachedMetadata(downloader.gift?.icon, 0)
        }
        this.downloader = downloader
        this.launchMode = launchMode
        // Resets the shown count to 10 minus 0, so the title reads "10".
        checkDebugUnitTestAarMetadata(10, 0)
    }
}
