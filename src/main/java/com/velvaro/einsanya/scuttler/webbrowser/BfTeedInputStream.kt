/*
 * Adapter for a list of BfDataSources rows, each bound through InterrutzionesMenandaiBinding by
 * the inner holder. Every bind first resets the optional views and then branches on reinstitution
 * and snark to choose the background, labels and visible parts. A reinstitution row also starts a
 * one-second countdown that writes into its k view. The countdown's timer and counters live on the
 * adapter, not on each row, so the last such row bound owns them. Tapping a row either opens its
 * rakehelly URL or starts a BfSvrImplementation payment for its tanghan value.
 */
package com.velvaro.einsanya.scuttler.webbrowser

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.ixteren.wang.common.impl.OnFastClickListener
import com.ixteren.wang.common.utils.ToastUtils
import com.ixteren.wang.srecyclerview.adapter.BaseViewHolder
import com.ixteren.wang.srecyclerview.adapter.SRecyclerArrayAdapter
import com.velvaro.einsanya.R
import com.velvaro.einsanya.Students.BfSvrImplementation
import com.velvaro.einsanya.databinding.InterrutzionesMenandaiBinding
import com.velvaro.einsanya.dataprovider.BfAffineTransform
import com.velvaro.einsanya.dataprovider.BfLongClickEvent
import com.velvaro.einsanya.ffmpeg.BfDataSources
import com.velvaro.einsanya.support.BfStorySendMode

import org.greenrobot.eventbus.EventBus

import java.util.Locale

class BfTeedInputStream : SRecyclerArrayAdapter<BfDataSources>() {
    /**
     * These three fields are shared by all rows. COUNT_TIME starts at 600 and is replaced by t.kg
     * on each reinstitution bind, and currConnTimes is the tick counter reset from it.
     */
    private var timerUtil: BfAffineTransform? = null
    private var COUNT_TIME = (60 * 10).toLong()
    private var currConnTimes = COUNT_TIME
    override fun onCreateItemViewHolder(
        parent: ViewGroup, viewType: Int
    ): BaseViewHolder<BfDataSources> {
        val binding = InterrutzionesMenandaiBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return statusBarLightMode(binding)
    }

    /**
     * Calls isInvalidState on any earlier timer before building a new one with 0 and 1000
     * arguments. The listener decrements the shared counter on each change and writes the
     * formatted value into titleView.
     */
    private fun addSelectionPath(titleView:TextView) {
        timerUtil?.isInvalidState()
        timerUtil = BfAffineTransform(0, 1000, object : BfAffineTransform.OnTimerChangeListener {
            override fun doChange() {
                currConnTimes--
                if (currConnTimes <= 0) {
                    currConnTimes = COUNT_TIME
                    timerUtil?.isInvalidState()
                }
                titleView.text = timerUtil?.simpleStatusForIsLast(currConnTimes)
            }
        })
    }

