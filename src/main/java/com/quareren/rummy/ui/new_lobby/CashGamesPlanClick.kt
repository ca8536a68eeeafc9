/*
 * Handles a tap on a cash game plan by asking the pools game socket to remove the player from the
 * table of the matching active game. The click is ignored if no active game matches, a leave
 * request is already running, or there is no network. The socket work runs on a background thread,
 * and its ack handler updates the lobby lists on the main thread. The shared leaveTableInProgress
 * flag and the progress bar are reset both by the ack and by a separate five-second timeout,
 * whichever comes first.
 */
package com.quareren.rummy.ui.new_lobby

import android.content.Context
import android.net.ConnectivityManager
import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.string
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.quareren.rummy.MyApplication
import com.quareren.rummy.extensions.getGson
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.notify
import com.quareren.rummy.extensions.removePlanId
import com.quareren.rummy.extensions.retrieveString
import com.quareren.rummy.extensions.runOnMain
import com.quareren.rummy.extensions.showToast
import com.quareren.rummy.extensions.timeOut
import com.quareren.rummy.extensions.timeOut3
import com.quareren.rummy.extensions.toJson
import com.quareren.rummy.extensions.toJsonTree
import com.quareren.rummy.socket.SocketIoInstance
import com.quareren.rummy.ui.new_lobby.model.CashGamesPlans
import com.quareren.rummy.utils.ProgressBarHandler
import io.socket.client.Ack
import com.github.salomonbrys.kotson.jsonObject
import kotlin.concurrent.thread
import com.quareren.rummy.R

class CashGamesPlanClick(private val fragment: NewLobbyFragment) : (CashGamesPlans) -> Unit {
    override operator fun invoke(cashGamePlans: CashGamesPlans) {
        val selectedGame = try {
            // If reading planId throws on any entry, the whole lookup becomes null and the tap is
            // ignored.
            fragment.lobbyViewModel.activeGames.value?.find { it["planId"].string == cashGamePlans._id }
        } catch (e: Exception) {
            null
        }
        if (selectedGame == null) {
            return
        }
        // Blocks overlapping leave requests until the ack or the timeout clears the flag.
        if (fragment.leaveTableInProgress) {
            return
        }

        // activeNetworkInfo is null when the device has no default network, and that counts as
        // offline.
        val isNetConn = (fragment.requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
        if (isNetConn == null || !isNetConn.isConnected) {
            fragment.showToast(fragment.getString(R.string.internet_error))
            return
        }

        val socketInstance = SocketIoInstance("https://pools.cardgames.example/", "PoolsGame")
        // The flag is set before the thread starts, so a second tap during the request returns
        // early.
        fragment.leaveTableInProgress = true
        val progressBarHandler = fragment.activity?.let { fragment ->
            ProgressBarHandler(fragment)
        }
        runOnMain {
            progressBarHandler?.show()
        }

        thread {
            socketInstance.connect()
            // If no login info is saved, the token is sent as null.
            val loginInfo = MyApplication.sharedPreferences.getString("loginInfo", null)?.let {
                getGson().fromJson(it, JsonElement::class.java)
            }
            socketInstance.socket.emit(
                "leaveTable",
                jsonObject(
                    Pair("token", loginInfo?.get("token")?.string),
                    Pair("data", jsonObject(
                        Pair("tableId", selectedGame["tableId"]),
                        Pair("refTxnId", selectedGame["planDetails"]["refTxnId"]),
                        Pair("userId", fragment.lobbyViewModel.userId),
                        Pair("userUniqueId", fragment.lobbyViewModel.userId),
                    )),
                    Pair("accept_language", retrieveString("ENGLISH")),
                ).toJson(),
                Ack { args ->
                    handleLeaveTableAck(fragment, socketInstance, cashGamePlans, selectedGame, progressBarHandler, args)
                },
            )
        }

        // Clears the in-progress flag, closes the socket and hides the progress bar after five seconds.
        timeOut(5000) {
            fragment.leaveTableInProgress = false
            socketInstance.disconnect()
            runOnMain { progressBarHandler?.hide() }
        }
    }

    companion object {
        /**
         * The order matters: the flag is cleared first, then the lists are updated on the main
         * thread, then the socket is closed and the progress bar hidden.
         */
        fun handleLeaveTableAck(
            fragment: NewLobbyFragment,
            socketInstance: SocketIoInstance,
            cashGamePlans: CashGamesPlans,
            selectedGame: JsonObject,
            progressBarHandler: ProgressBarHandler?,
            args: Array<Any?>
        ) {
            fragment.leaveTableInProgress = false
            // An empty or null ack leaves the lists unchanged, but the socket is still closed
            // below.
            if (args.isNotEmpty() && args[0] != null) {
                log("leaveTableAck", args[0])
                val leaveTableAckResponse = args[0].toString().toJsonTree()
                runOnMain {
                    // errorCode 2 is handled the same as success.
                    if (leaveTableAckResponse["success"].asBoolean || leaveTableAckResponse["errorCode"].asInt == 2) {
                        // The lists are changed in place, so their observers are told explicitly
                        // afterwards.
                        fragment.cashGamesViewModel.waitingCashGamesPlans.value?.remove(cashGamePlans)
                        notify(fragment.cashGamesViewModel.waitingCashGamesPlans)
                        removePlanId(cashGamePlans._id)
                        notify(fragment.cashGamesViewModel.cashGamesPlans)
                        fragment.lobbyViewModel.activeGames.value?.remove(selectedGame)
                        // The wallet refresh runs one second later rather than at once.
                        timeOut3(1000L) { fragment.walletViewModel.getWalletDetailsByToken(true) {} }
                    } else {
                        fragment.showToast(leaveTableAckResponse["description"].string)
                    }
                }
            }

            // The five-second timeout also disconnects later, so the socket may be closed twice.
            socketInstance.disconnect()
            runOnMain { progressBarHandler?.hide() }
        }
    }
}
