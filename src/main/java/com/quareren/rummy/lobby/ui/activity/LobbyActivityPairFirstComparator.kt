/*
 * Orders pairs by their Double first value in ascending order and ignores the second, so 0.5 sorts
 * before 2.0.
 */
package com.quareren.rummy.lobby.ui.activity

class LobbyActivityPairFirstComparator : Comparator<Pair<Double, *>> {

    override fun compare(
        p0: Pair<Double, *>,
        p1: Pair<Double, *>,
    ): Int = compareValues(p0.first, p1.first)
}
