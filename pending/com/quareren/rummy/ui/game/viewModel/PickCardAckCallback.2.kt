package com.quareren.rummy.ui.game.viewModel

import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.string
import com.google.gson.JsonObject
import com.quareren.rummy.base.AnyModel
import com.quareren.rummy.base.SocketIOViewModel
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.extensions.frameCrash
import com.quareren.rummy.extensions.gson
import com.quareren.rummy.extensions.isRunning
import com.quareren.rummy.extensions.logUnlimited
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.extensions.runOnMain
import com.quareren.rummy.extensions.serverLogger
import com.quareren.rummy.extensions.toJson
import kotlin.jvm.internal.Ref

class PickCardAckCallback(
	private val viewModel: SocketIOViewModel,
	private val eventName: String,
	private val clearEvent: Runnable,
	private val isAcknowledged: Ref.BooleanRef,
	private val request: JsonObject,
	private val callback: ((AnyModel?) -> Unit)?,
) : io.socket.client.Ack {
	/**
	 * Bookkeeping runs first and always, so clearEvent cannot fire after an acknowledgement even
	 * if the response is dropped.
	 */
	override fun call(vararg os: Any?) {
		/*
			* if the event is acknowledged remove the event from the events in progress
			* and remove the call backs from the queue so that it won't execute anymore.
			* also set the isAcknowledged to true
			* */
		viewModel.eventsInProgress.remove(eventName)
		viewModel.socketIO.socketHandler.removeCallbacks(clearEvent)
		isAcknowledged.element = true

		if (viewModel.hasTableId(request) && eventName != "getGameDiscards") {
			serverLogger(
				"acknowledged event name: $eventName",
				request["data"]["tableId"].string,
				if (viewModel.hasGameId(request)) request["data"][
					"gameId"
				].string else ""
			)
		}


		try {
			// The response is delivered only in store mode or while an activity is running;
			// otherwise it is discarded.
			if (viewModel.isStore() || (currentActivity?.isRunning() == true) || (viewModel.activity?.isRunning() == true)) {
				// An empty acknowledgement hands the callback null.
				if (os.isEmpty()) {
					runOnMain(PickCardCallbackRunner(callback))

					// the auth token is kept out of the log
					logUnlimited(
						viewModel.socketIO.name + ", " + viewModel.socketIO.socket.id() + ", SocketIo:response, " + eventName,
						request.deepCopy().apply { remove("token") }.toJson()
					)
				} else if (os[0] != null) {
					// The payload is stringified twice: once for the log, with "null" on failure,
					// and again for parsing.
					val response = try {
						os[0].toString()
					} catch (ex: Exception) {
						ex.printTrace()
						"null"
					}
					logUnlimited(viewModel.socketIO.name + ", " + viewModel.socketIO.socket.id() + ", SocketIo:response, " + eventName, response)
					try {
						// A parse failure posts PickCardOsFailure and the callback is never
						// invoked; a null first argument does nothing.
						val responseData = gson.fromJson<AnyModel>(os[0].toString(), PickCardModelTypeToken().type)

						callback?.let { runOnMain(PickCardInvokeRunner(it, responseData, eventName, request, viewModel)) }
					} catch (ex: Exception) {
						ex.printTrace()

						runOnMain(PickCardOsFailure(eventName, ex, request, os, viewModel))
					}
				}
			}
		} catch (ex: Exception) {
			// Any other failure is logged to the server with its crash frame.
			serverLogger("sending event ${ex.frameCrash()}")

			runOnMain(PickCardOsFailureSecond(eventName, ex, request, os, viewModel))
		}

	}
}
