/*
 * Tracks whether a dragged touch point is over the open deck, and uses the shared viewScaled flag
 * to post the preview card's show or hide to the main thread only when that state changes.
 */
package com.quareren.rummy.ui.game.view

import android.graphics.Point
import com.quareren.rummy.extensions.runOnMain
import kotlin.jvm.internal.Ref

class DropPositionChecker(private val pointsFragment: PointsGameFragment, private val touchPoint: Point, private val viewScaled: Ref.BooleanRef) : () -> Unit {
    override fun invoke() {
        if (pointsFragment.isDropPositionAtOpenDeck(touchPoint.x.toFloat(), touchPoint.y.toFloat())) {
            if (!viewScaled.element) {
                OpenDeckCardShower(pointsFragment).runOnMain()
                viewScaled.element = true
            }
        } else if (viewScaled.element) {
            OpenDeckCardHider(pointsFragment).runOnMain()
            viewScaled.element = false
        }
    }
}
