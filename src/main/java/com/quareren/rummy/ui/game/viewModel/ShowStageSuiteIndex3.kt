/*
 * Keys each card by suites.indexOf(card.suite), so an unlisted suite sorts before the others.
 */
package com.quareren.rummy.ui.game.viewModel

private object ShowStageSuiteIndex3 : (Card) -> Comparable<*>? {
    override fun invoke(card: Card): Comparable<*>? = suites.indexOf(card.suite)
}
