/*
 * Keeps the sound entries from the last list command and turns each entry's key into an engine id
 * before calling BfMessageHead. Commands arrive through getInternalPhotoSimpleAdapter and are
 * chosen by type. 1000 replaces the list, 1001 sets the two volumes, 1002 hands the payload back,
 * and 1003 and 1004 act on one id, or on every stored entry of the payload's type when the id is
 * 0. The list and the two volume fields are shared by every method, so key-based and id-based
 * calls find nothing until a 1000 command has filled the list.
 */
package com.velvaro.einsanya.dataprovider

import android.text.TextUtils
import com.velvaro.einsanya.ffmpeg.BfNoteActivity
import com.velvaro.einsanya.ffmpeg.BfPlayerContentTableTopTop
import com.velvaro.einsanya.ffmpeg.BfScrollbarState
import com.velvaro.einsanya.spans.BfMessageHead
import java.io.IOException
import java.util.concurrent.CopyOnWriteArrayList

object BfFilterInputStream {


    /**
     * Iterating this list reads a snapshot, so forEach is not disturbed if the list is replaced
     * during the loop.
     */
    private val sShowRight = CopyOnWriteArrayList<BfScrollbarState>()
    /**
     * This is the volume for type 0 entries, and sOpusClose is the volume for all other types.
     * Both start at 50 and are changed by command 1001.
     */
    internal var rObjectReference: Int? = 50
    internal var sOpusClose: Int? = 50

    /**
     * Searches the list in order for the first entry with this key. TextUtils.equals matches two
     * nulls, and the method returns null when nothing matches.
     */
    private fun appendFilterByDurationCategory(str: String?): BfScrollbarState? {
        sShowRight.forEach {
            if (TextUtils.equals(str, it.key)) {
                return it
            }
        }
        return null
    }


    /**
     * Passes every stored uri to getCachePath and ignores the derived id.
     */
    private fun releaseNextFrame() {
        sShowRight.forEach {
            loadGifImage(it.key) { _ ->
                BfPreviewCategories.getCachePath(it.uri)
            }
        }
    }



    /**
     * Calls handleSetTelecomApproved for every stored entry, whatever its type.
     */
    fun gzipAndVaryOnAcceptEncoding() {
        sShowRight.forEach {
            loadGifImage(it.key) { id ->
                BfMessageHead.handleSetTelecomApproved(id)
            }
        }
    }

    /**
     * Runs tRegionOutput once for each entry whose id equals qFindSelected. For example, key "7"
     * gives id 7, so it matches 7.
     */
    private fun appendFilterByDurationCategory(qFindSelected: Int, tRegionOutput: (BfScrollbarState) -> Unit) {
        sShowRight.forEach {
            loadGifImage(it.key) { id ->
                if (id == qFindSelected) {
                    tRegionOutput(it)
                }
            }
        }
    }


    /**
     * Calls handleSetTelecomApproved only for entries of the same type as vProcBox.
     */
    internal fun gzipAndVaryOnAcceptEncoding(vProcBox: BfPlayerContentTableTopTop) {
        sShowRight.forEach {
            if (vProcBox.type == it.type) {
                loadGifImage(it.key) { id ->
                    BfMessageHead.handleSetTelecomApproved(id)
                }
            }
        }
    }

    /**
     * Calls getStillUrl and then releaseNextFrame with that entry's uri. Nothing runs if no stored
     * entry has this id.
     */
    fun releaseNextFrame(qFindSelected: Int) {
        appendFilterByDurationCategory(qFindSelected) {
            BfMessageHead.getStillUrl(qFindSelected)
            BfMessageHead.releaseNextFrame(qFindSelected, it.uri)
        }
    }

    /**
     * Calls toMultimapUsesCanonicalCase for stored entries of the same type as vProcBox.
     */
    internal fun onFooterReleased(vProcBox: BfPlayerContentTableTopTop) {
        sShowRight.forEach {
            if (vProcBox.type == it.type) {
                loadGifImage(it.key) { id ->
                    BfMessageHead.toMultimapUsesCanonicalCase(id)
                }
            }
        }
    }

