/*
 * Entry activity that shows the splash screen and reads the stored lGetAdmins flag. It opens
 * MainActivity or BfGetLinkStatementActivity through AppCompat.startActivities, then finishes
 * itself.
 */
package com.velvaro.einsanya

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.ixteren.wang.common.compat.AppCompat
import com.velvaro.einsanya.dataprovider.BfLocalStatisticStreamItemHolder
import com.velvaro.einsanya.dataprovider.BfReversedGroupedThreadMedia
import com.velvaro.einsanya.jackson.MainActivity
import com.velvaro.einsanya.jackson.dialogs.BfGetLinkStatementActivity

/**
 * 根据 lGetAdmins 标志跳转到不同页面
 */
class BfFlutterWindowActivity : Activity() {

    /**
     * Evaluated when the activity is constructed, before onCreate. The cast throws if the stored
     * value is not a Boolean.
     */
    private val signedIn = BfLocalStatisticStreamItemHolder.getMemberIds(
        BfReversedGroupedThreadMedia.qMenyalin,
        "lGetAdmins",
        false
    ) as Boolean

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate, as the splash screen library requires.
        installSplashScreen()
        super.onCreate(savedInstanceState)
        if (signedIn) {
            AppCompat.startActivities(this, Intent(this, MainActivity::class.java))
        } else {
            AppCompat.startActivities(this, Intent(this, BfGetLinkStatementActivity::class.java))
        }
        // Removes this activity, so Back from the chosen screen does not return here.
        finish()
    }
}
