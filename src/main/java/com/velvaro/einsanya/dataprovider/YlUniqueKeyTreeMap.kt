/*
 * Extension functions that load an image URL into a nullable ImageView through Glide, with a
 * placeholder, an error drawable and full disk caching, optionally blurred. authorityInfoAccess
 * takes its Glide scope from BfReversedGroupedThreadMedia.yDialerFilter and skips the load when
 * that is null, while useCachedMetadata uses the view itself. Both call the listener's onSuccesss
 * on failure and on success alike. removePrimaryClipChangedListener blurs through RenderEffect on
 * Android 12 and later, and otherwise through BlurTransformation, which relies on getBlurBitmap's
 * RenderScript blur of a downscaled copy. The public functions catch and print exceptions instead
 * of throwing them.
 */
package com.velvaro.einsanya.dataprovider

import android.content.Context
import android.graphics.Bitmap
import android.graphics.RenderEffect
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.os.Build
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.widget.ImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.velvaro.einsanya.R
import com.bumptech.glide.load.engine.DiskCacheStrategy
import kotlin.math.roundToInt

/**
 * 图片加载
 *
 * */

fun ImageView?.authorityInfoAccess(
    wTargetIndex: String?,
    dHorzMargin: Int = R.mipmap.photo_default, kStuffBitsl: OnSuccessListener?= null

) {

    if (this == null) {

    return ;

    }
    try {



    // The request's Glide scope comes from this field rather than from the view, and nothing loads
    // when it is null.
    val mActivity = BfReversedGroupedThreadMedia.yDialerFilter
    if (null != mActivity) {
        val builder = com.bumptech.glide.Glide.with(mActivity)
        .load(wTargetIndex)
        val requestListener = object : com.bumptech.glide.request.RequestListener<Drawable?> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: com.bumptech.glide.request.target.Target<Drawable?>,
                isFirstResource: Boolean
            ): Boolean {
                kStuffBitsl?.onSuccesss()

                // Returning false lets Glide go on to show the error drawable on the target.
                return false
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: com.bumptech.glide.request.target.Target<Drawable?>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                kStuffBitsl?.onSuccesss()

                return false
            }
        }
        // 替换请求监听
        builder.listener(requestListener)
        .placeholder(dHorzMargin)
        .error(dHorzMargin)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .into(this)
    }

    } catch (e: Exception) {
        e.printStackTrace() }

    }


// android12及以上用RenderEffect模糊，之前用BlurTransformation
fun ImageView?.removePrimaryClipChangedListener(
    url: String?,
    resId: Int = 0,
    radius: Int = 2
 ) {
try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // On this path the blur is a fixed 10 px in both directions; the radius argument only
            // reaches the older path below.
            val mImageBlurEffect: RenderEffect = RenderEffect.createBlurEffect(10f, 10f, Shader.TileMode.CLAMP)
         this?.setRenderEffect(mImageBlurEffect)
        // The view itself is blurred, so the plain load, which uses resId as its placeholder and
        // error drawable, also shows blurred.
        useCachedMetadata(url, resId)
    } else {

            this?.let {
                val dHorzMargin = com.bumptech.glide.Glide.with(it)
                .load(url)
                .thumbnail(0.1f)
                dHorzMargin.apply(
                    com.bumptech.glide.request.RequestOptions()
                     .transform(BlurTransformation(it.context, radius))
                )
                .placeholder(resId)
                .error(resId)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(it)
        }
    }
    } catch (e: Exception){
        e.printStackTrace()
}
}
/** The same load for callers that pass the view as the first argument. */
fun useCachedMetadata(view: ImageView?, url: String?) = view.useCachedMetadata(url)

fun ImageView?.useCachedMetadata(
    wTargetIndex: String?,
    dHorzMargin: Int = R.mipmap.photo_default, kStuffBitsl: OnSuccessListener?= null
) {
try {

        if(this == null){ return }
    val builder = com.bumptech.glide.Glide.with(this)
    .load(wTargetIndex)
    val requestListener = object : com.bumptech.glide.request.RequestListener<Drawable?> {
    override fun onLoadFailed(
    e: GlideException?,
    model: Any?,
    target: com.bumptech.glide.request.target.Target<Drawable?>,
    isFirstResource: Boolean
    ): Boolean {
        kStuffBitsl?.onSuccesss()
    return false
    }

    override fun onResourceReady(
     resource: Drawable,
    model: Any,
    target: com.bumptech.glide.request.target.Target<Drawable?>?,
    dataSource: DataSource,
    isFirstResource: Boolean
    ): Boolean {
        kStuffBitsl?.onSuccesss()
    return false
    }
    }
    // 替换请求监听
    builder.listener(requestListener)
    .placeholder(dHorzMargin)
    .error(dHorzMargin)
    .diskCacheStrategy(DiskCacheStrategy.ALL)
    .into(this)

} catch (e: Exception){
    e.printStackTrace()
}

}

internal fun Bitmap.getBlurBitmap(context: Context, radius: Int = 4): Bitmap {
    // Scales each side to one eighth before blurring, so 800x600 becomes 100x75. Each side must be
    // at least 4 px, because 3 px rounds to 0 and createScaledBitmap rejects a zero size.
    val inputBmp = Bitmap.createScaledBitmap(
        this,
        (width * 0.125f).roundToInt(),
        (height * 0.125f).roundToInt(), false)
    val renderScript = RenderScript.create(context)

    val input = Allocation.createFromBitmap(renderScript, inputBmp)
    val output = Allocation.createTyped(renderScript, input.type)
    // U8_4 matches four 8-bit channels per pixel, as in ARGB_8888 bitmaps.
    val scriptIntrinsicBlur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript))
    scriptIntrinsicBlur.setInput(input)
    // ScriptIntrinsicBlur accepts a radius above 0 and up to 25 and throws for any other value.
    scriptIntrinsicBlur.setRadius(radius.toFloat());
    scriptIntrinsicBlur.forEach(output)
    // The blurred pixels are written back into the scaled bitmap, which is what is returned,
    // before the RenderScript context is destroyed.
    output.copyTo(inputBmp)
    renderScript.destroy()
    return inputBmp
}
