package com.quareren.rummy.ui.game.view

import com.quareren.rummy.ui.game.model.Player

/**
 * Orders players by seatNo, ascending, with a null seatNo first. The casts throw on a null player.
 */
class PlayerSeatComparator : Comparator<Player> {

    override fun compare(o1: Player?, o2: Player?): Int {
        o1 as Player
        val seatNo = o1.seatNo
        o2 as Player
        return compareValues(seatNo, o2.seatNo)
    }
}
