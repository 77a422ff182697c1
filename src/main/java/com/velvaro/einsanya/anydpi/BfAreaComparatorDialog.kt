/*
 * Shows a centred dialog with five tappable star views and a text button, and reports the choice
 * through OnCloseListener. onCreate inflates permessage_lose, checks each child view, builds the
 * binding and sizes the window, then getCenterBox logs an opening event and attaches the click
 * handlers. Tapping star N sets stars 1 to N to fagas_realtek_llindar.png and the rest to
 * zzdeps_lisensya.png, logs a result code, and after 500 ms calls closeListener with confirm true
 * for four or five stars and false otherwise. The text button calls it at once with false. The
 * dialog never dismisses itself; closing is left to the listener.
 */
package com.velvaro.einsanya.anydpi

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.ixteren.wang.common.impl.OnFastClickListener
import com.ixteren.wang.common.utils.MetricsUtils
import com.velvaro.einsanya.R
import com.velvaro.einsanya.databinding.PermessageLoseBinding
import com.velvaro.einsanya.dataprovider.BfLocalStatisticStreamItemHolder
import com.velvaro.einsanya.dataprovider.BfLongClickEvent
import com.velvaro.einsanya.dataprovider.BfStartPredicate
import com.velvaro.einsanya.ffmpeg.BfFutureTask
import java.util.Timer
import java.util.TimerTask

class BfAreaComparatorDialog : Dialog, View.OnClickListener {
    /**
     * Null until onCreate has found every child view and built it; getCenterBox runs only after
     * that, so its safe calls find it set.
     */
    private var binding: com.velvaro.einsanya.databinding.PermessageLoseBinding? = null
    /**
     * Set to this in onCreate before the handlers are attached, so every listener call receives
     * this dialog.
     */
    var dialog: Dialog? = null

    interface OnCloseListener {
        /**
         * confirm is true only after a tap on star 4 or 5; the text button and stars 1 to 3 pass
         * false. Star taps reach it from a Timer thread, the text button from the click itself.
         */
        fun onClick(dialog: Dialog?, confirm: Boolean)
    }

    /**
     * Read when each callback fires, so it can be replaced after creation; if it is null, taps
     * still change images and log events but nothing else happens.
     */
    var closeListener: OnCloseListener? = null

    /**
     * Used instead of getContext() to inflate the layout and to compute the window width.
     */
    private var ownerContext: Context

    /**
     * Leaves closeListener null and uses the default theme; closeListener must be set afterwards
     * for taps to reach a listener.
     */
    constructor(context: Context) : super(context) {
        ownerContext = context
    }

