package com.velvaro.einsanya.dataprovider

import android.content.Context
import android.graphics.Bitmap
import o.e_2
import u.d_2
import java.security.MessageDigest

/**
 * 模糊处理
 *
 * */
internal class BlurTransformation(
    private val context: Context,
    val radius: Int = 4
) : d_2() {

    /**
     * outWidth and outHeight are ignored. The result is the one-eighth-size copy from
     * getBlurBitmap.
     */
    override fun transform(
        pool: e_2,
        toTransform: Bitmap,
        outWidth: Int, outHeight: Int
    ): Bitmap {
        return toTransform.getBlurBitmap(context, radius)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {

    }
}
