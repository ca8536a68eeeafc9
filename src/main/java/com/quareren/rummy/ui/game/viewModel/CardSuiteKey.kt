/*
 * Sort key that ranks a card by its suite's index in suites; an unknown suite gives -1.
 */
package com.quareren.rummy.ui.game.viewModel

object CardSuiteKey : (Card) -> Comparable<*> {
    override fun invoke(it: Card) = suites.indexOf(it.suite)
}
