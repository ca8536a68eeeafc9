/*
 * Registers one listener for a socket event that applies JSON plan updates to the matching plan in
 * CashGamesViewModel. It follows the same flow as PlanUpdatesOn2 but resets through
 * setDefaultValuesToPlansOn3. Each payload is logged, parsed with Gson into a DynamicPlan and
 * applied on the main thread. There, the plan whose id equals planId is reset and, for an open
 * table with live users and a future start, refilled with user, table and active-user details.
 * Unlike PlanUpdatesOn2, it copies no ticketsSpotsFilled and never touches the waiting list,
 * notifications or the game screen.
 */
package com.quareren.rummy.ui.new_lobby.viewModel

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.base.SocketIOViewModel
import com.quareren.rummy.extensions.gson
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.logUnlimited
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.extensions.runOnMain
import com.quareren.rummy.extensions.showToast
import com.quareren.rummy.extensions.timeDiffWithServer
import com.quareren.rummy.extensions.toJson
import com.quareren.rummy.ui.lobby.model.DynamicPlan
import com.quareren.rummy.ui.new_lobby.model.CashGamesPlans
import kotlin.jvm.internal.Ref
import io.socket.emitter.Emitter as SocketWrapper

class PlanUpdatesOn3(
    private val model: SocketIOViewModel,
    private val eventName: String,
    private val viewModel: CashGamesViewModel
) :
    Runnable {
    override fun run() {
        // Removing earlier listeners for this event first means calling run() again replaces the
        // handler rather than adding a duplicate that would apply each update twice.
        model.socketIO.socket.off(eventName)
        model.socketIO.socket.on(eventName, object : SocketWrapper.Listener {
            private val dissableLog = false
            override fun call(vararg vararg: Any) {
                if (vararg.isNotEmpty()) {
                    val json = vararg[0].toString()
                    // dissableLog is fixed at false, so every raw payload is logged.
                    if (!dissableLog)
                        StringBuilder().apply {
                            append("SocketIo, ")
                            append(eventName)
                            append(", ")
                            append(json)
                        }.toString().apply { log() }
                    // Payloads that are not JSON objects are logged but otherwise ignored.
                    if (json.startsWith("{")) {
                        val tableListUpdate =
                            gson.fromJson<DynamicPlan>(
                                json,
                                object : TypeToken<DynamicPlan?>() {}.type
                            )
                        try {
                            ("${model.socketIO.socket.id()}, SocketIo, ${eventName}").apply {
                                logUnlimited(
                                    this,
                                    tableListUpdate.toJson()
                                )
                            }
                            runOnMain {
                                //update the plan list
                                val cashGamesList =
                                    viewModel._cashGamesPlans.value ?: cashGames
                                // With no plans in either the view model or the cashGames
                                // fallback, there is nothing to update.
                                if (cashGamesList.isNullOrEmpty())
                                    return@runOnMain
                                // shared holder, so the plan reset below can replace the matched plan
                                val cGames = Ref.ObjectRef<CashGamesPlans?>()
                                cGames.element =
                                    cashGamesList.find { plan -> tableListUpdate.planId == plan.get_id() }
                                if (cGames.element?.get_id() ?: "" == tableListUpdate.planId) {
                                    // Details are copied only when activeUsers is non-empty,
                                    // spotsFilled differs from totalPlayers and startTime is later
                                    // than now minus timeDiffWithServer; otherwise only the reset
                                    // runs.
                                    if (!tableListUpdate.activeUsers.isNullOrEmpty() && tableListUpdate.tableDetails.spotsFilled != cGames.element!!.totalPlayers && tableListUpdate.tableDetails.startTime > System.currentTimeMillis() - timeDiffWithServer) {
                                        // Passing the Ref lets the reset replace the held plan, so
                                        // the field writes below land on whatever plan it leaves
                                        // in cGames.
                                        viewModel.setDefaultValuesToPlansOn3(cGames)
                                        cGames.element?.userDetails =
                                            tableListUpdate.userDetails
                                        cGames.element?.tableDetails =
                                            tableListUpdate.tableDetails
                                        cGames.element?.activeUsersList =
                                            tableListUpdate.activeUsers
                                    } else {
                                        viewModel.setDefaultValuesToPlansOn3(cGames)
                                    }

                                    // Null counts in the payload leave the plan's existing values
                                    // untouched.
                                    if (tableListUpdate.activeUsersCount != null)
                                        cGames.element?.activeUsersCount =
                                            tableListUpdate.activeUsersCount

                                    if (tableListUpdate.activeTablesCount != null)
                                        cGames.element?.activeTablesCount =
                                            tableListUpdate.activeTablesCount
                                } else {
                                    // An unmatched planId still triggers the reset, with a null
                                    // element.
                                    viewModel.setDefaultValuesToPlansOn3(cGames)
                                }
                            }
                        } catch (e: Exception) {
                            // Exceptions thrown while logging or scheduling are printed, and their
                            // message is shown as a toast on the main thread.
                            e.printTrace()
                            runOnMain { "receiving event in socket view model ${e.message}".apply { showToast(this) } }
                        }
                    }
                }
            }
        })
    }
}
