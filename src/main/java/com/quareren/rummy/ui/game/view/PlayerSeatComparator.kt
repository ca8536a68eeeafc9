/*
 * Orders players by ascending seatNo through compareValues. Players in equal seats compare as 0.
 */
package com.quareren.rummy.ui.game.view

import com.quareren.rummy.ui.game.model.Player

class PlayerSeatComparator<T> : Comparator<Player> {
    override fun compare(o1: Player, o2: Player): Int {
        return compareValues(o1.seatNo, o2.seatNo)
    }
}
