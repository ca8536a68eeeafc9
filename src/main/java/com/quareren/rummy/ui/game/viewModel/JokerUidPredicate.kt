/*
 * Matches a card when any joker in the list shares its uid; an empty list never matches.
 */
package com.quareren.rummy.ui.game.viewModel

private class JokerUidPredicate(private val jokers : List<Card>) : (Card) -> Boolean {
    override fun invoke(card: Card): Boolean = jokers.any { it.uid == card.uid }
}
