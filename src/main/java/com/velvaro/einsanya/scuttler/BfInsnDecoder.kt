/*
 * Pages through a list of image paths in a ViewPager, inflating one full-screen image page per
 * path. Each page shows a spinner until the cached-image loader calls back, and then hides it. A
 * tap on an image reports its index to a listener that can be set or cleared at any time.
 */
package com.velvaro.einsanya.scuttler

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.viewpager.widget.PagerAdapter
import com.velvaro.einsanya.R
import com.velvaro.einsanya.dataprovider.playerglue.BfBinderInternal
import com.velvaro.einsanya.dataprovider.useCachedMetadata

/**
 * 大图显示Adapter
 */

class BfInsnDecoder(private val context: Context, private val paths: List<String>) : PagerAdapter() {

    /**
     * This stays null until isInvalidSafStorage is called, and taps are ignored while it is null.
     */
    private var bigPictureClickListener: BigPictureClickListener? = null
    /**
     * The object passed in is the view that instantiateItem added, so removing it undoes that add.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun getCount(): Int {
        return paths.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view: View = LayoutInflater.from(context).inflate(R.layout.duplicerade_consecutives, null) as RelativeLayout
        val progressBar: ProgressBar = view.findViewById(R.id.beperkenLoadingAxeitado)
        progressBar.visibility = View.VISIBLE
        val photoView: BfBinderInternal = view.findViewById(R.id.konstruktoriusImgBigPictureKayla)

        // The spinner stays visible until useCachedMetadata runs this callback for the path at
        // this position.
        photoView.useCachedMetadata(paths[position]){
            progressBar.visibility = View.GONE
        }
        photoView.scaleType = ImageView.ScaleType.CENTER
        // The listener is read at tap time, so a listener set after the page was built still
        // receives the click.
        photoView.setOnClickListener { v: View? -> if (bigPictureClickListener != null) bigPictureClickListener!!.bigPictureClick(position) }
        container.addView(view)
        return view
    }

    /**
     * The comparison is by identity because instantiateItem returns the page view itself as its
     * key object.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    interface BigPictureClickListener {
        fun bigPictureClick(pos: Int)
    }

    /**
     * Passing null turns off click reporting for pages that already exist as well as new ones.
     */
    fun isInvalidSafStorage(bigPictureClickListener: BigPictureClickListener?) {
        this.bigPictureClickListener = bigPictureClickListener
    }
}
