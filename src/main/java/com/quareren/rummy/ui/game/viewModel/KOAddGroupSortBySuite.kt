/*
 * Sort key is the card's suite index in suites, or -1 when absent.
 */
package com.quareren.rummy.ui.game.viewModel

internal object KOAddGroupSortBySuite: (Card) -> Comparable<*> {
    override fun invoke(it: Card): Comparable<*> {
        return suites.indexOf(it.suite)
    }
}
