/*
 * Loads an SVGA animation from a URL string into an SVGAImageView and, if a listener is given,
 * calls its onSuccesss once the item is set. Each method builds a new SVGAParser, and its
 * decodeFromURL reports back later through a ParseCompletion. The two methods differ in whether
 * the first frame plays and in whether a finishing Activity suppresses the callback.
 */
package com.velvaro.einsanya.dataprovider

import android.app.Activity
import android.content.Context

import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

import java.net.URL

object BfRollOutAnimator {

    /**
     * Shows frame 0 and starts playback once parsing succeeds, then calls onSuccesss. A null
     * binding still gets the callback.
     */
    fun concatenatedMediaSource(
        context: Context,
        binding: SVGAImageView?,
        name: String,
        loadCallback: OnSuccessListener? = null
    ) {

        val svgaPlayer = SVGAParser(context)
        try {
            // A name that is not a valid URL makes the URL constructor throw, and the catch below
            // prints it. Parse errors go to the empty onError, which leaves both the view and the
            // callback untouched.
            svgaPlayer.decodeFromURL(
                URL(name),
                object : SVGAParser.ParseCompletion {
                    override fun onComplete(videoItem: SVGAVideoEntity) {
                        binding?.setVideoItem(videoItem)
                        binding?.stepToFrame(0, true)
                        if (loadCallback != null) {
                            loadCallback.onSuccesss()
                        }
                    }

                    override fun onError() {

                    }

                }
            )

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun nextRenderTime(
        context: Context,
        view: SVGAImageView?,
        imageUrl: String,
        loadCallback: OnSuccessListener? = null
    ) {

        val svgaPlayer = SVGAParser(context)
        try {


            svgaPlayer.decodeFromURL(
                URL(imageUrl),
                object : SVGAParser.ParseCompletion {
                    override fun onComplete(videoItem: SVGAVideoEntity) {


                        view?.setVideoItem(videoItem)
                        // Stays on frame 0 without playing, where concatenatedMediaSource passes
                        // true and starts playback.
                        view?.stepToFrame(0, false)


                        try {
                            // The view has already received the item. Only the callback is skipped
                            // for a finishing Activity. A context that is not an Activity is never
                            // treated as finishing.
                            if ((context as? Activity)?.isFinishing == true) {
                                // Activity is finishing, skip the callback
                                return
                            }
                            else
                            {
                                if (loadCallback != null) {
                                    loadCallback.onSuccesss()
                                }
                            }

                        } catch (e: Exception) {
                        }


                    }

                    // Failures end here silently, so loadCallback is only ever called on success.
                    override fun onError() {

                    }

                }
            )

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
