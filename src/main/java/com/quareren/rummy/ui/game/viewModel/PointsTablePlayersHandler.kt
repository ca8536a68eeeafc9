/*
 * Posted to the main thread by the table players listener to pass the parsed message to
 * onTablePlayers. The cast throws if the message is not an AnyModel.
 */
package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.base.AnyModel

class PointsTablePlayersHandler(private val message: Any?, private val viewModel: PointsGameViewModel) :
    () -> Unit {
        override operator fun invoke() {
            viewModel.onTablePlayers(message as AnyModel)
        }
    }
