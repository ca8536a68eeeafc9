package com.quareren.rummy.ui.game.view

import android.view.View
import com.quareren.rummy.extensions.runOnMain

/**
 * Receives the moved card's (group, card) index and posts the drop animation to the main thread.
 */
internal class PointsDropPairCallback(private val fragment: PointsGameFragment, private val shadowView: View) : (Pair<Int, Int>) -> Unit {
    override operator fun invoke(it: Pair<Int, Int>) {
        runOnMain(
            DropAnimationAction(
                fragment,
                it,
                shadowView
            )
        )
    }

}
