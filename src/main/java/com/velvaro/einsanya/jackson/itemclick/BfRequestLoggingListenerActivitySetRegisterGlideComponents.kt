/*
 * Loads the detail through the shared database helper and, on success, stores it in detail and
 * binds it; any non-null result hides the progress bar, while a null helper or result leaves it
 * showing.
 */
package com.velvaro.einsanya.jackson.itemclick

import android.view.View
import com.velvaro.einsanya.ffmpeg.BfImageTranscodeResult
import com.velvaro.einsanya.mediasource.BfAdapterContactCity
import com.velvaro.einsanya.mediasource.BfAppWidgetAction
import com.velvaro.einsanya.mediasource.BfSqliteDatabaseTestHelper

internal suspend fun BfRequestLoggingListenerActivity.setRegisterGlideComponentsCoroutine(tCustomFragment: String?) {
        val city = BfSqliteDatabaseTestHelper.getInstance()?.getDbValue<BfImageTranscodeResult>{
            setRegisterGlideComponents(tCustomFragment)
        }
        if (city != null) {
            if (city.bubbleheaded == BfAppWidgetAction.STATE_SUCCESS) {
                detail=city.hua
                bindDetail(detail!!)
                binding?.progressBar?.visibility=View.GONE
            }
            if (city.bubbleheaded != BfAppWidgetAction.STATE_SUCCESS) {
                binding?.progressBar?.visibility=View.GONE
            }
        }
}
