/*
 * Receives a page-switch operation's completion and ignores it; onSuccess and onError have empty
 * bodies, so no error is reported.
 */
package com.velvaro.einsanya.jackson.addedittask

import io.rong.imlib.IRongCoreCallback
import io.rong.imlib.IRongCoreEnum

//页面切换时的操作回调
class PageSelectedOperationCallback : IRongCoreCallback.OperationCallback() {
    override fun onSuccess() {
    }

    override fun onError(coreErrorCode: IRongCoreEnum.CoreErrorCode?) {
    }
}
