package com.quareren.rummy.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import com.quareren.rummy.socket.commonSocket

/**
 * Registered by SplashActivity for ConnectivityManager.CONNECTIVITY_ACTION (socket/nwReceiver):
 * when the device is online again, the app-wide socket is connected if it is not.
 */
class NetworkStateReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (cm.activeNetworkInfo?.isConnected == true) commonSocket.connect()
    }
}
