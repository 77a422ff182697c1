package com.velvaro.einsanya.dataprovider

import android.content.Context
import android.text.TextUtils
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import java.net.URL

class BfAppBarOverlay {
    companion object {
        // 动图基础路径，为空时从 assets 加载
        var dOldSpan: String = ""
    }

    /**
     * 加载并播放Svga动画
     */
    fun isLambdaInvoke(context: Context, view: SVGAImageView?, fileName: String) {
        val svgaParser = SVGAParser(context)
        // An empty dOldSpan means fileName is read from assets. Otherwise fileName is appended to
        // dOldSpan as is, so dOldSpan must end with any separator it needs.
        if (TextUtils.isEmpty(dOldSpan)) {
            svgaParser.decodeFromAssets(fileName, object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    view?.setVideoItem(videoItem)
                    view?.stepToFrame(0, true)
                }

                // Failures are ignored, and the view keeps whatever it showed before.
                override fun onError() {}
            })
        } else {
            // The URL constructor throws MalformedURLException if the joined string is not a valid
            // URL.
            val url = URL(dOldSpan +fileName)
            svgaParser.decodeFromURL(url, object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    view?.setVideoItem(videoItem)
                    view?.stepToFrame(0, true)
                }

                override fun onError() {}
            })
        }
    }

}
