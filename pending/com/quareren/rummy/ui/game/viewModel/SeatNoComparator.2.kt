package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.ui.game.model.Player

/**
 * Orders players by ascending seatNo, compared with compareValues.
 */
class SeatNoComparator : Comparator<Player> {
    override fun compare(a: Player, b: Player) = compareValues(a.seatNo, b.seatNo)
}
