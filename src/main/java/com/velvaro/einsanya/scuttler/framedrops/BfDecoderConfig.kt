/*
 * ViewPager adapter with one page per BfBlockRenderer in paths. Each page is inflated from
 * transsionholdings_undtagelsen, its image gets the item's icon through useCachedMetadata, and a
 * click on the page reports onClick(position, 1). instantiateItem adds the page to the container
 * and returns the view itself as the page key. isViewFromObject matches that key by identity, and
 * destroyItem removes it by casting it back to View.
 */
package com.velvaro.einsanya.scuttler.framedrops

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.RequiresApi
import androidx.viewpager.widget.PagerAdapter
import com.velvaro.einsanya.R
import com.velvaro.einsanya.dataprovider.useCachedMetadata
import com.velvaro.einsanya.ffmpeg.BfBlockRenderer

/**
 * ViewPager 页面适配器
 */
class BannerPagerAdapter
/**
 * 构造
 */(private val context: Context, private val paths: ArrayList<BfBlockRenderer>) :
    PagerAdapter() {
    // Stays null until setOnItemClickListener is called, and page clicks are ignored while it is
    // null.
    private var listener: OnClickListener? = null

    /**
     * 页面数量
     */
    override fun getCount(): Int {
        // The count follows the size of paths directly, so changes to that list need
        // notifyDataSetChanged before the pager sees them.
        return paths.size
    }

    // Callers of this method must run on API 23 or later.
    @RequiresApi(api = Build.VERSION_CODES.M)
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The view is inflated without a parent, and the container gets it through addView below.
        val view =
            LayoutInflater.from(context).inflate(R.layout.transsionholdings_undtagelsen, null) as LinearLayout
        val img = view.findViewById<ImageView>(R.id.citrusImgGameHatilah)
        // paths[position] throws if position is outside the list, and the image call is skipped if
        // the view is not found.
        img?.useCachedMetadata(paths[position].icon)
        view.setOnClickListener {
            if (listener != null) {
                // The scene value is always 1 here.
                listener!!.onClick(position, 1)
            }
        }
        // The page is attached here because the returned key is the view itself, and destroyItem
        // removes that same object.
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    /**
     * 设置单击监听器
     *
     * @param clickListener 单击监听器
     */
    fun setOnItemClickListener(clickListener: OnClickListener?) {
        this.listener = clickListener
    }

    /**
     * 点击监听器
     */
    interface OnClickListener {
        /**
         * 点击事件
         *
         * @param position 点击项 position
         * @param scene 点击类型
         */
        fun onClick(position: Int, scene: Int)
    }
}
