/*
 * Registers a socket listener for one event name and dispatches each incoming JSON object by its
 * info "event" field. "upcomingTournament" and "tournamentStart" both skip users listed in
 * refundedUsers; for "upcomingTournament" those users get a refund alert. Otherwise the parsed
 * Tournament is stored on the global view model, and if the app is in the foreground a "tourney"
 * game is added to the lobby and MultiTableGameActivity is launched. For an upcoming tournament
 * seen outside that screen with a future start time, a countdown popup offers join or cancel
 * instead. Other event values are ignored.
 */
package com.quareren.rummy.socket

import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.widget.TextView
import com.github.salomonbrys.kotson.array
import com.github.salomonbrys.kotson.fromJson
import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.long
import com.github.salomonbrys.kotson.string
import com.quareren.rummy.MyApplication
import com.quareren.rummy.R
import com.quareren.rummy.base.AnyModel
import com.quareren.rummy.base.SocketIOViewModel
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.extensions.gameAlert
import com.quareren.rummy.extensions.gson
import com.quareren.rummy.extensions.launchActivity
import com.quareren.rummy.extensions.logUnlimited
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.extensions.runOnMain
import com.quareren.rummy.extensions.toJson
import com.quareren.rummy.extensions.toJsonTree
import com.quareren.rummy.ui.game.view.MultiTableGameActivity
import com.github.salomonbrys.kotson.jsonObject
import com.google.gson.JsonPrimitive

/**
 * Each run call replaces the handler for eventName, so running it again never stacks duplicate
 * listeners.
 */
