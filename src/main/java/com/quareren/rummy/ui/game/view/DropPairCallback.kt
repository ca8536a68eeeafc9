/*
 * Receives a shifted card's (group, position) and posts the drop animation to the main thread.
 */
package com.quareren.rummy.ui.game.view

import android.view.View
import com.quareren.rummy.extensions.runOnMain

internal class DropPairCallback(
    private val fragment: DealsGameFragment,
    private val shadowView: View
) : (Pair<Int, Int>) -> Unit {

    override fun invoke(it: Pair<Int, Int>) {
        runOnMain(DropAnimationRunnable(fragment, it, shadowView))
    }
}
