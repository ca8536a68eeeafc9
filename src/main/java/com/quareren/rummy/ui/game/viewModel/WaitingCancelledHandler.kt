/*
 * On the main thread, logs the waiting-cancelled event with the table and game ids, then queues
 * PointsGameAlertAction with the whole model through runOnMain.
 */
package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.base.AnyModel
import com.quareren.rummy.extensions.runOnMain
import com.quareren.rummy.extensions.serverLogger

class WaitingCancelledHandler(
    private val model: AnyModel,
    private val viewModel: PointsGameViewModel
) : () -> Unit {
    override fun invoke() {
        serverLogger("receiving event name: waitingCancelled", viewModel.tableId, viewModel.gameUid)
        runOnMain(PointsGameAlertAction(viewModel, model))
    }
}
