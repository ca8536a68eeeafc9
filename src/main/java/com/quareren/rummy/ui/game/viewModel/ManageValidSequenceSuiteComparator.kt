/*
 * Sorts suites by owner.getCount of the cards in each suite, with the largest count first.
 */
package com.quareren.rummy.ui.game.viewModel


class ManageValidSequenceSuiteComparator<T>(
    val owner: LeastCountThread,
    val cards: List<Card>
) : Comparator<T> {
    override fun compare(o: T, o1: T): Int {
        // Every comparison filters cards again for both suites, so each compare call costs two
        // passes over cards.
        val integer =
            owner.getCount(
                cards
                    .filter { it.suite == o1 }
                    .toMutableList()
            )
        return integer.compareTo(
            owner.getCount(
                cards
                    .filter { it.suite == o }
                    .toMutableList()
            )
        )
    }
}
