/*
 * Matches cards by uid alone, so copies with differing other fields still count as equal.
 */
package com.quareren.rummy.ui.game.viewModel

private class SameUidPredicate(private val card : Card) : (Card) -> Boolean {
    override fun invoke(c: Card): Boolean = c.uid == card.uid
}
