/*
 * Passes every MemeList response straight to the callback, with no success check or filtering.
 */
package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.ui.game.model.MemeList

internal class MemeListListener(
        private val callback: (MemeList) -> Unit
) : (MemeList) -> Unit {

    override fun invoke(response: MemeList) {
        callback.invoke(response)
    }
}
