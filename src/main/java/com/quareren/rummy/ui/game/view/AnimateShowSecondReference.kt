/*
 * Forwards a nullable coordinate pair and a card to the fragment's animateShow, and throws if the
 * fragment reference is null.
 */
package com.quareren.rummy.ui.game.view

import com.quareren.rummy.ui.game.viewModel.Card
import kotlin.Pair

internal class AnimateShowSecondReference(private val pointsGameFragment: PointsGameFragment?) :
    (Pair<Float, Float>?, Card) -> Unit {
    override fun invoke(p1: Pair<Float, Float>?, p2: Card) {
        pointsGameFragment!!.animateShow(
            p1,
            p2
        )
    }
}
