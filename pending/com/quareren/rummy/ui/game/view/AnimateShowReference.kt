package com.quareren.rummy.ui.game.view

import com.quareren.rummy.ui.game.viewModel.Card
import kotlin.Pair
import kotlin.jvm.internal.FunctionReferenceImpl

internal class AnimateShowReference(pointsGameFragment: PointsGameFragment?) :
    FunctionReferenceImpl(
        2,
        pointsGameFragment,
        PointsGameFragment::class.java,
        "animateShow",
        "animateShow(Lkotlin/Pair;Lcom/quareren/rummy/ui/game/viewModel/Card;)V",
        0
    ), (Pair<Float, Float>?, Card) -> Unit {
    /**
     * Forwards both arguments unchanged to animateShow on the bound fragment, which is the
     * receiver cast to PointsGameFragment.
     */
    override fun invoke(p1: Pair<Float, Float>?, p2: Card) {
        (this.receiver as PointsGameFragment).animateShow(
            p1,
            p2
        )
    }
}
