/*
 * Runnable that binds one PointsGameSocketEventListener, with logging on, to the given event on
 * the shared socket.
 */
package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.base.SocketIOViewModel

class PointsGameSocketSubscribe(private val socketModel: SocketIOViewModel, private val eventName:String, private val viewModel:PointsGameViewModel): Runnable{

    override fun run(){
        // Removing first means running this again replaces the listener instead of stacking a
        // duplicate.
        socketModel.socketIO.socket.off(eventName)
        socketModel.socketIO.socket.on(eventName, PointsGameSocketEventListener(false, eventName, socketModel, eventName, viewModel))
    }

}
