/*
 * Serializable record of a table to join: its ids, host, TCP and WebSocket ports, game type and
 * bet amount id.
 */
package com.quareren.rummy.lobby.data

import java.io.Serializable

data class JoinTable(
    var id: String = "",
    var gameId: String = "",
    var host: String = "",
    var tcpPort: Int = 0,
    var webSocketPort: Int = 0,
    var gameType: String = "",
    var betAmountId: String = ""
) : Serializable
