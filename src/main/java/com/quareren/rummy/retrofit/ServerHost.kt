package com.quareren.rummy.retrofit

/**
 * The one setting that points the app at other servers: the system property "rummy.server", e.g.
 * http://127.0.0.1:8765 (the stand-in in stubs/server). REST base URLs go to it and socket.io hosts
 * (socket = true) to the port after it. Unset, every URL stays as written.
 */
fun serverUrl(url: String, socket: Boolean = false): String {
    val server = System.getProperty("rummy.server") ?: return url
    val base = if (socket) server.replace(Regex(":(\\d+)$")) { ":${it.groupValues[1].toInt() + 1}" } else server
    return url.replace(Regex("^https?://[^/]+"), base)
}
