/*
 * Sets the table details from a reconnect payload. The payload must be an AnyModel, or the cast
 * throws. Its info "table" entry is parsed into a GameTable and published with setValue.
 */
package com.quareren.rummy.ui.game.viewModel

import com.github.salomonbrys.kotson.fromJson
import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.string
import com.quareren.rummy.base.AnyModel
import com.quareren.rummy.extensions.gson
import com.quareren.rummy.extensions.toJsonTree
import com.quareren.rummy.ui.game.model.GameTable

private class TableDetailsUpdate(
    val payload: Any,
    val viewModel: PoolsGameViewModel
) : () -> Unit {
    override fun invoke() {
        val previousReconnectTableData = payload as AnyModel
        val reConnectTable = previousReconnectTableData.info["table"]
        viewModel._tableDetails.setValue(
            try {
                gson.fromJson<GameTable>(
                    if (reConnectTable.isJsonObject || reConnectTable.isJsonArray) {
                        reConnectTable
                    } else {
                        reConnectTable.string.toJsonTree()
                    }
                )
            } catch (e: Exception) {
                // If the first parse throws, it tries again on the raw element, with no string
                // conversion.
                gson.fromJson<GameTable>(reConnectTable)
            }
        )
    }
}
