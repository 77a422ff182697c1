/*
 * Shows a recharge offer screen with a repeating countdown. initBindingView inflates the layout
 * and binds each required view by hand. initView loads the offer through loadCity on the main
 * dispatcher. When the lookup reports STATE_SUCCESS, setMessageNotificationVibration fills in the
 * coin count and prices, stores the offer in info and starts a timer whose ticks go through
 * formatTime into the hour, minute and second views. Every view write goes through the nullable
 * binding b and is skipped while b is null. The recharge button passes the stored offer to
 * BfSvrImplementation and closes the screen on payment success, while the root layout and close
 * icon close it directly.
 */
package com.velvaro.einsanya.jackson

import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.ixteren.wang.common.impl.OnFastClickListener
import com.velvaro.einsanya.R
import com.velvaro.einsanya.Students.BfSvrImplementation
import com.velvaro.einsanya.assets.BfTranslatedComponentsActivity
import com.velvaro.einsanya.databinding.StreamsMesazhiBinding
import com.velvaro.einsanya.dataprovider.BfAffineTransform
import com.velvaro.einsanya.dataprovider.BfLongClickEvent
import com.velvaro.einsanya.ffmpeg.BfUnsupportedSchemeException
import com.velvaro.einsanya.mediasource.BfAdapterContactCity
import com.velvaro.einsanya.mediasource.BfAppWidgetAction
import com.velvaro.einsanya.mediasource.BfSqliteDatabaseTestHelper
import com.velvaro.einsanya.support.BfForceBuild
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BfProjectDataActivity : BfTranslatedComponentsActivity() {
    /**
     * Set by loadCity only on a successful lookup; while it is null the recharge button does
     * nothing.
     */
    internal var info: BfUnsupportedSchemeException? = null
    /**
     * Created only once an offer loads, so it is null before that and onDestroy checks it.
     */
    private var timer: BfAffineTransform? = null
    override fun initListener() {
        b?.sagovornikaTvRechargeNowIzpostavi?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(view: View) {
                // tanghan is force-unwrapped, so an offer without it throws on tap.
                if (info != null) {
                    BfSvrImplementation.getInstance()?.baseElapsedMs(info?.tanghan!!, false,
                        object : BfSvrImplementation.OnPayListener {
                            override fun onPayEnd() {

                            }

                            override fun onPayStart() {

                            }

                            // Only a successful payment closes the screen; the start and end
                            // callbacks do nothing.
                            override fun onPaySuccess() {
                                finish()
                            }
                        })
                }
            }
        })

        // Tapping the root layout dismisses the screen the same way the close icon does.
        b?.layoutRoot?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(view: View) {
                finish()
            }
        })

        b?.hakikishoImgCloseGonbidatuek?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(view: View) {
                finish()
            }
        })
    }

    override fun initView() {
        // Only the entry with id "1" is ever loaded.
        loadCity("1")
    }

    override fun initBindingView() {
        // Applied before inflating so the inflated views pick up the style's attributes.
        theme.applyStyle(R.style.RechargeStyle, true)
        val rootView = layoutInflater.inflate(R.layout.streams_mesazhi, null, false)
        // id of the view being looked up, reported if it is missing
        var id = R.id.advancedTvCoinAddZoekveld
        // Each lookup records its id first. On the first missing view, return@run leaves the
        // block, and the exception below names that id. If all views are found, the binding is
        // built and the non-local return skips the throw.
        run {
            if (ViewBindings.findChildViewById<TextView>(rootView, id) == null) return@run
            id = R.id.arxiusImgCoinLangelio
            if (ViewBindings.findChildViewById<BfLongClickEvent>(rootView, id) == null) return@run
            id = R.id.ascendingImgBtnSkanningar
            if (ViewBindings.findChildViewById<BfLongClickEvent>(rootView, id) == null) return@run
            id = R.id.desblocaranTvHourYerleri
            val tvHour = ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@run
            id = R.id.disabilitataImgTimeZyskiem
            if (ViewBindings.findChildViewById<BfLongClickEvent>(rootView, id) == null) return@run
            id = R.id.hakikishoImgCloseGonbidatuek
            val imgClose = ViewBindings.findChildViewById<BfLongClickEvent>(rootView, id) ?: return@run
            id = R.id.kallasTvOriginalPriceTarkkoja
            val tvOriginalPrice = ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@run
            id = R.id.lapsetTvCoinNumberDurdurmaya
            val tvCoinNumber = ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@run
            // The same ConstraintLayout is passed twice to the binding, as its root and as the
            // layoutRoot field.
            val layoutRoot = rootView as ConstraintLayout
            id = R.id.minuuttiaTvSecondsFarbverlaufs
            val tvSeconds = ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@run
            id = R.id.netzfehlersTvNotPricePoption
            val tvPrice = ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@run
            id = R.id.sagovornikaTvRechargeNowIzpostavi
            val layoutRechargeNow = ViewBindings.findChildViewById<LinearLayout>(rootView, id) ?: return@run
            id = R.id.terminationTvMinutesNav
            val tvMinutes = ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@run
            b = StreamsMesazhiBinding(layoutRoot, tvHour, imgClose, tvOriginalPrice, tvCoinNumber,
                layoutRoot, tvSeconds, tvPrice, layoutRechargeNow, tvMinutes)
            setContentView(layoutRoot)
            return
        }
        throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun eventNotifyMsg(event: BfForceBuild) {
        // Events with this id are matched on the main thread, but no action is taken.
        if (event.id == "xVideoTracks") {

        }
    }

    override fun finish() {
        // Zero animation resources remove the exit transition; onCreate does the same for the
        // entry.
        overridePendingTransition(0, 0)
        super.finish()
    }

    private var b: StreamsMesazhiBinding? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        overridePendingTransition(0, 0)
        super.onCreate(savedInstanceState)
    }

    /**
     * Ten minutes, used until the offer's kg value replaces both counters.
     */
    private var totalSeconds: Long = 10 * 60
    private var remainingSeconds: Long = 10 * 60


    //格式化时间，转换成 00:00 格式
    fun formatTime(seconds: Long?): String {
        var str = ""
        // Null or negative input returns "00:00" without touching the views, so they keep their
        // last values.
        if (seconds == null || seconds < 0) {
            return "00:00"
        }
        // Trace for 125 seconds: hour is 0, so the view shows "00". The minute is 125 % 3600 / 60
        // = 2, shown as "02", and the second is 5, shown as "05". The returned string is "02:05".
        val hour = seconds / 3600
        if (hour > 0) {
            if (hour < 10) {
                b?.desblocaranTvHourYerleri?.text = "0" + hour
            } else {
                b?.desblocaranTvHourYerleri?.text = hour.toString()
            }
        } else {
            b?.desblocaranTvHourYerleri?.text = "00"
        }

        // Hours prefix the returned string only when nonzero, and no separator is added before the
        // minutes.
        if (hour > 0) {
            str += if (hour > 0) {
                if (hour < 10) "0" + hour else hour.toString()
            } else {
                ""
            }
        }
        val min = seconds % 3600 / 60
        if (min < 10) {
            b?.terminationTvMinutesNav?.text = "0$min"
        } else {
            b?.terminationTvMinutesNav?.text = min.toString()
        }
        str += (if (min < 10) "0$min" else min.toString()) + ":"
        val second = seconds % 60
        if (second < 10) {
            b?.minuuttiaTvSecondsFarbverlaufs?.text = "0$second"
        } else {
            b?.minuuttiaTvSecondsFarbverlaufs?.text = second.toString()
        }
        str += if (second < 10) "0$second" else second.toString()
        return str
    }

    private fun createTimer() {
        val onTimerChange: BfAffineTransform.OnTimerChangeListener =
            object : BfAffineTransform.OnTimerChangeListener {
                override fun doChange() {
                    // Each callback counts as one second.
                    remainingSeconds -= 1
                    // At zero the count resets to totalSeconds and isInvalidState is called on the
                    // timer; formatTime below then shows the reset value.
                    if (remainingSeconds <= 0) {
                        remainingSeconds = totalSeconds
                        //从新开始
                        if (timer != null) {
                            timer!!.isInvalidState()
                        }
                    }
                    formatTime(remainingSeconds)
                }
            }
        // The timer is built here with 0, 1000 and the callback above, and it is started
        // separately by presentTitleAndSubtitle.
        timer = BfAffineTransform(0, 1000, onTimerChange)
    }

    private fun loadCity(id: String) {
        // This runs on the main dispatcher, so the view updates inside need no thread switch.
        lifecycleScope.launch(Dispatchers.Main) {
            val instance = BfSqliteDatabaseTestHelper.instance
            if (instance == null) {
                return@launch
            }
            // The cast is unchecked, and iconIsSet(id) selects which entry is read.
            val city = instance.getDbValue { animator -> animator.iconIsSet(id) } as BfAdapterContactCity<BfUnsupportedSchemeException?>?
            if (city != null) {
                // Only STATE_SUCCESS fills the screen, and hua must then be non-null. For any
                // other state the views keep their layout defaults.
                if (city.bubbleheaded == BfAppWidgetAction.STATE_SUCCESS) {
                    val hua = city.hua!!
                    setMessageNotificationVibration(hua)
                    info = hua
                }
                when (city.bubbleheaded) {
                    0 -> {
                    }
                    1 -> {
                    }
                    2 -> {
                    }
                }
            }
        }
    }
    internal fun setMessageNotificationVibration(data: BfUnsupportedSchemeException?) {
        b?.lapsetTvCoinNumberDurdurmaya?.text = data?.ambulant.toString()
        // Both prices get the tInitialIndex string as a prefix and two decimals in English locale,
        // so 4.5 becomes 4.50.
        b?.kallasTvOriginalPriceTarkkoja?.text = getString(R.string.tInitialIndex) + String.format(Locale.ENGLISH, "%.02f", data?.benedictus)
        b?.netzfehlersTvNotPricePoption?.text = getString(R.string.tInitialIndex) + String.format(Locale.ENGLISH, "%.02f", data?.ungenerosity)
        // Assigning flags replaces every paint flag, which clears anti-aliasing, so the next line
        // turns it back on.
        b?.kallasTvOriginalPriceTarkkoja?.paint?.flags = Paint.STRIKE_THRU_TEXT_FLAG
        b?.kallasTvOriginalPriceTarkkoja?.paint?.isAntiAlias = true
        // kg is required, and a null value throws. It sets both counters so the countdown starts
        // full.
        totalSeconds = data?.kg?.toLong()!!
        remainingSeconds = totalSeconds
        createTimer()
        // The timer must exist before this start call, which is why createTimer runs first.
        timer!!.presentTitleAndSubtitle()
    }



    override fun onDestroy() {
        super.onDestroy()
        // Makes the same isInvalidState call the countdown uses when it wraps, but only if a timer
        // was created.
        if (timer != null) timer!!.isInvalidState()
    }
}
