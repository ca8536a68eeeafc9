/*
 * When a card-sync response comes back, this runs the optional callback and then, on failure,
 * replaces the view model's card groups.
 */
package com.quareren.rummy.ui.game.viewModel

import com.github.salomonbrys.kotson.string
import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.array
import com.quareren.rummy.base.AnyModel

class SyncCardsCallback(private val callback: (() -> Unit)?, private val gameViewModel: GameViewModel) :
    (AnyModel?) -> Unit {
    override fun invoke(syncCardMelds: AnyModel?) {
        // The callback runs first, for every response, including null ones.
        callback?.invoke()
        // A null, successful or info-less response leaves the card groups as they were.
        if (syncCardMelds != null && !syncCardMelds.success && syncCardMelds.info != null) {
            // An array holding a three-string array and a one-string array becomes two groups, of
            // three and one cards.
            val meld = syncCardMelds.info!!["validMeldCards"].array
                .map { group ->
                    group.array.map { card ->
                        Card.fromShortForm(card.string)
                    }.toMutableList()
                }.toMutableList()
            gameViewModel.cardGroups.data = (meld)
        }
    }
}
