/*
 * Calls finish on the given game fragment when invoked.
 */
package com.quareren.rummy.ui.game.view

internal class GamePreferencesFinishAction(private val fragment: DealsGameFragment) : (() -> Unit) {
    override fun invoke() {
        fragment.finish()
    }

}
