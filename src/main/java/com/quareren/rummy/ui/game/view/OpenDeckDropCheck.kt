/*
 * Checks whether a dragged point lies over the open deck. It uses the shared BooleanRef so that it
 * posts the show action to the main thread only on entering and the hide action only on leaving,
 * instead of on every check.
 */
package com.quareren.rummy.ui.game.view

import android.graphics.Point

import com.quareren.rummy.extensions.runOnMain

import kotlin.jvm.internal.Ref

internal class OpenDeckDropCheck(private val fragment: DealsGameFragment, private val point: Point, private val viewScaled: Ref.BooleanRef) : () -> Unit {
    override fun invoke() {
        if (fragment.isDropPositionAtOpenDeck(point.x.toFloat(), point.y.toFloat())) {
            if (!viewScaled.element) {
                runOnMain(OpenDeckShowAction(fragment))
                viewScaled.element = true
            }
        } else if (viewScaled.element) {
            runOnMain(OpenDeckHideAction(fragment))
            viewScaled.element = false
        }
    }
}
