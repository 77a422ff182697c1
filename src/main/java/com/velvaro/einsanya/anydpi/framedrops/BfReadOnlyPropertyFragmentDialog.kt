/*
 * Shows a bottom-anchored dialog that acts on one seat of a room, which it reads from its
 * arguments as a room id and a BfAbstractView. The label text reflects the seat's state. Tapping
 * the action row maps that same state to a numeric action code and calls expectedStartPosition.
 * That method runs the request through BfSqliteDatabaseTestHelper in lifecycleScope on the main
 * dispatcher. It dismisses the dialog on success and toasts the response's message on failure,
 * while a separate row only dismisses.
 */
package com.velvaro.einsanya.anydpi.framedrops

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.lifecycleScope

import com.ixteren.wang.common.impl.OnFastClickListener
import com.ixteren.wang.common.utils.ToastUtils
import com.velvaro.einsanya.R
import com.velvaro.einsanya.assets.BfProfileErrorFragmentDialog
import com.velvaro.einsanya.ffmpeg.BfAbstractView
import com.velvaro.einsanya.jackson.framedrops.songe.BfAttributeCache
import com.velvaro.einsanya.mediasource.BfAppWidgetAction
import com.velvaro.einsanya.mediasource.BfSqliteDatabaseTestHelper
import com.velvaro.einsanya.spans.BfMessageHead

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BfReadOnlyPropertyFragmentDialog : BfProfileErrorFragmentDialog() {

    private var seatData:BfAbstractView? = null

    private var koppelingTvWheatSetUrobil: TextView? = null
    private var transaksjonsinformasjonenLayoutWheatSetAegumiskuu:  LinearLayout? = null
    private var kellotilassaLayoutCloseKyrgyzstan:  LinearLayout? = null
    private var roomId: Int? = null
    private var qMenyalin: Context? = null
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        roomId = arguments?.getInt("roomId")
        // This cast is to a non-null type, so the arguments must carry a BfAbstractView under
        // "data" or the dialog throws here.
        seatData = arguments?.getSerializable("data") as BfAbstractView


        this.transaksjonsinformasjonenLayoutWheatSetAegumiskuu = findViewById(R.id.transaksjonsinformasjonenLayoutWheatSetAegumiskuu) as LinearLayout
        this.koppelingTvWheatSetUrobil = findViewById(R.id.koppelingTvWheatSetUrobil) as TextView
        this.kellotilassaLayoutCloseKyrgyzstan = findViewById(R.id.kellotilassaLayoutCloseKyrgyzstan) as LinearLayout


        // The checks run in order, so a seat with a user shows uSubscriptionTable even if it is
        // also locked.
        if (seatData?.user != null){
           koppelingTvWheatSetUrobil?.text = context?.getString(R.string.uSubscriptionTable)
        }else if (seatData?.locked == true){
            koppelingTvWheatSetUrobil?.text = context?.getString(R.string.gRunBefore)
        }else{
            koppelingTvWheatSetUrobil?.text = context?.getString(R.string.uEnjarifyDirectory)
        }


        kellotilassaLayoutCloseKyrgyzstan?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                dismiss()
            }
        })



        transaksjonsinformasjonenLayoutWheatSetAegumiskuu?.setOnClickListener(object : OnFastClickListener(){
            override fun onClickView(v: View) {

                var room: Int? = null
                var action: Int? = null
                var seat: Int? = null
                if (seatData != null){
                // The precedence matches the label. A seated user gives action 2 with no seat
                // number, a locked seat gives 4 and any other seat gives 3, both with the seat.
                // For example, an empty unlocked seat 5 in room 12 sends (12, 3, 5).
                if (seatData?.user != null){
                    // This flag is set before the request is made and stays set whatever the
                    // outcome.
                    BfAttributeCache.hDownloadType = true
                    action = 2
                    room = roomId
                }else if (seatData?.locked == true){
                    action = 4
                    room = roomId
                    seat = seatData?.seat
                }else{
                    action = 3
                    room = roomId
                    seat = seatData?.seat
                }

                expectedStartPosition(room, action, seat)

                }
            }
        })
    }

    /**
     * The third argument is always passed as null. When data comes back null, nothing happens and
     * the dialog stays open.
     */
    private fun expectedStartPosition(
        roomId: Int?,

        action: Int?,
        seat: Int?
    ) {
        lifecycleScope.launch(Dispatchers.Main) {

            val data = BfSqliteDatabaseTestHelper.getInstance()?.getDbValue {
                it.expectedStartPosition(
                    roomId,
                    action,
                    null,
                    seat
                )
            }
            if (data != null){
                if (data?.bubbleheaded == BfAppWidgetAction.STATE_SUCCESS) {
                    data.hua.let {
                        // Only codes 2, 3 and 4 reach here from the click handler. Action 2 clears
                        // provider 2 without a toast, while 3 and 4 show the rHasExtra toast.
                        if (action == 2){
                            BfMessageHead.clearSettingProvider(2)
                        }
                        if (action != 1 && action != 2){
                            ToastUtils.show(context,context?.getString(R.string.rHasExtra))
                        }

                        dismiss()
                    }
                }
                // Any non-success response leaves the dialog open and toasts its sulphisoxazole
                // text.
                if (data?.bubbleheaded == BfAppWidgetAction.STATE_SUCCESS) {} else {
                    ToastUtils.show(this@BfReadOnlyPropertyFragmentDialog.context,data?.sulphisoxazole)
                }
            }
        }

    }

    override fun setWindowAttributes(window: Window?) {
        window!!.setWindowAnimations(R.style.bottomToTopAnim)
        val lp = window?.attributes
        lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        lp?.gravity = Gravity.BOTTOM
        window?.attributes = lp
        qMenyalin = activity
    }

    override fun canCancel(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.eliminando_kadib
    }

    override fun getDialogStyle(): Int {
        return R.style.CustomDialog

    }
}
