package com.quareren.rummy.ui.game.viewModel

import com.github.salomonbrys.kotson.fromJson
import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.jsonObject
import com.github.salomonbrys.kotson.string
import com.google.gson.JsonElement
import com.quareren.rummy.MyApplication
import com.quareren.rummy.base.BaseModel
import com.quareren.rummy.base.SocketIOViewModel
import com.quareren.rummy.extensions.gson
import com.quareren.rummy.extensions.logUnlimited
import com.quareren.rummy.extensions.retrieveString
import com.quareren.rummy.extensions.serverLogger
import com.quareren.rummy.extensions.toJson
import com.quareren.rummy.extensions.toJsonTree
import kotlin.jvm.internal.Ref

/**
 * Builds a request of token, data and accept_language, logs it, then passes it on with an
 * acknowledgement callback.
 */
internal class LeaveTableEmitRunnable(
	private val data: Any,
	private val viewModel: SocketIOViewModel,
	private val eventName: String,
	private val clearEvent: Runnable,
	private val isAcknowledged: Ref.BooleanRef,
	private val callback: (BaseModel?) -> Unit
) : Runnable {

	override fun run() {
		// The token is read from preferences on every run, so a login change before the run is
		// picked up; no stored loginInfo gives a null token.
		val request = jsonObject(
			Pair("token", MyApplication.sharedPreferences.getString(
				"loginInfo", null
			)?.let { gson.fromJson<JsonElement>(it) }?.let {
				// Throws if the stored login info has no string "token".
				it["token"].string
			}),
			Pair("data", data.toJsonTree()),
			Pair("accept_language", retrieveString("ENGLISH"))
		)

		// the auth token is kept out of the log
		logUnlimited(
			"${viewModel.socketIO.socket.id()}, SocketIo, $eventName",
			request.deepCopy().apply { remove("token") }.toJson()
		)

		// Only requests with a table id are server-logged; gameId falls back to "" when absent.
		if (viewModel.hasTableId(request)) {
			// getGameDiscards is never server-logged.
			if (eventName != "getGameDiscards") {
				serverLogger(
					"sending event name: $eventName value: ${request["data"]}",
					request["data"]["tableId"].string,
					(if (viewModel.hasGameId(request)) request["data"][
						"gameId"
					].string else "")
				)
			}
		}

		viewModel.socketIO.socket.emit(eventName, request.toJson(), LeaveTableAckCallback(viewModel, eventName, clearEvent, isAcknowledged, request, callback))
	}
}
