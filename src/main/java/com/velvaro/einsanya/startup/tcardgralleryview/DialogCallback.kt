package com.velvaro.einsanya.startup.tcardgralleryview

import android.app.Dialog
import android.content.Intent
import com.ixteren.wang.common.compat.AppCompat
import com.velvaro.einsanya.anydpi.BfDefaultSpacelessConfigurationDialog
import com.velvaro.einsanya.jackson.webbrowser.BfLoggedInUserDaoActivity

/**
 * Answer to the "level too low to create a room" dialog: confirming opens the level centre. The
 * dialog closes either way.
 */
class DialogCallback : BfDefaultSpacelessConfigurationDialog.OnCloseListener {
    override fun onClick(dialog: Dialog?, confirm: Boolean) {
        if (confirm && dialog != null) {
            AppCompat.startActivities(dialog.context, Intent(dialog.context, BfLoggedInUserDaoActivity::class.java))
        }
        dialog?.dismiss()
    }
}
