/*
 * Turns ResultCallback2 outcomes into UI changes on the given activity's main thread. Either
 * outcome reveals the SVGA view, starts its animation and hides the loading indicator inside
 * preview.
 */
package com.velvaro.einsanya.jackson

import android.view.View
import com.opensource.svgaplayer.SVGAImageView
import com.velvaro.einsanya.R
import com.velvaro.einsanya.dataprovider.ResultCallback2

class LoadingAnimationCallback(
    private val activity: BfStyleSpanActivity,
    private val view: SVGAImageView,
    private val preview: View
) : ResultCallback2 {

    override fun onSuccesss() {
        // runOnUiThread runs at once on the main thread and posts otherwise, so the views change
        // on the UI thread whichever thread reports the result.
        activity.runOnUiThread { showSuccessAnimation(view, preview) }
    }

    override fun onFailed() {
        activity.runOnUiThread { showFailureAnimation(view, preview) }
    }

    companion object{
        private fun showSuccessAnimation(view: SVGAImageView,preview: View){
            view.visibility = View.VISIBLE
            view.startAnimation()
            preview.findViewById<View>(R.id.beperkenLoadingAxeitado).visibility =
                View.GONE
        }

        private fun showFailureAnimation(view: SVGAImageView,preview: View){
            view.visibility = View.VISIBLE
            view.startAnimation()
            preview.findViewById<View>(R.id.beperkenLoadingAxeitado).visibility =
                View.GONE
        }
    }
}
