/*
 * Sets the fragment's auto-drop click flag back to false when invoked.
 */
package com.quareren.rummy.ui.game.view

internal class ClearAutoDropFlagAction(
    private val fragment: PointsGameFragment
) : () -> Unit {
    override fun invoke() {
        fragment.autoDropLayoutClickedFlag = false
    }
}
