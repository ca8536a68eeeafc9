/*
 * Sets the fragment's autoDropLayoutClickedFlag back to false each time it is invoked.
 */
package com.quareren.rummy.ui.game.view

internal class ClearAutoDropFlag(
    private val fragment: PoolsGameFragment
)  : () -> Unit {
    override fun invoke() { fragment.autoDropLayoutClickedFlag = false }
}