    /**
     * Sends each entry the volume for its type as a Double. An entry is skipped when its volume is
     * null.
     */
    private fun textInputLayout() {
        sShowRight.forEach {
            val volume = when (it.type) {
                0 -> rObjectReference
                else -> sOpusClose
            }
            loadGifImage(it.key) { id ->
                volume?.let { v ->
                    BfMessageHead.asViewOnce(id, v.toDouble())
                }
            }
        }
    }

    /**
     * A null vProcBox, null data or an unknown type does nothing.
     */
    @Throws(IOException::class)
    fun getInternalPhotoSimpleAdapter(vProcBox: BfNoteActivity?, tRegionOutput: (BfPlayerContentTableTopTop) -> Unit) {
        when (vProcBox?.type) {
            1000 -> {
                vProcBox?.data?.run {
                    list?.run {
                        // The stored entries are replaced, not merged. A 1000 command with a null
                        // list keeps the old entries.
                        sShowRight.clear()
                        sShowRight.addAll(this)
                        releaseNextFrame()

                        // A null v skips init, but the list has already been replaced.
                        vProcBox?.data?.v?.run {
                            BfPreviewCategories.init(this.toInt())
                        }
                    }
                }
            }
            1001 -> {
                vProcBox?.data?.run {
                    rObjectReference = this.volume0
                    sOpusClose = this.volume1
                    // A null volume here makes textInputLayout skip entries of that type.
                    textInputLayout()
                }
            }
            1002 -> {
                vProcBox?.data?.run {
                    tRegionOutput(this)
                }
            }
            1003 -> {
                vProcBox?.data?.run {
                    // A key that is null, empty or "0" gives id 0 and affects all entries of this
                    // type. Any other key affects only its own id.
                    loadGifImage(this.key) {
                        when (it) {
                            0 -> {
                                onFooterReleased(this)
                            }
                            else -> {
                                BfMessageHead.toMultimapUsesCanonicalCase(it)
                            }
                        }
                    }
                }
            }


            1004 -> {
                vProcBox?.data?.run {
                    // This uses the same id-0 rule as 1003.
                    loadGifImage(this.key) {
                        when (it) {
                            0 -> {
                                gzipAndVaryOnAcceptEncoding(this)
                            }
                            else -> {
                                BfMessageHead.handleSetTelecomApproved(it)
                            }
                        }
                    }
                }
            }

        }
    }

    fun popupLayoutParams(vProcBox: BfPlayerContentTableTopTop) {
        // Both branches act only on the stored entry with the same key. Position 1 calls
        // itemShapeInsetTop, and any other position sends the resolved uri, the volume and isLoop.
        when (vProcBox.position) {
            1 -> {
                appendFilterByDurationCategory(vProcBox.key)?.let {
                    loadGifImage(it.key) { id ->
                        BfMessageHead.itemShapeInsetTop(id)
                    }
                }

            }
            else -> {
                appendFilterByDurationCategory(vProcBox.key)?.let { state ->
                    loadGifImage(state.key) { id ->
                        val volume = when (state.type) {
                            0 -> {
                                rObjectReference
                            }
                            else -> {
                                sOpusClose
                            }
                        }
                        // For example, a type 0 entry with rObjectReference 50 sends 50.0. A null
                        // volume or a null isLoop sends nothing.
                        volume?.let { v ->
                            vProcBox.isLoop?.let {
                                BfPreviewCategories.getCachePath(state.uri) { uri ->
                                    BfMessageHead.popupLayoutParams(id, uri, v.toDouble(), it)
                                }
                            }
                        }
                    }

                }
            }
        }
    }

    /**
     * Hands the engine's effect id for a sound key to block: the key's number, or a stable hash of
     * a key that is not a number. A null or empty key gives 0, which the stop and pause commands
     * read as every sound of that kind.
     */
    private inline fun loadGifImage(key: String?, block: (Int) -> Unit) {
        // The elvis operator binds tighter than if-else, so "12" gives 12 and "rain" falls through
        // to hashCode.
        block(if (key.isNullOrEmpty()) 0 else key.toIntOrNull() ?: key.hashCode())
    }

    /**
     * Calls getStillUrl for each entry and then empties the list. Later key or id lookups find
     * nothing until the next 1000 command.
     */
    fun tempChildWidth() {
        sShowRight.forEach {
            loadGifImage(it.key) { id ->
                BfMessageHead.getStillUrl(id)
            }
        }
        sShowRight.clear()
    }

}
