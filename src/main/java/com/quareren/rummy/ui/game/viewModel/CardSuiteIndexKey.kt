/*
 * Sort key for a card's suite position in suites, so an unknown suite gives -1 and sorts first.
 */
package com.quareren.rummy.ui.game.viewModel

internal object CardSuiteIndexKey :
    kotlin.jvm.functions.Function1<Card, Comparable<*>?> {

    override fun invoke(card: Card): Comparable<*> =
        suites.indexOf(card.suite)
}
