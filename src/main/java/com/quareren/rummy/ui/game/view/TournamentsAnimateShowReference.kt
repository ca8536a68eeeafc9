package com.quareren.rummy.ui.game.view

import com.quareren.rummy.ui.game.viewModel.Card
import kotlin.Pair

internal class TournamentsAnimateShowReference(private val receiver: TournamentsGameFragment) : (Pair<Float, Float>?, Card) -> Unit {
    override fun invoke(p1: Pair<Float, Float>?, p2: Card) {
        // Forwards the optional position pair and the card to animateShow unchanged.
        receiver.animateShow(p1, p2)
    }

}
