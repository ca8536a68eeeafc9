package com.quareren.rummy.ui.game.view

import com.quareren.rummy.ui.game.model.Player

class SeatNoComparator : Comparator<Player> {
    /**
     * Orders players by ascending seat number; compareValues puts null before any value.
     */
    override fun compare(o: Player, o1: Player): Int {
        val seatNo = o.seatNo
        return compareValues(seatNo, o1.seatNo)
    }
}
