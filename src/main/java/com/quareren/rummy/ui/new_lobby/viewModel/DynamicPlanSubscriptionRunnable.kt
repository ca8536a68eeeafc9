/*
 * Re-registers the plan-update listener for eventName. off removes every handler for that event
 * first, so repeated runs leave one DynamicPlanEventListener instead of stacking duplicates, with
 * raw logging on.
 */
package com.quareren.rummy.ui.new_lobby.viewModel

import com.quareren.rummy.base.SocketIOViewModel

class DynamicPlanSubscriptionRunnable(
    private val socketModel: SocketIOViewModel,
    private val eventName: String,
    private val viewModel: CashGamesViewModel,
    ) : Runnable {
    override fun run() {
        socketModel.socketIO.socket.off(eventName)
        socketModel.socketIO.socket.on(eventName,
            DynamicPlanEventListener(
                false,
                eventName,
                socketModel,
                eventName,
            viewModel))
    }

}
