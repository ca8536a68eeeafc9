package com.quareren.rummy.ui.game.view

import kotlin.jvm.internal.Lambda

internal class PointsDiscardCardAction(private val fragment: PointsGameFragment) :
    Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        // Discards immediately; the body is identical to DiscardCardDelayedAction.
        fragment.discardCard()
    }
}
