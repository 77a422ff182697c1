package com.velvaro.einsanya.dataprovider

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image view that shows one of the app's pictures, served by file name under [dOldSpan].
 */
class BfLongClickEvent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    companion object {
        /** Base URL of the pictures, set by BfRefObject.setImageBaseUrl. */
        var dOldSpan = ""
    }

    /** Loads the picture [fileName], showing [placeholder] (0 for none) until it arrives. */
    fun getTotalSpaceChange(fileName: String, placeholder: Int = 0) {
        useCachedMetadata(dOldSpan + fileName, placeholder)
    }
}
