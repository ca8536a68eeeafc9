/*
 * Handles a waiting-table event on the main thread. It takes the data element from the model's
 * info, logs the event with the current table and game ids, and queues
 * PointsGameReplaceWaitingAction with that data.
 */
package com.quareren.rummy.ui.game.viewModel

import com.github.salomonbrys.kotson.get
import com.google.gson.JsonElement
import com.quareren.rummy.base.AnyModel
import com.quareren.rummy.extensions.runOnMain
import com.quareren.rummy.extensions.serverLogger

class WaitingTableHandler(
    private val model: AnyModel,
    private val viewModel: PointsGameViewModel
) : () -> Unit {
    override fun invoke() {
        val data: JsonElement = model.info["data"]
        serverLogger("receiving event name: waitingTable", viewModel.tableId, viewModel.gameUid)
        runOnMain(PointsGameReplaceWaitingAction(viewModel, data))
    }
}
