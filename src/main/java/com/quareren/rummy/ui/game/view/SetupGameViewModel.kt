/*
 * Gives GameViewModel a table-less implementation for the setup screen: tableId always reads as
 * empty and discards writes, and the table, deck and game-list calls do nothing.
 */
package com.quareren.rummy.ui.game.view

import com.quareren.rummy.socket.SocketIoInstance
import com.quareren.rummy.ui.game.viewModel.Card
import com.quareren.rummy.ui.game.viewModel.GameViewModel

class SetupGameViewModel(socketIO: SocketIoInstance) : GameViewModel(socketIO) {

    override var tableId: String
        get() = ""
        set(value) {}

    override fun leaveTable(callback: () -> Unit) {

    }

    override fun joinTable(tableId: String) {

    }

    override fun addCardFromDeck(card: Card) {
    }

    override fun getActiveGames(tableId: String) {
    }
}
