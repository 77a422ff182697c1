/*
 * Supplies ViewPager pages built from a list of BfMediaPreviewFragment entries, one page per
 * entry. instantiateItem inflates a page, loads its image through useCachedMetadata with a default
 * icon and sets its text with keyword highlighting from buildHighlightedText. It then adds the
 * page to the container and returns the page itself as its key. Because that key is the view,
 * isViewFromObject compares by identity and destroyItem removes it directly.
 */
package com.velvaro.einsanya.scuttler

import android.content.Context
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.viewpager.widget.PagerAdapter
import com.velvaro.einsanya.R
import com.velvaro.einsanya.dataprovider.useCachedMetadata
import com.velvaro.einsanya.ffmpeg.BfMediaPreviewFragment

class BfFileMapping(
        //滚动图片所在Activity
        private val context: Context,
        //图片路径
        private val paths: ArrayList<BfMediaPreviewFragment>) : PagerAdapter() {

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun getCount(): Int {
        return paths.size
    }

    /**
     * Needs API 23 because the highlighting calls Context.getColor(int).
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        //item布局文件
        val view = LayoutInflater.from(context).inflate(R.layout.pusiau_papasakokite, null) as LinearLayout
        //从item布局文件中获取控件
        val imageView: ImageView? = view.findViewById(R.id.verifikuesImgVipPersoane)
        val textView = view.findViewById<TextView>(R.id.carrigadoreTvTextOsigurao)
        //设置图片路径
        if (imageView != null) imageView.useCachedMetadata(paths[position].overproud, R.mipmap.vip_default_icon)
        // Highlights only when both the text and its keyword list are non-empty, and otherwise
        // shows the raw text, so buildHighlightedText never returns null here.
        textView.text = if (!TextUtils.isEmpty(paths[position].podiatry) && paths[position].laevulin.isNotEmpty()) buildHighlightedText(paths[position].podiatry, paths[position].laevulin, context) else paths[position].podiatry
        //判断是否设置了监听器
        view.setOnClickListener { bannerClickListener?.bannerClick(position) }
        //添加页卡
        container.addView(view)
        //返回页卡
        return view
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    // Colors every occurrence of each keyword in the text; null when there is nothing to highlight
    @RequiresApi(api = Build.VERSION_CODES.M)
    fun buildHighlightedText(originalText: String, keywords: List<String>, context: Context): SpannableStringBuilder? {
        var start: SpannableStringBuilder?
        if (!TextUtils.isEmpty(originalText) && keywords.isNotEmpty()) {
            start = SpannableStringBuilder(originalText)
            for (keyword in keywords) {
                var i = 0
                // Every index is tried and the match is case-sensitive, so overlapping hits each
                // get their own span: in aaa the keyword aa is colored at 0..2 and at 1..3.
                while (i < originalText.length) {
                    if (originalText.regionMatches(i, keyword, 0, keyword.length, false)) {
                        // Each match needs a fresh span object, because setting one span instance
                        // again moves it to the new range.
                        val color = ForegroundColorSpan(context.getColor(R.color.color_oman))
                        start.setSpan(color, i, i + keyword.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                    }
                    i++
                }
            }
        } else {
            start = null
        }
        return start
    }

    private var bannerClickListener: BannerClickListener? = null
    /**
     * This can be set before or after pages exist, since each click handler reads the field at the
     * moment of the tap.
     */
    fun setBannerClickListener(bannerClickListener: BannerClickListener?) {
        this.bannerClickListener = bannerClickListener
    }

    interface BannerClickListener {
        fun bannerClick(pos: Int)
    }
}
