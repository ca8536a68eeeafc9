/*
 * Subscribes a listener for a table-players socket event and copies the payload into the game view
 * model on the main thread. It stores inactive users, pool users and the table player list,
 * filling in each player's status and leaderboard points. The local player's status can set the
 * drop state, and a failed payload shows the server description instead. The file-level parseList
 * helper reads lists that arrive either as JSON arrays or as strings holding JSON.
 */
package com.quareren.rummy.ui.game.viewModel

import io.socket.emitter.Emitter
import com.github.salomonbrys.kotson.fromJson
import com.github.salomonbrys.kotson.get
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.quareren.rummy.base.AnyModel
import com.quareren.rummy.base.SocketIOViewModel
import com.quareren.rummy.extensions.gson
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.logError
import com.quareren.rummy.extensions.logUnlimited
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.extensions.runOnMain
import com.quareren.rummy.extensions.serverLogger
import com.quareren.rummy.extensions.toJson
import com.quareren.rummy.extensions.toJsonTree
import com.quareren.rummy.ui.game.model.Droptype
import com.quareren.rummy.ui.game.model.Player

class TablePlayersEventRegistration(
    val socketViewModel: SocketIOViewModel,
    private val eventName: String,
    val gameViewModel: KOGameViewModel,
) : Runnable {
    override fun run() {
        // Removing earlier listeners first keeps one handler per event name even if registration
        // runs again.
        socketViewModel.socketIO.socket.off(eventName)
        socketViewModel.socketIO.socket.on(eventName, object : Emitter.Listener {
            override fun call(vararg args: Any) {
                if (args.isNotEmpty()) {
                    val log = args[0].toString()
                    val disableLog = false
                    if (!disableLog) log("SocketIo, $eventName", log)
                    // Only object-shaped payloads are parsed; any other payload has already been
                    // logged above and is dropped.
                    if (log.startsWith("{")) {
                        val value: AnyModel = gson.fromJson(log, object : TypeToken<AnyModel>() {}.type)
                        try {
                            val builder = StringBuilder()
                            builder.append(socketViewModel.socketIO.socket.id()).append(", SocketIo, ").append(eventName)
                            logUnlimited(builder.toString(), value.toJson())
                            // All view model writes happen in this main-thread block. Exceptions
                            // are caught inside it because the outer try has finished before it
                            // runs.
                            runOnMain {
                                try {
                                // At this point, you have access to the received object.
                                serverLogger("receiving event name: tablePlayers value: $value", gameViewModel.tableId, gameViewModel.gameUid)
                                if (value.success) {
                                    // inActiveUsers is replaced only when the field is present and
                                    // non-empty, so a null or empty list keeps the previous value.
                                    // poolUsers and players are replaced on every successful
                                    // payload.
                                    if (value.info["inActiveUsers"].isJsonNull.not() && value.info["inActiveUsers"].asJsonArray.size() != 0) {
                                        gameViewModel.inActiveUsers = value.info["inActiveUsers"].parseList()
                                    }
                                    gameViewModel._poolUsers.data = value.info["poolUsers"].parseList()
                                    val players = value.info["tableUsers"].parseList<Player>()
                                    players.forEach {
                                        // A missing status defaults to ACTIVE. Points start at -1
                                        // and take totalPoints from the leaderboard entry with the
                                        // same userUniqueId, so a player absent from the
                                        // leaderboard keeps -1.
                                        if (it.status == null)
                                            it.status = "ACTIVE"
                                        it.points = -1
                                        val playerP = gameViewModel._leaderboardPlayers.data?.firstOrNull { issue -> issue.userUniqueId == it.userUniqueId }
                                        if (playerP != null)
                                        it.points = playerP.totalPoints
                                        // When there are several non-local players, opponentName
                                        // ends up as the name of the last one in list order.
                                        if (it.userUniqueId != gameViewModel.userId) gameViewModel.opponentName = it.userName
                                    }
                                    gameViewModel._players.data = players
                                    // Only the local player's status changes the drop flag: DROP
                                    // maps to DROPPED and INVALID_SHOW maps to WRONG_SHOW. Any
                                    // other status, or no local entry, leaves the flag as it was.
                                    players.firstOrNull { it.userUniqueId == gameViewModel.userId }?.also {
                                        if(it.status == "DROP")
                                            gameViewModel._dropEnabled.data = Pair(Droptype.DROPPED, true)
                                        else if (it.status == "INVALID_SHOW")
                                            gameViewModel._dropEnabled.data = Pair(Droptype.WRONG_SHOW, true)
                                    }
                                } else gameViewModel._showMsg.data = value.description
                                } catch (ex: Exception) {
                                    printTrace(ex)
                                    logError(ex, StringBuilder("receiving event in socket view model "))
                                }
                            }
                        } catch (ex: Exception) {
                            // This catch handles failures in the socket id lookup or payload
                            // logging that happen before the main-thread block is posted.
                            printTrace(ex)
                            runOnMain {
                                logError(ex, StringBuilder("receiving event in socket view model "))
                            }
                        }
                    }
                }
            }
        })
    }
}

// Parses a JSON list; primitive values are first read as an embedded JSON string.
private inline fun <reified T : Any> JsonElement.parseList(): List<T> =
    try {
        // JSON objects and arrays go straight to Gson. Other elements are re-parsed from their
        // string form, for example a string that holds an array.
        gson.fromJson<List<T>>(if (!isJsonObject && !isJsonArray) asString.toJsonTree() else this)
    } catch (e: Exception) {
        // If the string route throws, for example because the text is not valid JSON, Gson parses
        // the original element as it stands.
        gson.fromJson<List<T>>(this)
    }
