/*
 * Orders players by ascending seat number, so a sort with it lists them seat by seat.
 */
package com.quareren.rummy.ui.game.view

import com.quareren.rummy.ui.game.model.Player

class PoolsGameFragmentUserDiscardComparator<T> : Comparator<Player> {
    override fun compare(a: Player, b: Player): Int {
        return compareValues(a.seatNo, b.seatNo)
    }
}