    /**
     * Applies themeResId and stores the listener at construction.
     */
    constructor(
        context: Context, themeResId: Int,
        listener: OnCloseListener?
    ) : super(context, themeResId) {
        ownerContext = context
        closeListener = listener
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent, so the root's layout params are not applied; the window size is
        // set explicitly further down.
        val view = LayoutInflater.from(ownerContext).inflate(
            R.layout.permessage_lose,
            null, false
        )
        // Every child view is required; the id of the first missing one is reported
        var missingId = R.id.aeglaneImgStart5Desain
        val imgStart5 = ViewBindings.findChildViewById<BfLongClickEvent>(view, missingId)
        if (imgStart5 != null) {
            missingId = R.id.daggersImgStart2Praeguse
            val imgStart2 = ViewBindings.findChildViewById<BfLongClickEvent>(view, missingId)
            if (imgStart2 != null) {
                missingId = R.id.jpyTvContentGravilovic
                if (ViewBindings.findChildViewById<TextView>(view, missingId) != null) {
                    missingId = R.id.mahdollisimmanImgStart3Seno
                    val imgStart3 = ViewBindings.findChildViewById<BfLongClickEvent>(view, missingId)
                    if (imgStart3 != null) {
                        missingId = R.id.oletuskieliImgStart1Multisound
                        val imgStart1 = ViewBindings.findChildViewById<BfLongClickEvent>(view, missingId)
                        if (imgStart1 != null) {
                            missingId = R.id.overgezetTvNextTimeCijelo
                            val tvNextTime = ViewBindings.findChildViewById<TextView>(view, missingId)
                            if (tvNextTime != null) {
                                missingId = R.id.sconImgStart4Tagastamine
                                val imgStart4 = ViewBindings.findChildViewById<BfLongClickEvent>(view, missingId)
                                if (imgStart4 != null) {
                                    // Reached only when all six child views were found; the root
                                    // is cast to RelativeLayout, so a layout with another root
                                    // type throws ClassCastException here.
                                    binding = com.velvaro.einsanya.databinding.PermessageLoseBinding(
                                        view as RelativeLayout,
                                        imgStart5,
                                        imgStart2,
                                        imgStart3,
                                        imgStart1,
                                        tvNextTime,
                                        imgStart4
                                    )
                                    if (binding != null) {
                                        setContentView(binding!!.getRoot())
                                    }
                                    // The window attributes are read, edited and assigned back so
                                    // the new width, height and centre gravity take effect; the
                                    // width comes from MetricsUtils.getWidth with 74f.
                                    val window = window
                                    val lp: WindowManager.LayoutParams = window!!.attributes
                                    lp.width = MetricsUtils.getWidth(ownerContext, 74f)
                                    // 设置布局高度包裹内容
                                    lp.height = -2
                                    lp.gravity = Gravity.CENTER
                                    window!!.attributes = lp
                                    // Only outside touches are ignored; the dialog stays
                                    // cancelable, so the back key can still cancel it unless the
                                    // caller calls setCancelable(false).
                                    setCanceledOnTouchOutside(false)
                                    dialog = this
                                    // Handlers are attached only after binding and dialog are set,
                                    // which the listeners rely on.
                                    this.getCenterBox()
                                    return
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup fails; missingId then holds the id just tried, e.g. if
        // jpyTvContentGravilovic is absent the message names that resource.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    private fun getCenterBox() {
        // Logs the dialog being shown with result_code 30; the taps below log 33 for the text
        // button, 32 for stars 1 to 3 and 31 for stars 4 and 5, all on page 202 with action 4101.
        BfStartPredicate.getCurrentScreenLand(
            BfFutureTask(
                page = 202,
                action_code = 4101,
                result_code = 30
            )
        )
        // Called with the key "pTypeTokens" and true each time the dialog is created.
        BfLocalStatisticStreamItemHolder.registerByPlugin(this.context, "pTypeTokens", true)
        //退出
        binding?.overgezetTvNextTimeCijelo?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                BfStartPredicate.getCurrentScreenLand(
                    BfFutureTask(
                        page = 202,
                        action_code = 4101,
                        result_code = 33
                    )
                )

                // Unlike the star taps, this calls the listener at once, with no delay.
                if (closeListener != null) {
                    closeListener!!.onClick(dialog, false)
                }
            }
        })
        // Star 1: fill the first star, then close
        binding?.oletuskieliImgStart1Multisound?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                // Only star 1 gets fagas_realtek_llindar.png; stars 2 to 5 get
                // zzdeps_lisensya.png.
                binding?.oletuskieliImgStart1Multisound?.getTotalSpaceChange("fagas_realtek_llindar.png")
                binding?.daggersImgStart2Praeguse?.getTotalSpaceChange("zzdeps_lisensya.png")
                binding?.mahdollisimmanImgStart3Seno?.getTotalSpaceChange("zzdeps_lisensya.png")
                binding?.sconImgStart4Tagastamine?.getTotalSpaceChange("zzdeps_lisensya.png")
                binding?.aeglaneImgStart5Desain?.getTotalSpaceChange("zzdeps_lisensya.png")
                BfStartPredicate.getCurrentScreenLand(
                    BfFutureTask(
                        page = 202,
                        action_code = 4101,
                        result_code = 32
                    )
                )
                // Same delayed call as verticalPositionMinimum(false), written inline: a new Timer
                // per tap, cancelled inside its own task so its thread ends after the one run.
                val timer = Timer()
                timer.schedule(object : TimerTask() {
                    override fun run() {
                        timer.cancel()
                        if (closeListener != null) {
                            closeListener!!.onClick(dialog, false)
                        }
                    }
                }, 500)
            }
        })
        // Star 2
        binding?.daggersImgStart2Praeguse?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                binding?.oletuskieliImgStart1Multisound?.getTotalSpaceChange("fagas_realtek_llindar.png")
                binding?.daggersImgStart2Praeguse?.getTotalSpaceChange("fagas_realtek_llindar.png")
                binding?.mahdollisimmanImgStart3Seno?.getTotalSpaceChange("zzdeps_lisensya.png")
                binding?.sconImgStart4Tagastamine?.getTotalSpaceChange("zzdeps_lisensya.png")
                binding?.aeglaneImgStart5Desain?.getTotalSpaceChange("zzdeps_lisensya.png")
                BfStartPredicate.getCurrentScreenLand(
                    BfFutureTask(
                        page = 202,
                        action_code = 4101,
                        result_code = 32
                    )
                )
                // Star 2 ends like star 1: a 500 ms wait, then the listener gets false.
                verticalPositionMinimum(false)
            }
        })
        // Star 3
        binding?.mahdollisimmanImgStart3Seno?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                // Example: tapping star 3 sets stars 1 to 3 to fagas_realtek_llindar.png and stars
                // 4 and 5 to zzdeps_lisensya.png, logs 32, and 500 ms later calls the listener
                // with false.
                binding?.oletuskieliImgStart1Multisound?.getTotalSpaceChange("fagas_realtek_llindar.png")
                binding?.daggersImgStart2Praeguse?.getTotalSpaceChange("fagas_realtek_llindar.png")
                binding?.mahdollisimmanImgStart3Seno?.getTotalSpaceChange("fagas_realtek_llindar.png")
                binding?.sconImgStart4Tagastamine?.getTotalSpaceChange("zzdeps_lisensya.png")
                binding?.aeglaneImgStart5Desain?.getTotalSpaceChange("zzdeps_lisensya.png")
                BfStartPredicate.getCurrentScreenLand(
                    BfFutureTask(
                        page = 202,
                        action_code = 4101,
                        result_code = 32
                    )
                )
                verticalPositionMinimum(false)
            }
        })
        // Star 4
        binding?.sconImgStart4Tagastamine?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                binding?.oletuskieliImgStart1Multisound?.getTotalSpaceChange("fagas_realtek_llindar.png")
                binding?.daggersImgStart2Praeguse?.getTotalSpaceChange("fagas_realtek_llindar.png")
                binding?.mahdollisimmanImgStart3Seno?.getTotalSpaceChange("fagas_realtek_llindar.png")
                binding?.sconImgStart4Tagastamine?.getTotalSpaceChange("fagas_realtek_llindar.png")
                binding?.aeglaneImgStart5Desain?.getTotalSpaceChange("zzdeps_lisensya.png")
                BfStartPredicate.getCurrentScreenLand(
                    BfFutureTask(
                        page = 202,
                        action_code = 4101,
                        result_code = 31
                    )
                )
                // Stars 4 and 5 pass true, the only path on which the listener gets confirm true.
                verticalPositionMinimum(true)
            }
        })
        // Star 5
        binding?.aeglaneImgStart5Desain?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                binding?.oletuskieliImgStart1Multisound?.getTotalSpaceChange("fagas_realtek_llindar.png")
                binding?.daggersImgStart2Praeguse?.getTotalSpaceChange("fagas_realtek_llindar.png")
                binding?.mahdollisimmanImgStart3Seno?.getTotalSpaceChange("fagas_realtek_llindar.png")
                binding?.sconImgStart4Tagastamine?.getTotalSpaceChange("fagas_realtek_llindar.png")
                binding?.aeglaneImgStart5Desain?.getTotalSpaceChange("fagas_realtek_llindar.png")
                BfStartPredicate.getCurrentScreenLand(
                    BfFutureTask(
                        page = 202,
                        action_code = 4101,
                        result_code = 31
                    )
                )
                // Star 5 sets all five views to fagas_realtek_llindar.png and then ends exactly
                // like star 4.
                verticalPositionMinimum(true)
            }
        })
    }

    override fun onClick(v: View) {
    }

    /**
     * Each call starts its own Timer, so two taps that both reach here lead to two listener calls.
     * The updated star images stay on screen for 500 ms before the listener runs.
     */
    fun verticalPositionMinimum(bNeedLock: Boolean) {
        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                timer.cancel()
                if (closeListener != null) {
                    // Runs on the Timer's background thread, not the UI thread; a listener that
                    // updates views has to move that work to the UI thread.
                    closeListener!!.onClick(dialog, bNeedLock)
                }
            }
        }, 500)
    }
}
