/*
 * Sorts card lists by descending owner.getCount value, comparing the second list's count against
 * the first's.
 */
package com.quareren.rummy.ui.game.viewModel


class ManageSetsCountComparator<T>(val owner: LeastCountThread) : Comparator<T> {
    override fun compare(o: T, o1: T): Int {
        val integer = owner.getCount(o1 as MutableList<Card>)
        val i = owner.getCount(o as MutableList<Card>)
        return integer.compareTo(i)
    }
}
