/*
 * A Glide bitmap transformation that blurs each decoded bitmap with getBlurBitmap at the given
 * radius. The radius is part of the disk cache key, so each radius is cached separately.
 */
package com.velvaro.einsanya.dataprovider

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * 模糊处理
 *
 * */
internal class BlurTransformation(
    private val context: Context,
    val radius: Int = 4
) : BitmapTransformation() {

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int, outHeight: Int
    ): Bitmap {
        // Ignores the pool and the requested size and returns the blurred copy at one eighth of
        // the size.
        return toTransform.getBlurBitmap(context, radius)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("BlurTransformation.$radius".toByteArray(Charsets.UTF_8))
    }
}
