/*
 * Sorts card lists by descending owner.getCount value, because the second argument's count is
 * compared against the first's.
 */
package com.quareren.rummy.ui.game.viewModel


class FinalCorrectionsCountComparator2<T>(val owner: LeastCountThread) :
    Comparator<T> {
    override fun compare(o: T, o1: T): Int {
        val integer = owner.getCount(o1 as MutableList<Card>)
        val integer2 = owner.getCount(o as MutableList<Card>)
        return integer.compareTo(integer2)
    }
}
