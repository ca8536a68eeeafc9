/*
 * Treats watch mode as changed whenever the old and new nullable flags differ, null included.
 */
package com.quareren.rummy.ui.game.viewModel

object WatchModeChanged : (Boolean?, Boolean?) -> Boolean {
    override fun invoke(vc: Boolean?,nc:Boolean?)=vc!=nc
}
