/*
 * Shows a bottom-anchored dialog with four tappable rows for a room, and each row dismisses the
 * dialog after its action. On creation it reads a room id and a BfContactsBucket from its
 * arguments, binds the four views and gives each a fast-click listener. One row only closes the
 * dialog. One passes the same id and data to a second dialog through handleAdGroupLoadError. The
 * last two post a BfStorySendMode on the default EventBus and differ only in its string.
 */
package com.velvaro.einsanya.anydpi.framedrops

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout

import com.ixteren.wang.common.impl.OnFastClickListener
import com.velvaro.einsanya.R
import com.velvaro.einsanya.assets.BfProfileErrorFragmentDialog
import com.velvaro.einsanya.dataprovider.BfLongClickEvent
import com.velvaro.einsanya.ffmpeg.BfContactsBucket
import com.velvaro.einsanya.support.BfStorySendMode

import org.greenrobot.eventbus.EventBus

class BfPreKeyIndexFragmentDialog : BfProfileErrorFragmentDialog() {

    private var qMenyalin: Context? = null


    private var hakikishoImgCloseGonbidatuek: BfLongClickEvent? = null
    private var zobrazenieLayoutReportDohaintzarik: LinearLayout? = null
    private var skenkingskwitansiesLayoutExitIstantziare: LinearLayout? = null
    private var mainotLayoutMinmizeCody: LinearLayout? = null
    private var roomId: Int? = null

    private var roomData : BfContactsBucket?=null
    /**
     * Stores the values under the same "roomId" and "data" keys this dialog reads in
     * onActivityCreated, then shows the new dialog under the tag below.
     */
    fun handleAdGroupLoadError(
        roomId: Int,
        initQuitReasonData: BfContactsBucket?
    ) {
        val reportTrueDetailFragment = BfPhotoPickerActivityFragmentDialog()
        val bundle = Bundle()
        bundle.putInt(
            "roomId",
            roomId
        )
        bundle.putSerializable("data", initQuitReasonData)
        reportTrueDetailFragment.arguments = bundle
        val activity = activity
        // Once the fragment is detached, activity is null and the second dialog is not shown.
        if (activity != null) {
            val fragmentManager = activity.supportFragmentManager
            if (fragmentManager != null) {
                reportTrueDetailFragment.show(fragmentManager, "ormatTitleFragmentDialog")
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Bundle.getInt yields 0 when arguments exist without "roomId", so roomId is null only
        // when there are no arguments at all.
        roomId = arguments?.getInt("roomId")
        // The cast targets a nullable type, so a missing "data" entry leaves roomData null instead
        // of throwing.
        roomData = arguments?.getSerializable("data") as BfContactsBucket?

        this.hakikishoImgCloseGonbidatuek = findViewById(R.id.hakikishoImgCloseGonbidatuek) as BfLongClickEvent
        // These casts are to non-null types, so the layout from getLayoutId must contain each of
        // these ids or the lookup throws.
        this.zobrazenieLayoutReportDohaintzarik = findViewById(R.id.zobrazenieLayoutReportDohaintzarik) as LinearLayout
        this.mainotLayoutMinmizeCody = findViewById(R.id.mainotLayoutMinmizeCody) as LinearLayout
        this.skenkingskwitansiesLayoutExitIstantziare = findViewById(R.id.skenkingskwitansiesLayoutExitIstantziare) as LinearLayout


        hakikishoImgCloseGonbidatuek?.setOnClickListener(object : OnFastClickListener(){
            override fun onClickView(v: View) {
                dismiss()
            }
        })

        zobrazenieLayoutReportDohaintzarik?.setOnClickListener(object : OnFastClickListener(){
            override fun onClickView(v: View) {
                // The second dialog is shown before this one dismisses, and only when roomId is
                // set; roomData may still be null.
                roomId?.let { handleAdGroupLoadError(it, roomData) }
                dismiss()
            }
        })
        mainotLayoutMinmizeCody?.setOnClickListener(object : OnFastClickListener(){
            override fun onClickView(v: View) {
                EventBus.getDefault().post(BfStorySendMode("qGetStructures"))
                dismiss()
            }
        })
        skenkingskwitansiesLayoutExitIstantziare?.setOnClickListener(object : OnFastClickListener(){
            override fun onClickView(v: View) {
                EventBus.getDefault().post(BfStorySendMode("nDoTransform"))
                dismiss()
            }
        })

    }

    override fun setWindowAttributes(window: Window?) {
        window!!.setWindowAnimations(R.style.bottomToTopAnim)
        val lp = window.attributes
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        lp.gravity = Gravity.BOTTOM
        window.attributes = lp
        qMenyalin = activity
    }

    override fun canCancel(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.sifferkombination_egzistuoja
    }

    override fun getDialogStyle(): Int {
        return R.style.dialogss
    }
}
