package com.quareren.rummy.ui.game.view

import com.quareren.rummy.ui.game.viewModel.Card
import kotlin.Pair
import kotlin.jvm.internal.FunctionReferenceImpl

internal class AnimateShowSecondReference(pointsGameFragment: PointsGameFragment?) :
    FunctionReferenceImpl(
        2,
        pointsGameFragment,
        PointsGameFragment::class.java,
        "animateShow",
        "animateShow(Lkotlin/Pair;Lcom/quareren/rummy/ui/game/viewModel/Card;)V",
        0
    ), (Pair<Float, Float>?, Card) -> Unit {
    /**
     * Same target and signature as AnimateShowReference; it forwards both arguments to the bound
     * fragment's animateShow.
     */
    override fun invoke(p1: Pair<Float, Float>?, p2: Card) {
        (this.receiver as PointsGameFragment).animateShow(
            p1,
            p2
        )
    }
}
