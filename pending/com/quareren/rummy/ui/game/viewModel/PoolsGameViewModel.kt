package com.quareren.rummy.ui.game.viewModel

import com.github.salomonbrys.kotson.array
import com.github.salomonbrys.kotson.fromJson
import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.string
import com.google.gson.JsonElement
import com.quareren.rummy.MyApplication
import com.quareren.rummy.base.AnyModel
import com.quareren.rummy.base.SocketIOViewModel
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.extensions.*
import io.socket.client.Ack
import kotlin.jvm.internal.Ref

class PoolsGameViewModel : SocketIOViewModel() {

    /**
     * Sends [data] under [eventName] and hands the acknowledged response to [callback].
     */
    fun letsRejoin(data: Any?, eventName : String, clearEvent: Runnable, isAckledge : Ref.BooleanRef, callback: ((data: Any?) -> Unit)?) {
        val t = "sending event name: $eventName"

        fun emittingEventAction () {
            val loginInfo = MyApplication.sharedPreferences.getString("loginInfo", null)?.let { gson.fromJson<JsonElement>(it) }
            val request = jsonObjectOf( "token" to loginInfo?.let { it["token"].string },"data" to data.toJsonTree(),"accept_language" to retrieveString("ENGLISH") )
            // the login token is kept out of the logs
            val requestLog = request.deepCopy().apply { remove("token") }.toJson()

            logUnlimited("${socketIO.socket.id()}, SocketIo, $eventName", requestLog)

            // Replies to getGameDiscards are never sent to serverLogger; gameId is passed as an
            // empty string when the request has none.
            if (hasTableId(request) && eventName != "getGameDiscards") serverLogger(t+" value: "+request["data"],request["data"]["tableId"].asLong.toString(),if(hasGameId(request)) request["data"]["gameId"].asLong.toString() else "")

            socketIO.socket.emit(eventName, request.toJson(), Ack {
                // The acknowledgement ends the pending state: the event leaves eventsInProgress,
                // the pending clearEvent is cancelled on socketHandler, and isAckledge tells the
                // caller a reply came.
                eventsInProgress.remove(eventName)
                socketIO.socketHandler.removeCallbacks(clearEvent)
                isAckledge.element = true

                if (hasTableId(request) && eventName != "getGameDiscards") serverLogger("acknowledged event name: $eventName",request["data"]["tableId"].asLong.toString(),if(hasGameId(request)) request["data"]["gameId"].asLong.toString() else "")

                try {
                    // When not in the store and neither activity is running, the reply is dropped
                    // and callback is never called.
                    if(!isStore() && currentActivity?.isRunning != true && activity?.isRunning != true) return@Ack

                    val tag = "${socketIO.name}, ${socketIO.socket.id()}, SocketIo:response, $eventName"

                    // An acknowledgement with no arguments still calls callback with null.
                    if (it.isEmpty()) {
                        runOnMain { callback?.invoke(null) }

                        logUnlimited(tag, requestLog)

                    } else if (it[0] != null) {
                        logUnlimited(tag, try { it[0].toString() } catch (e: Exception) { e.printTrace(); "null" })

                        try {
                            // If the reply does not parse as AnyModel, the failure is only printed
                            // and callback is not called.
                            val r = gson.fromJson<AnyModel>(it[0].toString())
                            callback?.let {
                                runOnMain {
                                    try {
                                        it.invoke(r)
                                    } catch (e: Exception) {
                                        e.printTrace()
                                        // error handler is empty
                                        runOnMain { }
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            e.printTrace()
                            runOnMain { }
                        }

                    }
                } catch (e: Exception) {
                    e.printTrace()
                    serverLogger("sending event ${e.frameCrash()}")
                    runOnMain { }
                }
            })
        }

        // The nested function runs once, straight away.
        emittingEventAction()
    }

    fun afterPick(from: String, cardShort: String) {
        // Picking from the open pile clears the opened card; it is set again from
        // previousOpennedCard once the server confirms.
        if(from == "open") setOpenedCard(null)
        locallyUpdatedPickedCard = from to cardShort
    }

    fun pickCard(from: String, callback: (Card?) -> Unit){
       emit<AnyModel>(EVENT_PICK_GAME_CARD, from){ model ->
            if(model!=null) {
                if (model.success) {

                    afterPick(from, model.info["userPickedCard"].string)
                    callback.invoke(Card.fromShortForm(model.info["userPickedCard"].string))
                    // Meld groups are applied 500 ms after the picked card has been passed to
                    // callback.
                    socketIO.socketHandler.postDelayed({
                        cardGroups.setData(model.info["meldCards"].array.map { group ->
                            group.array.map { card -> Card.fromShortForm(card.string) }.toMutableList()
                        }.toMutableList())
                    },500)

                    val discardCards = model.info["discardCards"].array
                    // With an empty discard pile, previousOpennedCard keeps its last value.
                    if (discardCards.size() > 0)
                    previousOpennedCard = Card.fromShortForm(discardCards.last().string)
                    if (from == "open") _openedCard.setData(previousOpennedCard)

                } else _showMsg.setData(model.description)
            }
        }
    }

}
