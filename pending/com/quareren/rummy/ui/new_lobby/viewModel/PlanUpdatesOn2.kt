/*
 * Subscribes one listener to a socket event and applies each JSON plan update it carries to the
 * matching cash-game plan in CashGamesViewModel. run() first clears any earlier listeners for the
 * event. It then registers a listener that logs the raw payload, parses it with Gson into a
 * DynamicPlan and hands the rest of the work to the main thread. There, the plan whose id equals
 * the update's planId is reset through setDefaultValuesToPlans and refilled from the update. If
 * that plan is in the waiting list and its table has just filled, a notification is shown, the
 * plan leaves the waiting list and the multi-table game screen is opened.
 */
package com.quareren.rummy.ui.new_lobby.viewModel

import android.content.Intent
import com.google.gson.reflect.TypeToken
import com.quareren.rummy.MyApplication
import com.quareren.rummy.base.SocketIOViewModel
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.extensions.gson
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.logUnlimited
import com.quareren.rummy.extensions.notify
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.extensions.runOnMain
import com.quareren.rummy.extensions.showHighPriorityNotification
import com.quareren.rummy.extensions.showToast
import com.quareren.rummy.extensions.timeDiffWithServer
import com.quareren.rummy.extensions.toDecimalFormat
import com.quareren.rummy.extensions.toJson
import com.quareren.rummy.ui.game.view.MultiTableGameActivity
import com.quareren.rummy.ui.lobby.model.DynamicPlan
import com.quareren.rummy.ui.new_lobby.model.CashGamesPlans
import kotlin.jvm.internal.Ref
import io.socket.emitter.Emitter as SocketWrapper

/**
 * A Runnable, so the subscription can be scheduled or re-run; model supplies the socket, eventName
 * selects the event, and viewModel owns the plan lists that the listener changes.
 */
