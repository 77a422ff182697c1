package com.velvaro.einsanya.startup.tcardgralleryview

import android.app.Dialog
import android.content.Intent
import com.ixteren.wang.common.compat.AppCompat
import com.velvaro.einsanya.anydpi.framedrops.BfNewPipeEditTextsDialog
import com.velvaro.einsanya.ffmpeg.BfPromotionTermDetail
import com.velvaro.einsanya.jackson.webbrowser.BfEmojiMetricsActivity

/**
 * Answer to the promotion dialog on the home tab: confirming equips the offered item and opens
 * the mount store on its "mine" page. The dialog closes either way.
 */
class SetAdUpCallback(
    private val fragment: BfSubscriptionPreferenceBindingFragment,
    private val detail: BfPromotionTermDetail
) : BfNewPipeEditTextsDialog.OnCloseListener {

    override fun onClick(dialog: Dialog?, confirm: Boolean) {
        if (confirm) {
            fragment.setProcessInsId(detail.id, 1)
            val context = fragment.requireContext()
            AppCompat.startActivities(
                context,
                arrayOf(Intent(context, BfEmojiMetricsActivity::class.java).putExtra("tOutBuild", 2))
            )
        }
        dialog?.dismiss()
    }
}
