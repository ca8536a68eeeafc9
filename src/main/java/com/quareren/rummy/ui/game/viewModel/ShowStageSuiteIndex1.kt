/*
 * The key is the card's position in suites; an unknown suite gives -1.
 */
package com.quareren.rummy.ui.game.viewModel

private object ShowStageSuiteIndex1 : (Card) -> Comparable<*>? {
    override fun invoke(card: Card): Comparable<*>? {
        return suites.indexOf(card.suite)
    }
}
