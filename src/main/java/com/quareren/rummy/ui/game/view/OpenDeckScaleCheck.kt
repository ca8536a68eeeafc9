/*
 * Shows the openDeckCard2 preview when the point enters the open-deck drop area and hides it when
 * the point leaves.
 */
package com.quareren.rummy.ui.game.view

import android.graphics.Point

import com.quareren.rummy.extensions.runOnMain

import kotlin.jvm.internal.Ref

internal class OpenDeckScaleCheck(
    val fragment: KOGameFragment,
    val point: Point,
    val viewScaled: Ref.BooleanRef
) : () -> Unit {
    override fun invoke() {
        if (fragment.isDropPositionAtOpenDeck(point.x.toFloat(), point.y.toFloat())) {
            // viewScaled is shared by reference across calls, so staying on one side posts no
            // repeated show or hide actions.
            if (!viewScaled.element) {
                runOnMain(ShowOpenDeckCard(fragment))
                viewScaled.element=true
            }
        } else {
            if (viewScaled.element) {
                runOnMain(HideOpenDeckCard(fragment))
                viewScaled.element=false
            }
        }
    }
}
