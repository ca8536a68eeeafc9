/*
 * Runnable that removes the socket's serverEvent, tablePlayers and gameEvent handlers, the same
 * effect as the cancelled variant.
 */
package com.quareren.rummy.ui.game.viewModel

internal class TournamentsEliminatedUnsubscribeRunnable(private val viewModel: TournamentsGameViewModel) : Runnable {
  override fun run() {
    viewModel.socketIO.socket.off("serverEvent")
    viewModel.socketIO.socket.off("tablePlayers")
    viewModel.socketIO.socket.off("gameEvent")
  }
}
