package com.quareren.rummy.ui.game.viewModel

import io.socket.emitter.Emitter
import com.github.salomonbrys.kotson.array
import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.string
import com.github.salomonbrys.kotson.typeToken
import com.google.gson.JsonElement
import com.quareren.rummy.base.AnyModel
import com.quareren.rummy.base.SocketIOViewModel
import com.quareren.rummy.extensions.e
import com.quareren.rummy.extensions.gson
import com.quareren.rummy.extensions.logUnlimited
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.extensions.runOnMain
import com.quareren.rummy.extensions.serverLogger
import com.quareren.rummy.extensions.toJson
import com.quareren.rummy.extensions.toJsonTree
import com.quareren.rummy.ui.game.model.Droptype
import com.quareren.rummy.ui.game.model.Player

// Primitive values are first re-read from their string form; on failure the element is parsed as is.
private inline fun <reified T : Any> fromJson(element: JsonElement): T =
    try {
        gson.fromJson<T>(if (!element.isJsonObject && !element.isJsonArray) element.string.toJsonTree() else element, typeToken<T>())
    } catch (e: Exception) {
        gson.fromJson<T>(element, typeToken<T>())
    }

class SocketOnEventRunnable(private val socketViewModel: SocketIOViewModel, private val eventName: String, private val poolsViewModel: PoolsGameViewModel) : Runnable {
    override fun run() {
        socketViewModel.socketIO.socket.off(eventName)
        socketViewModel.socketIO.socket.on(
            eventName,
            object : Emitter.Listener {
                // Constant false, so every raw payload is logged below.
                private val KLoggersDissable = false
                override fun call(vararg args: Any) {
                    if (args.isNotEmpty()) {
                        val datas = args[0].toString()

                        if (!KLoggersDissable) {
                            logUnlimited("SocketIo, $eventName", datas)
                        }

                        // Only payloads whose text starts with "{" are handled; arrays, plain
                        // strings and other values are ignored.
                        if (datas.startsWith("{")) {
                            // Parsing sits outside the try below, so a parse failure is not caught
                            // by it.
                            val anyModel = gson.fromJson<AnyModel>(datas, typeToken<AnyModel>())
                            try {
                                logUnlimited("${socketViewModel.socketIO.socket.id()}, SocketIo, $eventName", anyModel.toJson())

                                runOnMain {
                                    serverLogger("receiving event name: tablePlayers value: $anyModel",poolsViewModel.tableId,poolsViewModel.gameUid)

                                    if (anyModel.success) {

                                        // inActiveUsers keeps its previous value when the field is
                                        // null or an empty array.
                                        if (!anyModel.info["inActiveUsers"].isJsonNull && anyModel.info["inActiveUsers"].array.size() != 0) {
                                            poolsViewModel.inActiveUsers = fromJson(anyModel.info["inActiveUsers"])

                                        }

                                        // poolUsers is replaced on every successful event.
                                        poolsViewModel._poolUsers.data = fromJson(anyModel.info["poolUsers"])

                                        val playerList = fromJson<MutableList<Player>>(anyModel.info["tableUsers"])
                                        for (player in playerList) {
                                            // A player with no status counts as "ACTIVE".
                                            if (player.status == null) {
                                                player.status = "ACTIVE"
                                            }
                                            // -1 stays for players not on the leaderboard; a match
                                            // by userUniqueId replaces it with totalPoints.
                                            player.points = -1
                                            poolsViewModel._leaderboardPlayers.data?.let {
                                                it.find {
                                                    it.userUniqueId == player.userUniqueId
                                                }?.let {
                                                    player.points = it.totalPoints
                                                }

                                            }

                                            // Before the game starts, rejoinCount keeps its parsed
                                            // value; afterwards it defaults to 0 when no rejoin
                                            // entry matches.
                                            if (poolsViewModel.isGameStarted) {
                                                player.rejoinCount = poolsViewModel.gameInfo.rejoinCounts?.find {
                                                    it.userUniqueId == player.userUniqueId
                                                }?.joins?:0
                                            }
                                        }

                                        // Published only after every player's fields are filled,
                                        // so observers see the finished list.
                                        poolsViewModel._players.data = playerList

                                        // If the user has no entry or a null status, no drop state
                                        // changes.
                                        val findMy = playerList.find { it.userUniqueId == poolsViewModel.userId }
                                        findMy?.status?.let {
                                            if (it == "DROP") {
                                                poolsViewModel.gameFragment?.let {
                                                    // DROPPED is emitted once per fragment; with no
                                                    // fragment the flag stays unset, so a later event
                                                    // can still emit it.
                                                    if (!it.userAlreadyDropped) {
                                                        poolsViewModel._dropEnabled.data = Droptype.DROPPED to true
                                                        poolsViewModel.gameFragment?.userAlreadyDropped = true
                                                    }
                                                }
                                            } else if (it == "INVALID_SHOW") {
                                                // No guard here, so WRONG_SHOW is emitted on every
                                                // event carrying that status.
                                                poolsViewModel._dropEnabled.data = Droptype.WRONG_SHOW to true
                                            }
                                        }

                                    } else {
                                        // On failure only the description is shown; players and
                                        // pool users stay as they were.
                                        poolsViewModel._showMsg.data = anyModel.description
                                    }
                                }
                            } catch (e: Exception) {
                                e.printTrace()
                                runOnMain {
                                    "receiving event in socket view model $e".e()
                                }
                            }
                        }
                    }
                }
            }
        )
    }
}
