package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.ui.game.model.Player

/**
 * Orders players by seat number; a missing seat number sorts first.
 */
class RestoreGameStateSeatComparator : Comparator<Player> {
    override fun compare(o1: Player, o2: Player): Int {
        // For seats null, 2, 1 the order is null, 1, 2.
        return compareValues(o1.seatNo, o2.seatNo)
    }
}
