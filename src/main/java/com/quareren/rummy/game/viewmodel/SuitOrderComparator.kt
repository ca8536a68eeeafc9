/*
 * Orders suit characters by their index in suitOrder; characters not in the list get -1 and sort
 * first.
 */
package com.quareren.rummy.game.viewmodel

class SuitOrderComparator<T>(private val suitOrder: List<Char>) : Comparator<Char> {
    override fun compare(o1: Char, o2: Char): Int {
        return compareValues(suitOrder.indexOf(o1), suitOrder.indexOf(o2))
    }
}
