/*
 * Feeds a banner carousel from a list of image URLs, giving each page a full-size ImageView that
 * Glide fills with a center-cropped image. A placeholder image is shown until the URL has loaded.
 */
package com.velvaro.einsanya.scuttler

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.youth.banner.adapter.BannerAdapter
import com.velvaro.einsanya.R
import com.bumptech.glide.load.resource.bitmap.CenterCrop

class BfNavigationActivity(photoList: ArrayList<String>) : BannerAdapter<String, BfNavigationActivity.classToHook>(photoList) {

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): classToHook {
        // The !! makes this throw if the banner passes a null parent.
        val imageView = ImageView(parent!!.context)
        imageView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
        return classToHook(imageView)
    }

    override fun onBindView(holder: classToHook, data: String, position: Int, size: Int) {
        // Loading is tied to the item view's lifecycle through Glide.with, and the placeholder is
        // shown while the URL is loading.
        Glide.with(holder.itemView).load(data).transform(CenterCrop()).placeholder(R.mipmap.banner_image).into(holder.imageView)
    }

    class classToHook(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * This cast holds because onCreateHolder always builds the holder around a bare ImageView.
         */
        var imageView: ImageView = view as ImageView

    }
}
