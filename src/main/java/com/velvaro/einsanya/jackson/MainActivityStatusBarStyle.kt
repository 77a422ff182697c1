package com.velvaro.einsanya.jackson

import android.net.Uri
import app.db.ImClientHolder
import com.velvaro.einsanya.ffmpeg.BfTransferFromAndroidDeviceOptionPreview
import com.velvaro.einsanya.mediasource.BfAdapterContactCity
import com.velvaro.einsanya.mediasource.BfAppWidgetAction
import com.velvaro.einsanya.mediasource.BfSqliteDatabaseTestHelper
import com.velvaro.einsanya.support.BfForceBuild
import com.velvaro.einsanya.support.BfStorySendMode
import io.rong.imlib.model.Message
import io.rong.imlib.model.UserInfo
import org.greenrobot.eventbus.EventBus

class MainActivityStatusBarStyle(private val tCustomFragment: String, private val pPauseAd: Message?) {

    suspend fun invokeSuspend() {
        val instance = BfSqliteDatabaseTestHelper.instance ?: return
        val queryObj = instance.getDbValue(block = StatusBarStyleDbLookup(tCustomFragment)) as BfAdapterContactCity<*>?
        queryObj?.let {
            val localMessage = pPauseAd
            if(it.bubbleheaded==BfAppWidgetAction.STATE_SUCCESS){
                val mainData = it.hua as BfTransferFromAndroidDeviceOptionPreview?
                if (mainData != null) {
                    val tmpUserInfo = UserInfo(mainData.tanghan.toString(), mainData.spongeous, mainData.zoomimic?.let(Uri::parse))
                    ImClientHolder.client.updateUserInfo(tmpUserInfo)
                }
                EventBus.getDefault().post(BfStorySendMode("kRegionSummary"))
                localMessage?.let { message ->
                    EventBus.getDefault().post(BfForceBuild("xVideoTracks", message))
                }
            }
            it.bubbleheaded?.toInt()
        }
    }

}
