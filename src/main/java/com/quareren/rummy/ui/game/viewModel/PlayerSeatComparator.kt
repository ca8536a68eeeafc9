/*
 * Gives an ascending seat-number order for Player lists; the reconnect lambda below sorts restored
 * table users with it.
 */
package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.ui.game.model.Player
import java.util.Comparator

/** Orders players by their seat number. */
class PlayerSeatComparator : Comparator<Player> {
    override fun compare(first: Player, second: Player): Int {
        return compareValues(first.seatNo, second.seatNo)
    }
}
