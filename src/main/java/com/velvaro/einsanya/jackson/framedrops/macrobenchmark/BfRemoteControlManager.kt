/*
 * Shows a tip view until the user taps it, and remembers the tap in a stored flag under the key
 * "iBinarySearch". initView inflates the layout and checks its two required text views.
 * initListener makes a tap on the root save true under that key and hide the view.
 * setMessageNotificationVibration then decides visibility on each room update: some rooms hide the
 * tip outright, and for the rest the stored flag, read with a default of false, keeps the tip
 * shown until the first tap.
 */
package com.velvaro.einsanya.jackson.framedrops.macrobenchmark

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.ixteren.wang.common.impl.OnFastClickListener
import com.ixteren.wang.common.widget.BaseCustomView
import com.velvaro.einsanya.R
import com.velvaro.einsanya.databinding.FilernaFitBinding
import com.velvaro.einsanya.dataprovider.BfLocalStatisticStreamItemHolder
import com.velvaro.einsanya.ffmpeg.BfContactsBucket

class BfRemoteControlManager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BaseCustomView(context, attrs, defStyleAttr) {
    private var tipDismissed: Boolean? = null
    private var roomData: BfContactsBucket? = null
    private var binding: FilernaFitBinding ?= null
    override fun initView(attrs: AttributeSet?) {
        val rootView: View = LayoutInflater.from(context).inflate(
            R.layout.filerna_fit,
            this,
            false
        )
        addView(rootView)
        // 逐个检查布局中必需的控件，缺少时抛出异常
        var viewId = R.id.erandidTvTagInfoScansioni
        if (ViewBindings.findChildViewById<TextView>(rootView, viewId) != null) {
            viewId = R.id.silangTvIknowOmeteu
            if (ViewBindings.findChildViewById<TextView>(rootView, viewId) != null) {
                binding = FilernaFitBinding(rootView as RelativeLayout)
                return
            }
        }
        val resourceName = rootView.resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
    override fun initListener() {
        binding?.run {
            root.setOnClickListener(object : OnFastClickListener() {
                override fun onClickView(v: View) {
                    BfLocalStatisticStreamItemHolder.registerByPlugin(context, "iBinarySearch", true)
                    hide()
                }
            })
        }
    }
    /**
     * 接收设置礼物连击测数据
     * @param roomData 送礼实体类
     */
    fun setMessageNotificationVibration(roomData: BfContactsBucket?) {
        // The data is stored even when null; a null roomData or a null user leaves the current
        // visibility unchanged.
        this.roomData = roomData
        //判断非空
        if (roomData != null) {
            val user = roomData.flouncey?.plumbaginaceous
            if (user != null) {
                val uid = user.tanghan
                val automation = roomData.flouncey?.atheism == true
                // Example: atheism true with tanghan 12 hides the tip, while atheism true with
                // tanghan 0 falls through to the stored flag.
                if (automation && uid > 0) {
                    hide()
                } else {
                    // The cast requires the stored value to be a Boolean, so any other stored type
                    // throws ClassCastException.
                    tipDismissed = BfLocalStatisticStreamItemHolder.getMemberIds(
                        context,
                        "iBinarySearch",
                        false
                    ) as Boolean
                    if (!tipDismissed!!) {
                        show()
                    } else {
                        hide()
                    }
                }
            }
        }
    }
}
