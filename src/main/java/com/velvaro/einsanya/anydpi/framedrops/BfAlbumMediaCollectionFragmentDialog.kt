/*
 * Shows a bottom-anchored dialog with a scrolling list of users for one room, filled by a
 * coroutine query through the database helper. Rows accumulate in one shared vector that the
 * adapter is given on every update. Tapping an entry either posts an event and closes the dialog
 * (type 1) or sends a second request and removes that user from the vector when the reply is 0
 * (type 2). setWindowAttributes must run before onActivityCreated, because it supplies the context
 * that the layout manager uses.
 */
package com.velvaro.einsanya.anydpi.framedrops

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixteren.wang.common.impl.OnFastClickListener
import com.ixteren.wang.srecyclerview.SRecyclerView
import com.velvaro.einsanya.R
import com.velvaro.einsanya.assets.BfProfileErrorFragmentDialog
import com.velvaro.einsanya.dataprovider.BfLongClickEvent
import com.velvaro.einsanya.dataprovider.BfUrlComponentEncodingTesterJvmPlatform
import com.velvaro.einsanya.ffmpeg.BfAudioTimestampPoller
import com.velvaro.einsanya.ffmpeg.BfInProgressViewHolder
import com.velvaro.einsanya.ffmpeg.BfRawUsageData
import com.velvaro.einsanya.mediasource.BfAdapterContactCity
import com.velvaro.einsanya.mediasource.BfAppWidgetAction
import com.velvaro.einsanya.mediasource.BfSqliteDatabaseTestHelper
import com.velvaro.einsanya.scuttler.framedrops.BfSocialProvider
import com.velvaro.einsanya.support.BfStorySendMode
import java.util.Vector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class BfAlbumMediaCollectionFragmentDialog : BfProfileErrorFragmentDialog() {
    private var hakikishoImgCloseGonbidatuek: BfLongClickEvent? = null

    private var luisteraarRecyclerLtrtsurmixlev: SRecyclerView? = null

    private var cDefaultAset: BfSocialProvider? = null

    private var hostContext: Context? = null

    /**
     * Read from the "roomId" argument and passed unchanged to both requests.
     */
    private var roomId: Int? = null

    /**
     * Passed as the type of the first load, so that load takes the full-reload branch.
     */
    private var yUpstreamFormat: Int = 1

    /**
     * Passed unchanged as the token argument of every list load.
     */
    private val oForceStart: String = "20"

    /**
     * Holds every row shown; both coroutines change it, and the adapter is handed this same vector
     * through replace.
     */
    private var nCreateResult: Vector<BfRawUsageData> = Vector()

    override fun getLayoutId(): Int =
        R.layout.aurantium_imo

    override fun getDialogStyle(): Int {
        return R.style.CustomDialog
    }

    override fun canCancel(): Boolean {
        return true
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Bundle.getInt gives 0 when the key is missing; roomId stays null only when there are no
        // arguments.
        roomId = arguments?.getInt("roomId")
        // These casts are non-safe, so a null or differently typed view throws here.
        hakikishoImgCloseGonbidatuek = findViewById(R.id.hakikishoImgCloseGonbidatuek) as BfLongClickEvent
        luisteraarRecyclerLtrtsurmixlev = findViewById(R.id.luisteraarRecyclerLtrtsurmixlev) as SRecyclerView
        hakikishoImgCloseGonbidatuek?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                dismiss()
            }
        })
        // hostContext is only assigned in setWindowAttributes, so this relies on that running before
        // onActivityCreated; otherwise the layout manager gets a null context.
        val layoutManager = LinearLayoutManager(hostContext)
        layoutManager.orientation = RecyclerView.VERTICAL
        luisteraarRecyclerLtrtsurmixlev?.layoutManager = layoutManager
        cDefaultAset = BfSocialProvider()
        luisteraarRecyclerLtrtsurmixlev?.adapter = cDefaultAset
        // Starts only after the adapter is attached, so the first page has somewhere to go.
        lastTextValue(yUpstreamFormat, oForceStart, roomId)
        cDefaultAset?.cameraXMixedModelBlockList(object :
            BfSocialProvider.OnClickListener {
            override fun onClick(user_id: Int, type: Int) {
                when (type) {
                    1 -> {
                        // Ignore clicks on the current user's own entry
                        if (user_id == BfUrlComponentEncodingTesterJvmPlatform.tCustomFragment) {
                            return
                        }
                        // Posts the chosen user_id with mVideoRenderer fixed at 0, then closes the
                        // dialog.
                        EventBus.getDefault().post(
                            BfStorySendMode(
                                "jInvalidBackground", tOpenSimple = user_id, mVideoRenderer = 0
                            )
                        )
                        dismiss()
                    }
                    2 -> {
                        // The list changes only after the request's reply is checked.
                        getSimpleItemSelectedRippleColor(user_id, roomId)
                    }
                }
            }
        })
    }

    override fun setWindowAttributes(window: Window?) {
        // The `!!` throws if the window is null.
        window!!.setWindowAnimations(R.style.bottomToTopAnim)
        val params = window.attributes
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        params.gravity = Gravity.BOTTOM
        window.attributes = params
        hostContext = activity
    }

    /**
     * Loads one page through the helper's lastTextValue. For example, with 3 rows shown, a type 2
     * page of 2 leaves 5 rows, while type 1 clears first and leaves 2.
     */
    private fun lastTextValue(type: Int?, token: String, roomId: Int?) {
        // Launched in lifecycleScope, so it is cancelled when the lifecycle is destroyed; it
        // resumes on Main, so the adapter is touched on the UI thread.
        lifecycleScope.launch(Dispatchers.Main) {
            // A missing helper or a null result ends the coroutine quietly and leaves the list as
            // it was.
            val instance = BfSqliteDatabaseTestHelper.getInstance() ?: return@launch
            val result = instance.getDbValue(
                block = { it ->
                    it.lastTextValue(type, token, roomId)
                }
            ) as BfAdapterContactCity<BfInProgressViewHolder>? ?: return@launch
            // Any other state leaves the rows and the refresh indicator unchanged.
            if (result.bubbleheaded == BfAppWidgetAction.STATE_SUCCESS) {
                // Type 1 reloads the list from scratch, otherwise the page is appended
                if (type == 1) {
                    luisteraarRecyclerLtrtsurmixlev?.setRefreshing(false)
                    nCreateResult.clear()
                } else {
                    cDefaultAset?.stopMore()
                }
                // A null page adds nothing, but the adapter is still refreshed with the rows it
                // already has.
                val baseLqrGroupingLicense = result.hua?.starlike
                baseLqrGroupingLicense?.also {
                    nCreateResult.addAll(it)
                }
                cDefaultAset?.replace(nCreateResult)
                cDefaultAset?.notifyDataSetChanged()
            }
            val baseLqrTextValueCode = result.bubbleheaded?.toInt()
        }
    }

    private fun getSimpleItemSelectedRippleColor(user_id: Int?, room_id: Int?) {
        lifecycleScope.launch(Dispatchers.Main) {
            val instance = BfSqliteDatabaseTestHelper.getInstance() ?: return@launch
            val result = instance.getDbValue(
                block = { it ->
                    it.getSimpleItemSelectedRippleColor(user_id, room_id)
                }
            ) as BfAdapterContactCity<BfAudioTimestampPoller>? ?: return@launch
            val baseLqrAdditionalDialogResult = result.bubbleheaded
            // A reply of 0 is the only value that changes the list; any other reply leaves every
            // row in place.
            if (baseLqrAdditionalDialogResult == 0) {
                // Drop the removed user from the list
                val iterator = nCreateResult.iterator()
                while (iterator.hasNext()) {
                    val it = iterator.next()
                    if (user_id != null && it.tanghan == user_id) {
                        iterator.remove()
                    }
                }
                cDefaultAset?.replace(nCreateResult)
            }
            val baseLqrAdditionalDialogCode = result.bubbleheaded?.toInt()
        }
    }
}
