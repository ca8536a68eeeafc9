/*
 * Binds a fresh PlanOnlineCountListener to eventName with logging on, calling off(eventName) first
 * so repeated runs replace the handler rather than stack listeners.
 */
package com.quareren.rummy.ui.new_lobby.viewModel

import com.quareren.rummy.base.SocketIOViewModel

class PlanOnlineCountRunnable(private val socketViewModel: SocketIOViewModel, private val eventName : String,private val viewModel: CashGamesViewModel) : java.lang.Runnable {
    override fun run() {
        socketViewModel.socketIO.socket.off(eventName)
        socketViewModel.socketIO.socket.on(eventName, PlanOnlineCountListener(dissableLog = false,event = eventName,eventName = eventName,socketViewModel = socketViewModel,viewModel = viewModel))
    }
}
