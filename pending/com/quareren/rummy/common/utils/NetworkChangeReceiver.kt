/*
 * Reacts to connectivity broadcasts by reading the active network, reporting connected or not to
 * RummyApplication and logging each change.
 */
package com.quareren.rummy.common.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import com.quareren.rummy.common.base.RummyApplication
import com.quareren.rummy.extensions.log

class NetworkChangeReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val connMgr = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo: NetworkInfo? = connMgr.activeNetworkInfo
        // No active network yields a null networkInfo, which counts as disconnected, just like a
        // network that is present but not connected.
        if (networkInfo != null && networkInfo.isConnected) {
            log("NetworkChangeReceiver", "Network connected")
            RummyApplication.setNetworkThere(true)
        } else {
            log("NetworkChangeReceiver", "Network disconnected")
            RummyApplication.setNetworkThere(false)
        }
    }
}
