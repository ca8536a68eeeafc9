/*
 * Runs on the main thread for a new-table event. It stops handling "waitingTable", logs the event
 * with the current table and game ids, and queues PointsGameWaitTableAction with the payload's
 * data element.
 */
package com.quareren.rummy.ui.game.viewModel

import com.github.salomonbrys.kotson.get
import com.quareren.rummy.base.AnyModel
import com.quareren.rummy.extensions.runOnMain
import com.quareren.rummy.extensions.serverLogger

class NewTableHandler(
    private val model: AnyModel,
    private val viewModel: PointsGameViewModel
) : () -> Unit {
    override fun invoke() {
        // Socket.IO's off removes every listener for "waitingTable", so a waiting-table event that
        // arrives after a new table is no longer handled.
        viewModel.socketIO.socket.off("waitingTable")
        serverLogger("receiving event name: newTable", viewModel.tableId, viewModel.gameUid)
        runOnMain(PointsGameWaitTableAction(viewModel, model.info["data"]))
    }
}
