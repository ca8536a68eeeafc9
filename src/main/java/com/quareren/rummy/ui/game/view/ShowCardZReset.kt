/*
 * Resets the fragment's show card elevation (z) to 10 when invoked.
 */
package com.quareren.rummy.ui.game.view

internal class ShowCardZReset(private val fragment: PointsGameFragment) : () -> Unit {
    override operator fun invoke() {
        fragment.showCard!!.z = 10f
    }

}
