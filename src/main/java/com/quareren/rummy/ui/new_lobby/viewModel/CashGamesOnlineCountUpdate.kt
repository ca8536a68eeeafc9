/*
 * Writes the payload's online_count into playersOnlineCount as text with any decimal part removed.
 */
package com.quareren.rummy.ui.new_lobby.viewModel

import com.github.salomonbrys.kotson.get
import com.quareren.rummy.extensions.toJsonTree

internal class CashGamesOnlineCountUpdate(private val viewModel: CashGamesViewModel, private val payload: Any) : () -> Unit {
    override fun invoke() {
        updateOnlineCount()
    }

    private fun updateOnlineCount() {
        // A count parsed into Any arrives as a Double, so 42 prints as "42.0", and
        // substringBefore(".") yields "42".
        viewModel.playersOnlineCount.value = payload.toJsonTree()["online_count"].toString().substringBefore(".")
    }
}
