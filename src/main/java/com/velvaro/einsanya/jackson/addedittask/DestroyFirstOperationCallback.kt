/*
 * Receives a destroy-time operation's completion and ignores it; onSuccess and onError are both
 * empty, so any error is dropped.
 */
package com.velvaro.einsanya.jackson.addedittask

import io.rong.imlib.IRongCoreCallback
import io.rong.imlib.IRongCoreEnum

//页面销毁时的操作回调
class DestroyFirstOperationCallback : IRongCoreCallback.OperationCallback() {
    override fun onSuccess() {
    }

    override fun onError(coreErrorCode: IRongCoreEnum.CoreErrorCode?) {
    }

}
