package com.quareren.rummy.ui.game.view

import kotlin.jvm.internal.Lambda

/**
 * Callback that rejoins and starts another game through the fragment.
 */
internal class PointsJoinAgainAction(private val owner: PointsGameFragment) : Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() {
        owner.joinAndPlayAgain()
    }
}
