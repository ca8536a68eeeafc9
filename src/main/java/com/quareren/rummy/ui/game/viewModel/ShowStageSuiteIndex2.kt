/*
 * Sorts by where the card's suite sits in suites; a missing suite yields -1.
 */
package com.quareren.rummy.ui.game.viewModel

private object ShowStageSuiteIndex2 : (Card) -> Comparable<*>? {
    override fun invoke(card: Card): Comparable<*>? {
        return suites.indexOf(card.suite)
    }
}
