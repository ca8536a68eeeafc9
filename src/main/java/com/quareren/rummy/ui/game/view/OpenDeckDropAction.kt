/*
 * Runs on each drag position. It shows the open deck's copy image when the point is over the open
 * deck and hides the copy when the point leaves. The shared flag limits the main-thread posts to
 * state changes.
 */
package com.quareren.rummy.ui.game.view

import android.graphics.Point
import com.quareren.rummy.extensions.runOnMain
import kotlin.jvm.internal.Ref

internal class OpenDeckDropAction(private val fragment: TournamentsGameFragment, private val point: Point, private val viewScaled: Ref.BooleanRef) : () -> Unit {
    override fun invoke() {
        if (fragment.isDropPositionAtOpenDeck(point.x.toFloat(), point.y.toFloat())) {
            // The flag flips only when the state changes, so each entry or exit posts one action.
            if (!viewScaled.element) {
                runOnMain(CopyOpenDeckDrawableAction(fragment))
                viewScaled.element = true
            }
        } else {
            if (viewScaled.element) {
                runOnMain(HideOpenDeckCopyAction(fragment))
                viewScaled.element = false
            }
        }
    }
}
