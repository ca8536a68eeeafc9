/*
 * Compares items as Players, passing the second player and the first's seatNo to
 * JsonPaths.compareSeatNo.
 */
package com.quareren.rummy.ui.game.view

import helpers.JsonPaths
import com.quareren.rummy.ui.game.model.Player
import java.util.Comparator

class SeatNoComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int = JsonPaths.compareSeatNo(b as Player, (a as Player).seatNo)
}
