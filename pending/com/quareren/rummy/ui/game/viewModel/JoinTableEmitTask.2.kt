package com.quareren.rummy.ui.game.viewModel

import com.github.salomonbrys.kotson.fromJson
import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.jsonObject
import com.github.salomonbrys.kotson.string
import com.google.gson.JsonElement
import com.quareren.rummy.MyApplication
import com.quareren.rummy.base.SocketIOViewModel
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.extensions.gson
import com.quareren.rummy.extensions.isRunning
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.logUnlimited
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.extensions.runOnMain
import com.quareren.rummy.extensions.serverLogger
import com.quareren.rummy.extensions.toJson
import com.quareren.rummy.extensions.toJsonTree
import com.quareren.rummy.extensions.frameCrash
import com.quareren.rummy.extensions.retrieveString
import com.quareren.rummy.ui.game.model.JoinTable

import kotlin.jvm.internal.Ref

/**
 * Sends one socket event with the stored login token and the app language, then passes the reply,
 * parsed as JoinTable, to the callback on the main thread.
 */
class JoinTableEmitTask(
	private val data: Any?,
	private val viewModel: SocketIOViewModel,
	private val eventName: String,
	private val clearEvent: Runnable,
	private val isAckledge: Ref.BooleanRef,
	private val callback: ((response: JoinTable?) -> Unit)?,
) : Runnable {
	override fun run() {
		val request = jsonObject(
			"token" to MyApplication.sharedPreferences.getString("loginInfo", null)?.let { gson.fromJson<JsonElement>(it) }?.get("token")?.string,
			"data" to data.toJsonTree(),
			"accept_language" to retrieveString("ENGLISH")
		)
		// The session token is left out of logs.
		val loggedRequest = request.deepCopy().apply { remove("token") }
		loggedRequest.toJson().log(tag = "${viewModel.socketIO.socket.id()}, SocketIo, $eventName")
		// Requests whose data has no table id, and every "getGameDiscards" event, are never sent
		// to the server log. Without a game id, an empty string is logged instead.
		if (viewModel.hasTableId(request) && eventName != "getGameDiscards")
			serverLogger(
				"sending event name: $eventName value: ${request["data"]}",
				request["data"]["tableId"],
				if (viewModel.hasGameId(request)) request["data"]["gameId"] else ""
			)
		// On acknowledgement this clears the in-progress mark and cancels the pending clearEvent.
		// It also sets isAckledge, so the timeout path can tell that a reply arrived.
		viewModel.socketIO.socket.emit(eventName, request.toJson()) { args ->
			viewModel.eventsInProgress.remove(eventName)
			viewModel.socketIO.socketHandler.removeCallbacks(clearEvent)
			isAckledge.element = true
			if (viewModel.hasTableId(request) && eventName != "getGameDiscards")
				serverLogger(
					"acknowledged event name: $eventName", request["data"]["tableId"],
					if (viewModel.hasGameId(request)) request["data"]["gameId"] else ""
				)
			try {
				// The reply is dropped unless the store flag is set or an activity is running.
				if (viewModel.isStore || currentActivity?.isRunning == true || viewModel.activity?.isRunning == true) {
					// An empty acknowledgement still calls the callback, with null.
					if (args.isEmpty()) {
						runOnMain { callback?.invoke(null) }
						"${viewModel.socketIO.name}, ${viewModel.socketIO.socket.id()}, SocketIo:response, $eventName".logUnlimited(loggedRequest.toJson())
					} else if (args[0] != null) {
						"${viewModel.socketIO.name}, ${viewModel.socketIO.socket.id()}, SocketIo:response, $eventName".logUnlimited(
							try {
								args[0].toString()
							} catch (ex: Exception) {
								ex.printTrace()
								"null"
							}
						)
						try {
							val result =
								gson.fromJson<JoinTable>(args[0].toString())
							// A callback exception is caught here, apart from parse errors, so a
							// failing callback is only printed.
							callback?.let {
								runOnMain {
									try {
										it(result)
									} catch (ex: Exception) {
										ex.printTrace()
										runOnMain { }
									}
								}
							}
						} catch (ex: Exception) {
							ex.printTrace()
							runOnMain { callback?.invoke(null) }
						}
					}
				}
			} catch (ex: Exception) {
				ex.printTrace()
				serverLogger("sending event ${ex.frameCrash()}")
				runOnMain { }
			}
		}
	}

}
