/*
 * Sorts card lists in ascending order of owner.getCount, comparing the first list's count against
 * the second's.
 */
package com.quareren.rummy.ui.game.viewModel


class VerifySequenceCountComparator2<T>(val owner: LeastCountThread) :
    Comparator<T> {
    override fun compare(o: T, o1: T): Int {
        val integer = owner.getCount(o as MutableList<Card>)

        val i = owner.getCount(o1 as MutableList<Card>)
        return integer.compareTo(i)
    }
}
