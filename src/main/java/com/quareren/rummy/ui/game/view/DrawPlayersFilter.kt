/*
 * Matches players whose status is LEAVE_TABLE or INACTIVE, for use as a filter predicate.
 */
package com.quareren.rummy.ui.game.view

import com.quareren.rummy.ui.game.model.Player

object DrawPlayersFilter : (Player) -> Boolean {
    override fun invoke(player: Player): Boolean {
        return player.status == "LEAVE_TABLE" ||
                player.status == "INACTIVE"
    }
}
