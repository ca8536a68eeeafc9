/*
 * Adapts the fragment's animateShow into a two-argument function, passing the nullable float pair
 * and the card through unchanged.
 */
package com.quareren.rummy.ui.game.view

import com.quareren.rummy.ui.game.viewModel.Card
import kotlin.Pair

internal class AnimateShowAlternateReference(private val receiver: TournamentsGameFragment) : (Pair<Float, Float>?, Card) -> Unit {
    override fun invoke(p1: Pair<Float, Float>?, p2: Card) {
        receiver.animateShow(p1, p2)
    }
    
}
