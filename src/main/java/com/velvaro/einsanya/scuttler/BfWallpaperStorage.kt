/*
 * A ViewPager adapter that shows one ImageView for each path in paths. It loads the image through
 * useCachedMetadata and sends taps, with their page position, to an optional BannerClickListener.
 */
package com.velvaro.einsanya.scuttler

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter

import com.velvaro.einsanya.R
import com.velvaro.einsanya.dataprovider.useCachedMetadata

class BfWallpaperStorage(
    private val context: Context,
    private val paths: List<String>
) :
    PagerAdapter() {

    /**
     * Read when a tap happens, so taps are dropped until setBannerClickListener supplies a
     * listener.
     */
    private var bannerClickListener: BannerClickListener? = null

    /**
     * The key object is the view that instantiateItem returned, so it can be removed directly.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView((`object` as View))
    }

    override fun getCount(): Int {
        return paths.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // With a null root, the layout's own root params are not applied. The cast requires the
        // layout root to be an ImageView.
        val imageView =
            LayoutInflater.from(context).inflate(R.layout.tostring_ortadan, null) as ImageView
        imageView.useCachedMetadata(paths[position])
        imageView.setOnClickListener {
            bannerClickListener?.bannerClick(position)
        }
        // The view must be in the container before it is returned, or the page shows nothing.
        container.addView(imageView)
        return imageView
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // An identity check works because instantiateItem returns the view itself as the page key.
        return view === `object`
    }

    fun setBannerClickListener(bannerClickListener: BannerClickListener?) {
        this.bannerClickListener = bannerClickListener
    }

    interface BannerClickListener {

        fun bannerClick(pos: Int)
    }
}
