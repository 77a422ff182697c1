/*
 * Rong IM operation callback whose success and error handlers are both empty, so any outcome is
 * ignored.
 */
package com.velvaro.einsanya.jackson.addedittask

import io.rong.imlib.IRongCoreCallback
import io.rong.imlib.IRongCoreEnum

class ConnectionStateChangedCallback : IRongCoreCallback.OperationCallback() {
    override fun onError(coreErrorCode: IRongCoreEnum.CoreErrorCode?) {}
    override fun onSuccess() {}

}