class PlanUpdatesOn2(
    private val model: SocketIOViewModel,
    private val eventName: String,
    private val viewModel: CashGamesViewModel
) :
    Runnable {
    override fun run() {
        // Dropping every existing listener for this event before adding a new one keeps repeated
        // run() calls from stacking handlers, which would otherwise apply each update several
        // times.
        model.socketIO.socket.off(eventName)
        model.socketIO.socket.on(eventName, object : SocketWrapper.Listener {
            // Always false here, so every payload is logged; setting it would silence only this
            // raw-payload log, not the logUnlimited or main-thread logs further down.
            private val dissableLog = false
            override fun call(vararg vararg: Any) {
                // Only the first argument is read; an event with no arguments is ignored entirely.
                if (vararg.isNotEmpty()) {
                    val json = vararg[0].toString()
                    if (!dissableLog)
                        StringBuilder().apply {
                            append("SocketIo, ")
                            append(eventName)
                            append(", ")
                            append(json)
                        }.toString().apply { log() }
                    // Only payloads that look like a JSON object are parsed; arrays, plain strings
                    // or anything else have no effect beyond the log above.
                    if (json.startsWith("{")) {
                        val tableListUpdate =
                            gson.fromJson<DynamicPlan>(
                                json,
                                object : TypeToken<DynamicPlan?>() {}.type
                            )
                        try {
                            ("${model.socketIO.socket.id()}, SocketIo, ${eventName}").apply {
                                // Logs the re-serialised update tagged with this socket's id, so
                                // what Gson actually parsed can be compared with the raw payload
                                // logged earlier.
                                logUnlimited(
                                    this,
                                    tableListUpdate.toJson()
                                )
                            }
                            // Plan lists, notifications and activities are touched only inside
                            // this main-thread block, not on the thread where the socket invokes
                            // the listener.
                            runOnMain {
                                "poolsTableUpdateD".apply {
                                    log(this, tableListUpdate)
                                }
                                //update the plan list
                                val cashGamesList =
                                    viewModel._cashGamesPlans.value ?: cashGames
                                // The view model's current list is preferred and cashGames is the
                                // fallback; when neither holds a plan there is nothing to match,
                                // so the whole block exits.
                                if (cashGamesList.isNullOrEmpty())
                                    return@runOnMain
                                // shared holder, so the plan reset below can replace the matched plan
                                val cGames = Ref.ObjectRef<CashGamesPlans?>()
                                cGames.element =
                                    cashGamesList.find { plan -> tableListUpdate.planId == plan.get_id() }
                                // Elvis binds tighter than ==, so this compares the found plan's
                                // id with planId; it holds when find matched a plan, and otherwise
                                // the else branch still runs the reset with a null element.
                                if (cGames.element?.get_id() ?: "" == tableListUpdate.planId) {
                                    // Details are copied only for a table that has live users, is
                                    // not full and whose start time is ahead of now minus
                                    // timeDiffWithServer; e.g. with now 100000 and
                                    // timeDiffWithServer 2000 the threshold is 98000, so startTime
                                    // 99000 qualifies. A full table, such as 6 of 6 spots, only
                                    // gets the reset.
                                    if (!tableListUpdate.activeUsers.isNullOrEmpty() && tableListUpdate.tableDetails.spotsFilled != cGames.element!!.totalPlayers && tableListUpdate.tableDetails.startTime > System.currentTimeMillis() - timeDiffWithServer) {
                                        // The reset receives the Ref rather than the plan, so it
                                        // can swap cGames.element; the assignments below write
                                        // into whatever plan it leaves there.
                                        viewModel.setDefaultValuesToPlans(cGames)
                                        cGames.element?.userDetails =
                                            tableListUpdate.userDetails
                                        cGames.element?.tableDetails =
                                            tableListUpdate.tableDetails
                                        cGames.element?.activeUsersList =
                                            tableListUpdate.activeUsers
                                    } else {
                                        viewModel.setDefaultValuesToPlans(cGames)
                                    }

                                    // Counts are copied only when present in the payload, so an
                                    // update that omits one does not overwrite the plan's value
                                    // with null.
                                    if (tableListUpdate.activeUsersCount != null)
                                        cGames.element?.activeUsersCount =
                                            tableListUpdate.activeUsersCount

                                    if (tableListUpdate.activeTablesCount != null)
                                        cGames.element?.activeTablesCount =
                                        tableListUpdate.activeTablesCount

                                    if (tableListUpdate.ticketsSpotsFilled != null)
                                        cGames.element?.ticketsSpotsFilled =
                                        tableListUpdate.ticketsSpotsFilled

                                } else {
                                    // No plan matched planId; the reset still runs, with
                                    // cGames.element null.
                                    viewModel.setDefaultValuesToPlans(cGames)
                                }
                                try {
                                    // The !! on the waiting list throws when it holds no value;
                                    // the surrounding catch only prints the trace, so the
                                    // waiting-list handling is skipped for that update.
                                    if (cGames.element != null && viewModel.waitingCashGamesPlans.value!!.contains(
                                            cGames.element
                                        )
                                    ) {
                                        // The table counts as started once the update's
                                        // spotsFilled equals the plan's totalPlayers, e.g. 6 of 6;
                                        // any other count keeps the plan waiting.
                                        if (tableListUpdate.tableDetails.spotsFilled == cGames.element!!.totalPlayers) {
                                            try {
                                                // A missing application context skips the
                                                // notification, and any failure while building it is
                                                // only printed, so the waiting-list removal below
                                                // still happens.
                                                MyApplication.appContext?.let {
                                                    showHighPriorityNotification(
                                                        it,
                                                        "📢 Alert - Game has begun!",
                                                        "₹${cGames.element?.let { plan -> plan.entryFee.toDecimalFormat() }}/- ${cGames.element?.poolValue} Pool Game has begun. Tap here to start playing."
                                                    )
                                                }
                                            } catch (e: Exception) {
                                                e.printTrace()
                                            }
                                            // After removal, later updates for the same full table
                                            // fail the contains check, so the notification and
                                            // launch are not repeated unless the plan is added
                                            // back.
                                            viewModel.waitingCashGamesPlans.value!!.remove(cGames.element)
                                            viewModel.waitingCashGamesPlans.notify()

                                            // Nothing is launched when the view model has no
                                            // activity.
                                            viewModel.activity?.run {
                                                // the game screen is already in front
                                                if (com.quareren.rummy.ui.game.view.MultiTableGameActivity::class.simpleName == "MultiTableGameActivity" && currentActivity != null && currentActivity is MultiTableGameActivity) {
                                                    // Returning leaves the whole main-thread block, so
                                                    // no second game screen is stacked; the plan has
                                                    // already left the waiting list at this point.
                                                    return@runOnMain
                                                }
                                                log(
                                                    "$$$ launchActivity",
                                                    com.quareren.rummy.ui.game.view.MultiTableGameActivity::class.simpleName
                                                )
                                                Intent(
                                                    this,
                                                    com.quareren.rummy.ui.game.view.MultiTableGameActivity::class.java
                                                ).apply {
                                                    // A negative request code makes
                                                    // startActivityForResult act like startActivity, so
                                                    // no result is delivered back to this activity.
                                                    startActivityForResult(this, -1, null)
                                                }
                                            }
                                        } else {
                                            // While seats remain, notify is still called on the
                                            // unchanged list, so the plan fields updated above are
                                            // published the same way as after a removal.
                                            viewModel.waitingCashGamesPlans.notify()
                                        }
                                    }
                                } catch (e: Exception) {
                                    e.printTrace()
                                }
                            }
                        } catch (e: Exception) {
                            e.printTrace()
                            // Failures in logging or in scheduling the main-thread work are
                            // printed and shown as a toast with the exception message, posted to
                            // the main thread.
                            runOnMain { "receiving event in socket view model ${e.message}".apply { showToast(this) } }
                        }
                    }
                }
            }
        })
    }
}
