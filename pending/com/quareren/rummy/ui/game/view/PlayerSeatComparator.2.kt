package com.quareren.rummy.ui.game.view

import com.quareren.rummy.ui.game.model.Player

/**
 * Orders players by ascending seatNo. Players with equal seats compare as 0.
 */
class PlayerSeatComparator : Comparator<Player> {
    override fun compare(left: Player, right: Player): Int {
        return compareValues(left.seatNo, right.seatNo)
    }
}
