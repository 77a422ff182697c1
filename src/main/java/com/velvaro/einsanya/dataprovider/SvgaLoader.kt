package com.velvaro.einsanya.dataprovider

import android.content.Context
import android.text.TextUtils
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import java.net.URL

class SvgaLoader {
    companion object {
        // 动图基础路径，为空时从 assets 加载
        var baseUrl: String = ""
    }

    /**
     * 加载并播放Svga动画
     */
    fun loadSvga(context: Context, view: SVGAImageView?, fileName: String) {
        val svgaParser = SVGAParser(context)
        // An empty baseUrl means fileName is read from assets. Otherwise fileName is appended to
        // baseUrl as is, so baseUrl must end with any separator it needs.
        if (TextUtils.isEmpty(baseUrl)) {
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
            val url = URL(baseUrl +fileName)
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
