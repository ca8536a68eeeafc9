/*
 * True when old and new differ; null against false counts as a change.
 */
package com.quareren.rummy.ui.game.viewModel

@Suppress("NAME_SHADOWING")
internal object KOWatchModeChanged: (Boolean?, Boolean?) -> Boolean {
    override fun invoke(old: Boolean?, new: Boolean?): Boolean {
        return old != new
    }
}
