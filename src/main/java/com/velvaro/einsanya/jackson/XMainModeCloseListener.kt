package com.velvaro.einsanya.jackson

import android.app.Dialog
import android.content.Intent
import com.ixteren.wang.common.compat.AppCompat
import com.velvaro.einsanya.anydpi.framedrops.BfNewPipeEditTextsDialog
import com.velvaro.einsanya.ffmpeg.BfPromotionTermDetail
import com.velvaro.einsanya.jackson.webbrowser.BfEmojiMetricsActivity

class XMainModeCloseListener(private val activity: MainActivity, private val detail: BfPromotionTermDetail): BfNewPipeEditTextsDialog.OnCloseListener{

    override fun onClick(dialog: Dialog?, confirm: Boolean) {
        if(confirm){
            activity.setProcessInsId(detail.id, 1)
            AppCompat.startActivities(
                activity,
                arrayOf(
                    Intent(activity, BfEmojiMetricsActivity::class.java).putExtra("tOutBuild", 2)
                )
            )
        }
        dialog?.dismiss()
    }

}
