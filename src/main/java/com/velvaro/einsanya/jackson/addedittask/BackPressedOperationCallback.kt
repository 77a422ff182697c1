/*
 * Receives a back-press operation's completion and ignores it: onSuccess and onError have empty
 * bodies, so errors pass silently.
 */
package com.velvaro.einsanya.jackson.addedittask

import io.rong.imlib.IRongCoreCallback
import io.rong.imlib.IRongCoreEnum

//返回键操作的回调
class BackPressedOperationCallback : IRongCoreCallback.OperationCallback() {
    override fun onSuccess() {
    }

    override fun onError(coreErrorCode: IRongCoreEnum.CoreErrorCode?) {}
}
