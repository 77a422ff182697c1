package com.velvaro.einsanya.jackson

import io.rong.imlib.RongIMClient

class XMainModeReceivedCallback(private val activity: MainActivity): RongIMClient.ResultCallback<Int>(){

    override fun onSuccess(result: Int?) {
        result?.let {
            activity.cConstrainHeight = it
        }
        val offset = activity.cConstrainHeight + activity.aSwitchVideo
        activity.compositionTimeMs(offset)
    }

    override fun onError(errorCode: RongIMClient.ErrorCode?) {
    }

}
