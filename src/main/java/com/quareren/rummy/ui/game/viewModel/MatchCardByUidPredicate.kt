/*
 * Matches any card whose uid equals the uid of the captured card.
 */
package com.quareren.rummy.ui.game.viewModel

import kotlin.jvm.functions.Function1 as ResultCallback

internal class MatchCardByUidPredicate(val card: Card) : ResultCallback<Card, Boolean> {
    override operator fun invoke(it: Card): Boolean = it.uid == card.uid
}
