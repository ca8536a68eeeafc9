/*
 * Moves the replay's point of view to the given player and notifies observers of playerTurn. This
 * happens only while the auto-turn switch is visible and auto-turn is off.
 */
package com.quareren.rummy.ui.game.view

import android.view.View
import com.quareren.rummy.R
import com.quareren.rummy.extensions.notify
import com.quareren.rummy.ui.game.model.Player

internal class AutoTurnSwitchAction(
    private val fragment: ReplayGameFragment,
    private val player: Player
) : () -> Unit {
    override operator fun invoke() {
        val autoTurnCB =
            fragment.view!!.findViewById<androidx.appcompat.widget.SwitchCompat>(R.id.autoTurnCB)
        if (autoTurnCB.visibility != View.VISIBLE) return
        // A player who is already in view is skipped, so the views are not reset for nothing.
        if (!fragment.autoTurn && fragment.vm.currentPointOfView != player.userUniqueId) {
            fragment.resetViews()
            fragment.vm.currentPointOfView = (player.userUniqueId)
            fragment.vm.currentPointOfViewPlayer = player
            notify(fragment.vm.playerTurn)
        }
    }
}
