package com.velvaro.einsanya.jackson.itemclick

import com.velvaro.einsanya.mediasource.BfSqliteDatabaseTestHelper

internal suspend fun runDeleteRequestingMembers(
    activity: BfRequestLoggingListenerActivity,
    emailPosition: Int,
    memberPosition: Int,
    chatId: Int
) {
    // Without an app instance the call returns silently and the list is left as it was.
    val app = BfSqliteDatabaseTestHelper.instance ?: return
    val resultData = app.getDbValue {
        deleteRequestingMembers(emailPosition, memberPosition, chatId)
    }
    resultData?.let {
        // Only status 0 updates the list, so any other status leaves it unchanged.
        when (it.bubbleheaded) {
            0 -> {
                val data = it.hua
                // The first page replaces the list, later pages are appended
                if (memberPosition == 1) {
                    activity.items.clear()
                }
                if (data != null) {
                    activity.items.addAll(data)
                }
                // There is no break, so if several entries match, the last one's index wins. If
                // none match, selectedIndex keeps its earlier value.
                for (i in 0 until activity.items.size) {
                    if (activity.detail != null && activity.items[i].hemimorphic.tanghan == activity.detail!!.tanghan) {
                        activity.selectedIndex = i
                    }
                }
            }
        }
    }
}
