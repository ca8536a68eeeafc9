package com.quareren.rummy.ui.game.view

import com.quareren.rummy.ui.game.model.Player

class SeatNoComparator<T> : Comparator<T> {
    /**
     * Orders by ascending seatNo. Any element that is not a Player throws ClassCastException.
     */
    override fun compare(first: T, second: T) = compareValues((first as Player).seatNo, (second as Player).seatNo)
}
