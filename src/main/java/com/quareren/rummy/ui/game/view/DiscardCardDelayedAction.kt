/*
 * Wraps the fragment's discardCard call as a no-argument function object that can be passed
 * elsewhere.
 */
package com.quareren.rummy.ui.game.view

import kotlin.jvm.internal.Lambda

internal class DiscardCardDelayedAction(private val fragment: PointsGameFragment) :
    Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        fragment.discardCard()
    }
}
