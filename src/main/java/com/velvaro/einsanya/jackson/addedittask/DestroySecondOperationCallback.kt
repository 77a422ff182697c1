/*
 * Receives a second destroy-time operation's completion and discards it; both onSuccess and
 * onError are empty, so failures go unreported.
 */
package com.velvaro.einsanya.jackson.addedittask

import io.rong.imlib.IRongCoreCallback
import io.rong.imlib.IRongCoreEnum

//页面销毁时的第二个操作回调
class DestroySecondOperationCallback : IRongCoreCallback.OperationCallback() {
    override fun onSuccess() {
    }

    override fun onError(coreErrorCode: IRongCoreEnum.CoreErrorCode?) {
    }

}