class OnEventRegistration(private val socketViewModel: SocketIOViewModel, private val eventName:String, private val globalViewModel: GlobalSocketViewModel ):Runnable {
    override fun run() {
        // Removing every listener for this event first is what keeps exactly one handler attached
        // after repeated registrations.
        socketViewModel.socketIO.socket.off(eventName)
        socketViewModel.socketIO.socket.on(eventName) {
            // Calls without arguments are dropped, and only the first argument is read.
            if (it.isEmpty()) return@on
            val response = it[0].toString()
            val disableLog = false
            if (!disableLog) log("SocketIo, $eventName", response)
            // Payloads that are not JSON objects, such as arrays or bare strings, are logged but
            // otherwise ignored.
            if (response.startsWith("{")) {
                val anyObject: AnyModel = gson.fromJson(response)
                try {
                    logUnlimited(socketViewModel.socketIO.socket.id() + ", SocketIo, " + eventName, anyObject.toJson())
                    runOnMain {
                        runOnMain {
                            // Event names other than the two below match no branch, so nothing
                            // happens for them.
                            when (anyObject.info["event"].string) {
                                "upcomingTournament" -> {
                                    val refundedUsers = anyObject.info["data"]["refundedUsers"].array
                                    if (refundedUsers.size() != 0) {
                                        // A refunded user only sees the refund alert; the
                                        // tournament is neither stored nor opened.
                                        if (refundedUsers.contains(JsonPrimitive(globalViewModel.userId))) {
                                            currentActivity?.gameAlert(
                                                title = globalViewModel.getString(R.string.oops),
                                                message = globalViewModel.getString(R.string.entry_fee_refunded_message),
                                                positive = globalViewModel.getString(R.string.ok),
                                                negative = "",
                                                onConfirm = RemoveTournamentAction(anyObject)
                                            )
                                            // This labelled return leaves only the inner runOnMain
                                            // block.
                                            return@runOnMain
                                        }
                                    }
                                    // The user is already on the multi-table screen, so the
                                    // countdown popup is skipped.
                                    if (currentActivity is MultiTableGameActivity) {
                                        val data = anyObject.info["data"]
                                        // Primitive payloads are re-parsed as JSON text; on failure the raw element is mapped
                                        globalViewModel.upcomingTournamentLL.value = try {
                                            // For example, data holding the text
                                            // {"tournamentName":"X"} is turned into an object tree
                                            // before mapping; any other data element is mapped
                                            // directly.
                                            gson.fromJson<Tournament>(
                                                if (!data.isJsonObject && !data.isJsonArray) data.string.toJsonTree() else data
                                            )
                                        } catch (e: Exception) {
                                            gson.fromJson<Tournament>(data)
                                        }
                                        // In the background the tournament value is still stored,
                                        // but no lobby entry is added and no screen is launched.
                                        if (!MyApplication.isInForeground) return@runOnMain
                                        // The lobby gets the raw data element, not the parsed
                                        // Tournament.
                                        currentActivity?.lobbyViewModel?.addGame(
                                            jsonObject(
                                                "type" to "tourney",
                                                "tournamentInfo" to anyObject.info["data"]
                                            )
                                        )
                                        currentActivity?.launchActivity<MultiTableGameActivity>()
                                    } else {
                                        val delay =
                                            anyObject.info["data"]["startTime"].long - System.currentTimeMillis()
                                        if (delay > 0) {
                                            // The dialog is built on whatever activity is current,
                                            // and it is not cancelable, so back presses and
                                            // outside taps can't close it; only its buttons can.
                                            val alertDialog = AlertDialog.Builder(currentActivity)
                                            val view = LayoutInflater.from(currentActivity)
                                                .inflate(R.layout.tournament_startsin_popup, null)
                                            alertDialog.setView(view)
                                            alertDialog.setCancelable(false)

                                            val joinAlertDialog = alertDialog.create()
                                            // A transparent window background lets the inflated
                                            // layout's own look show without the default dialog
                                            // frame.
                                            joinAlertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                            view.findViewById<TextView>(R.id.tourneyName).text =
                                                anyObject.info["data"]["tournamentName"].string

                                            // The timer starts before the dialog is shown, which
                                            // is why a failed show must cancel it below.
                                            val timer = TournamentCountDownTimer(delay, view)
                                            timer.start()
                                            // Cancelling the timer before dismissing stops further
                                            // ticks against the popup view.
                                            view.findViewById<TextView>(R.id.cancel)
                                                .onOneClick(
                                                    { timer.cancel(); joinAlertDialog.dismiss() }
                                                )
                                            // Joining is handed to TournamentJoinAction together
                                            // with the timer and dialog, so it can stop and close
                                            // them.
                                            view.findViewById<TextView>(R.id.join).onOneClick(

                                                        TournamentJoinAction(timer, anyObject, joinAlertDialog)
                                                    )
                                            try {
                                                // Showing can throw if the current activity can no
                                                // longer host a window, for example while it is
                                                // finishing.
                                                joinAlertDialog.show()
                                            } catch (e: Exception) {
                                                timer.cancel()
                                                e.printTrace()
                                            }
                                        } else {
                                            // The start time has already passed, so the popup is
                                            // skipped and the tournament opens at once if the app
                                            // is in the foreground.
                                            if (!MyApplication.isInForeground) return@runOnMain
                                            currentActivity?.lobbyViewModel?.addGame(
                                                jsonObject(
                                                    "type" to "tourney",
                                                    "tournamentInfo" to anyObject.info["data"]
                                                )
                                            )
                                            currentActivity?.launchActivity<MultiTableGameActivity>()
                                        }
                                    }
                                }
                                "tournamentStart" -> {
                                    // For this event a refunded user is skipped silently, with no
                                    // alert.
                                    val refundedUsers = anyObject.info["data"]["refundedUsers"].array
                                    if (refundedUsers.size() != 0) {
                                        if (refundedUsers.contains(JsonPrimitive(globalViewModel.userId))) {
                                            return@runOnMain
                                        }
                                    }
                                    val data = anyObject.info["data"]
                                    // Primitive payloads are re-parsed as JSON text; on failure the raw element is mapped
                                    globalViewModel.tournamentStartLL.value = try {
                                        gson.fromJson<Tournament>(
                                            if (!data.isJsonObject && !data.isJsonArray) data.string.toJsonTree() else data
                                        )
                                    } catch (e: Exception) {
                                        gson.fromJson<Tournament>(data)
                                    }

                                    if (!MyApplication.isInForeground) return@runOnMain
                                    currentActivity?.lobbyViewModel?.addGame(
                                        jsonObject(
                                            "type" to "tourney",
                                            "tournamentInfo" to anyObject.info["data"]
                                        )
                                    )
                                    currentActivity?.launchActivity<MultiTableGameActivity>()
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    // A failure while parsing or scheduling is logged, and the event is dropped.
                    e.printTrace()
                    runOnMain { log("receiving event in socket view model ", e.message ?: "null") }
                }
            }

        }
    }
}
