package com.quareren.rummy.ui.game.view

import com.quareren.rummy.ui.game.viewModel.Card
import kotlin.Pair

internal class PointsAnimateShowReference(private val pointsGameFragment: PointsGameFragment?) :
    (Pair<Float, Float>?, Card) -> Unit {
    /**
     * Forwards both arguments unchanged to animateShow on the bound fragment, which is the
     * receiver cast to PointsGameFragment.
     */
    override fun invoke(p1: Pair<Float, Float>?, p2: Card) {
        pointsGameFragment!!.animateShow(
            p1,
            p2
        )
    }
}
