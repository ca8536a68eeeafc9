package com.quareren.rummy.ui.game.view

import com.quareren.rummy.ui.game.model.Player
import java.util.Comparator

class SeatNoComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        // Sorts ascending by seatNo; a non-Player argument throws ClassCastException.
        return compareValues((o1 as Player).seatNo, (o2 as Player).seatNo)
    }
}
