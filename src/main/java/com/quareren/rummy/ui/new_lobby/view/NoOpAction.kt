/*
 * A shared action that does nothing, for places that need a callback.
 */
package com.quareren.rummy.ui.new_lobby.view

object NoOpAction : () -> Unit {

    override fun invoke() {
        performAction()
    }

    private fun performAction() {}

}
