/*
 * Rong IM operation callback that does nothing on success or on any error code.
 */
package com.velvaro.einsanya.jackson.addedittask

import io.rong.imlib.IRongCoreCallback
import io.rong.imlib.IRongCoreEnum

class EventMsgCallback : IRongCoreCallback.OperationCallback() {
    override fun onSuccess() {}

    override fun onError(coreErrorCode: IRongCoreEnum.CoreErrorCode?) {}
}