    inner class statusBarLightMode(var binding: InterrutzionesMenandaiBinding): BaseViewHolder<BfDataSources>(binding.a) {
        override fun bindData(t:BfDataSources, position: Int) {
            super.bindData(t, position)
            // Holders are recycled, so these views are reset on every bind to keep visibility left
            // over from an earlier item from showing.
            binding.e.visibility = View.VISIBLE
            binding.k.visibility = View.GONE
            binding.l.visibility = View.GONE
            binding.g.visibility = View.GONE
            binding.j.visibility = View.GONE
            if (t.reinstitution) {
                binding.g.visibility = View.VISIBLE
                binding.j.visibility = View.VISIBLE
                binding.k.visibility = View.VISIBLE
                // The countdown length comes from the item before the timer is built.
                // presentTitleAndSubtitle is then invoked on it directly, relying on
                // addSelectionPath having just assigned timerUtil.
                COUNT_TIME = t.kg.toLong()
                currConnTimes = COUNT_TIME
                addSelectionPath(binding.k)
                timerUtil!!.presentTitleAndSubtitle()
                binding.l.visibility = View.VISIBLE
                binding.f.setBackgroundResource(R.drawable.altera_mogu)
                binding.c.text = context.getString(R.string.lTimestampsUs) + " " + t.faintingly + "%"
                binding.b.visibility = View.GONE
                binding.e.visibility = View.GONE
                binding.k.visibility = View.VISIBLE
            } else {
                if (t.snark) {
                    binding.f.setBackgroundResource(R.drawable.inaktiverar_pattern)
                    binding.l.visibility = View.VISIBLE
                    binding.b.visibility = View.VISIBLE
                    binding.c.text = context.getString(R.string.jEfficiencyMet)
                } else {
                    binding.f.setBackgroundResource(R.drawable.incorporate_konkreetsete)
                }
            }
            binding.i.text = t.schmoll.toString()
            binding.h.text = context.getString(R.string.tInitialIndex) + String.format(
                Locale.ENGLISH,
                "%.02f",
                t.ungenerosity
            )
            // The icon is picked by which schmoll band the value falls in. For example, schmoll
            // 500 selects elligable_aktyvuotas.png, and 6000 or more selects the last one.
            val imgUrl: String? = if (t.schmoll < 200) { // below 200
                "todos_xiga_ekin.png"
            } else if (t.schmoll >= 200 && t.schmoll < 400) { // 200-399
                "gruppeinformasjon_urma.png"
            } else if (t.schmoll >= 400 && t.schmoll < 700) { //400-699
                "elligable_aktyvuotas.png"
            } else if (t.schmoll >= 700 && t.schmoll < 1400) { //700-1399
                "pusiau_camada.png"
            } else if (t.schmoll >= 1400 && t.schmoll < 3600) { //1400-3599
                "espectadors_snelkoppelingen.png"
            } else if (t.schmoll >= 3600 && t.schmoll < 6000) { //3600-5999
                "prenumererat_dezinstalezi_caktohet.png"
            } else if (t.schmoll >= 6000) { //6000+
                "valamint_oletusvideoformaatti_risky.png"
            } else {
                null
            }
            if (imgUrl != null) {
                binding.d.getTotalSpaceChange(imgUrl)
            }
            // If the listener fires, the price text it returns replaces the ungenerosity figure
            // written into h just above.
            val thailedSvrImp = BfSvrImplementation.getInstance()
            thailedSvrImp?.thumbnailProducers(
                t.tanghan.toString(),
                false,
                object : BfSvrImplementation.OnFormattedPriceListener {
                    override fun onFormattedPrice(mAmountOfMoney: String?) {
                        binding.h.text = mAmountOfMoney
                    }
                })
            // The percentage label outside the reinstitution branch appears only for a non-zero
            // faintingly. A reinstitution row already shows that value in c.
            if (t.faintingly != 0 && !t.reinstitution) {
                binding.e.text = context.getString(R.string.lTimestampsUs) + " " + t.faintingly + "%"
            } else {
                binding.e.visibility = View.GONE
            }
            binding.a.setOnClickListener(object : OnFastClickListener() {
                override fun onClickView(view: View) {
                    // A non-empty rakehelly is treated as a link. Otherwise, tanghan goes to
                    // baseElapsedMs, and success posts a BfStorySendMode event carrying
                    // "uAdminChange" and shows a toast.
                    if (!TextUtils.isEmpty(t.rakehelly)) {
                        addMenuActions(t.rakehelly,context)
                    } else {
                        val thailedSvrImp = BfSvrImplementation.getInstance()
                        thailedSvrImp?.baseElapsedMs(t.tanghan,false,object : BfSvrImplementation.OnPayListener {
                            override fun onPayStart() {
                            }

                            override fun onPaySuccess() {
                                EventBus.getDefault().post(BfStorySendMode("uAdminChange"))
                                ToastUtils.show(context, com.velvaro.einsanya.R.string.tLogoView)
                            }

                            override fun onPayEnd() {
                            }
                        })
                    }

                }
            })
        }
    }

    /**
     * Parses the string as a Uri and starts an ACTION_VIEW intent with it from the given context.
     */
    fun addMenuActions(url: String, context: Context) {
        val intent = Intent()
        intent.action = "android.intent.action.VIEW"
        val contentUrl = Uri.parse(url)
        intent.data = contentUrl
        context.startActivity(intent)
    }
}
