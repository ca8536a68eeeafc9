/*
 * Orders players by ascending seat number and is used to sort the published player list.
 */
package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.ui.game.model.Player
import java.util.Comparator

class SeatNoComparator<T> : Comparator<Player> {
    override fun compare(
        thisRef: Player,
        curr: Player
    ): Int {
        return compareValues(thisRef.seatNo, curr.seatNo)
    }
}
