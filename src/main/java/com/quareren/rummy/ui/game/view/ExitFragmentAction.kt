/*
 * Finishes the owning points game fragment when invoked, taking no arguments.
 */
package com.quareren.rummy.ui.game.view

internal class ExitFragmentAction(
    private val fragment: PointsGameFragment
) : () -> Unit {
    override fun invoke() {
        fragment.finish()
    }
}
