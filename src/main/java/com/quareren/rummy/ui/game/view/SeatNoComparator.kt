/*
 * Orders players by ascending seatNo through compareValues, which places a null seatNo first.
 */
package com.quareren.rummy.ui.game.view

import com.quareren.rummy.ui.game.model.Player

import java.util.Comparator

class SeatNoComparator<T> : Comparator<Player> {
    override fun compare(o1: Player, o2: Player) = compareValues(o1.seatNo, o2.seatNo)
}
