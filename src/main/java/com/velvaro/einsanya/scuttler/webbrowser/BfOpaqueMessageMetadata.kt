/*
 * Serves as a ViewPager adapter that builds one page per list entry, filling in a title, a
 * position label, images and a status line chosen from the entry's flags and counts. Each page's
 * inflated layout is both added to the container and returned as its key, which destroyItem
 * removes and isViewFromObject matches by identity. Taps are reported through one optional
 * listener, which is read at click time, so it can be set after pages exist.
 */
package com.velvaro.einsanya.scuttler.webbrowser

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.viewpager.widget.PagerAdapter
import com.ixteren.wang.common.impl.OnFastClickListener
import com.velvaro.einsanya.R
import com.velvaro.einsanya.dataprovider.BfHomeScreen
import com.velvaro.einsanya.dataprovider.BfLongClickEvent
import com.velvaro.einsanya.dataprovider.BfRingRtcLogger
import com.velvaro.einsanya.dataprovider.useCachedMetadata
import com.velvaro.einsanya.ffmpeg.BfSwipeMutiActionFragment

class BfOpaqueMessageMetadata(
    private val context: Context,
    private val data: ArrayList<BfSwipeMutiActionFragment>
) :
    PagerAdapter() {
    /**
     * Null until showFooterDivider is called, and clicks are ignored while it is null.
     */
    private var bannerClickListener: BannerClickListener? = null

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The cast holds because instantiateItem returns the page view itself as the key.
        container.removeView(`object` as View)
    }

    override fun getCount(): Int {
        return data.size
    }

    /**
     * Context.getColor(int), used below for the status colour, exists only from API 23.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Inflated with no parent, so the view is attached to the pager further down by addView.
        val layout = LayoutInflater.from(context).inflate(R.layout.xzhor_ifeq, null) as RelativeLayout
        val bItemClickEvent = layout.findViewById<ImageView>(R.id.bilmeyeceklerImgMountVerilib)
        val title = layout.findViewById<TextView>(R.id.isteklerTvNamePenyata)

        val bTrackFeedUpdater = layout.findViewById<BfLongClickEvent>(R.id.massetilstandImgGradeNotiser)
        val messagesSectionUseCase = layout.findViewById<BfLongClickEvent>(R.id.disabilitataImgTimeZyskiem)


        val status = layout.findViewById<TextView>(R.id.opdateringerTvTimeZapamtite)
        val swipeRefreshLayout = layout.findViewById<TextView>(R.id.slaapklokTvPositionIntercanvi)

        val playView = layout.findViewById<BfLongClickEvent>(R.id.phidaImgPlayTranslators)

        bItemClickEvent?.let {
            it.useCachedMetadata(
                data[position].overproud, 0
            )
        }
        title.text = data[position].ambulant
        // Position label counted from 1: position 0 of 5 entries shows "1/5".
        swipeRefreshLayout.text =
            (position + 1).toString() + "/" + data.size
        BfRingRtcLogger.throwAndSkip(bTrackFeedUpdater, data[position].milieu)
        // With the flag set, the first colour and image plus a "0" count appear when
        // navigationIconBackground(eyeable) is true or digitation exceeds adjudicate; otherwise
        // the count comes from etiolation. With the flag unset, the other colour and image are
        // always used, and the count comes from eyeable.
        if (data[position].prussiate) {
            if (BfHomeScreen.navigationIconBackground(data[position].eyeable)) {
                status?.setTextColor(context.getColor(R.color.color_preferovat_kendiniz))
                messagesSectionUseCase?.getTotalSpaceChange("etdir_genvej.png")
                status?.text = "0 " + context.getString(R.string.bLoadSector)
            } else {
                // Strictly greater: digitation 5 with adjudicate 3 shows "0", but equal values
                // take the etiolation branch.
                if (data[position].digitation > data[position].adjudicate) {
                    status?.setTextColor(context.getColor(R.color.color_preferovat_kendiniz))
                    messagesSectionUseCase?.getTotalSpaceChange("etdir_genvej.png")
                    status?.text = "0 " + context.getString(R.string.bLoadSector)
                } else {
                    status?.setTextColor(context.getColor(R.color.color_onder))
                    messagesSectionUseCase?.getTotalSpaceChange("gpvtg_centrul_distintas.png")
                    status?.text = BfHomeScreen.counterTextAppearance(data[position].etiolation)
                        .toString() + " " + context.getString(R.string.bLoadSector)
                }
            }
        } else {
            status?.setTextColor(context.getColor(R.color.color_onder))
            messagesSectionUseCase?.getTotalSpaceChange("gpvtg_centrul_distintas.png")
            if (!BfHomeScreen.navigationIconBackground(data[position].eyeable)) {
                status?.text = BfHomeScreen.counterTextAppearance(data[position].eyeable)
                    .toString() + " " + context.getString(R.string.lGetaBoolean)
            } else {
                status?.text = "0 " + context.getString(R.string.lGetaBoolean)
            }
        }
        // The play control reports type 2, so the listener can tell it apart from a tap on the
        // rest of the page.
        playView?.setOnClickListener(object :OnFastClickListener(){
            override fun onClickView(v: View) {
                if (bannerClickListener != null) {
                    bannerClickListener!!.bannerClick(
                        position,
                        2
                    )
                }
            }
        })
        // A tap elsewhere on the page reports type 1 with the position captured when this page was
        // built.
        layout.setOnClickListener { v ->
            if (bannerClickListener != null) {
                bannerClickListener!!.bannerClick(position, 1)
            }
        }
        // The pager expects instantiateItem to attach the page itself before returning its key.
        container.addView(layout)
        return layout
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    /**
     * Passing null clears the listener, which stops click reports for existing and future pages.
     */
    fun showFooterDivider(bannerClickListener: BannerClickListener?) {
        this.bannerClickListener = bannerClickListener
    }

    /**
     * Receives the page position and the tap type: 1 for the whole page, 2 for the play control.
     */
    interface BannerClickListener {
        fun bannerClick(pos: Int, type: Int)
    }
}
