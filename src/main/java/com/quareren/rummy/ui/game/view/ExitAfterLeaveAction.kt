/*
 * Zero-argument callback that reports exit to the held fragment through onExited when invoked.
 */
package com.quareren.rummy.ui.game.view

class ExitAfterLeaveAction(
    private val fragment: KOGameFragment,
) : (() -> Unit) {

    override fun invoke() {
        fragment.onExited()
    }
}
