/*
 * Sort key for a card: its suite's position in suites, or -1 when absent.
 */
package com.quareren.rummy.ui.game.viewModel

object SortCardsSuiteSelector : (Card) -> Comparable<*> {

    override fun invoke(it: Card): Comparable<*> {
        return suites.indexOf(it.suite)
    }

}
