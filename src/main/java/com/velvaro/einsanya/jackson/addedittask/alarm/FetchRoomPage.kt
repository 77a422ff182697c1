package com.velvaro.einsanya.jackson.addedittask.alarm

import com.velvaro.einsanya.mediasource.BfAppWidgetAction
import com.velvaro.einsanya.mediasource.BfSqliteDatabaseTestHelper

/**
 * Loads one page of the room's audience and shows the room's member count from it. A failed or
 * missing answer leaves the count as it was; type 4 chatroom messages keep it current afterwards.
 */
internal suspend fun fetchRoomPage(roomId: Int?, page: Int?, size: Int?, view: BfUsernameReclaimResult) {
    val result = BfSqliteDatabaseTestHelper.getInstance()?.getDbValue {
        fragmentNonAsciiThatOffendsJavaNetUri(roomId, page, size)
    } ?: return
    if (result.bubbleheaded == BfAppWidgetAction.STATE_SUCCESS) {
        result.hua?.let { view.binding?.aiutandoliTvNumberToistamista?.text = it.irrotional.toString() }
    }
}
