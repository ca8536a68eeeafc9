/*
 * Orders card lists ascending by the count the owning LeastCountThreadTask computes for each.
 */
package com.quareren.rummy.ui.game.viewModel

class LeastCountByCount<T>(private val owner: LeastCountThreadTask) : Comparator<T> {

    override fun compare(a: T, b: T): Int =
            compareValues(owner.getCount(a as List<Card>), owner.getCount(b as List<Card>))
}
