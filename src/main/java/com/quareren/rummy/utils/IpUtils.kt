package com.quareren.rummy.utils

import java.net.Inet4Address
import java.net.NetworkInterface

/** The device's own address, sent with sign-in and device registration. */
object IpUtils {
    /** First non-loopback IPv4 address of an interface that is up; "" when there is none. */
    fun fetchIPAddress(): String = try {
        NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()
            .filter { it.isUp && !it.isLoopback }
            .flatMap { it.inetAddresses.toList() }
            .firstOrNull { it is Inet4Address }?.hostAddress ?: ""
    } catch (e: Exception) {
        ""
    }
}
