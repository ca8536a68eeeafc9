/*
 * Groups a session id, a mutable table list and an account, each with a default value.
 */
package com.quareren.rummy.lobby.data

data class LobbyData(
    var sessionId: String = "",
    var gameTables: MutableList<Table> = mutableListOf(),
    var account: Account = Account()
)
