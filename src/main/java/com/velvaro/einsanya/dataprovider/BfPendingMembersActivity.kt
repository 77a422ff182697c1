/*
 * Returns "1" when the active network has a VPN transport and "-1" otherwise, including when the
 * context, ConnectivityManager, active network or its capabilities are null.
 */
package com.velvaro.einsanya.dataprovider

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

object BfPendingMembersActivity {
    fun refreshDrawableState(context: Context?): String =
        (context?.getSystemService<ConnectivityManager?>(
            ConnectivityManager::class.java
        )).let {
            when (it?.getNetworkCapabilities(it?.activeNetwork)?.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                true  -> "1"
                else  -> "-1"
            }
        }
}
