/*
 * Sort key: the card's suite position in suites, or -1 if absent.
 */
package com.quareren.rummy.ui.game.viewModel

internal val addGroupSortBySuite = object : Function1<Card, Comparable<*>> {
    override fun invoke(it: Card): Comparable<*> = suites.indexOf(it.suite)
}
