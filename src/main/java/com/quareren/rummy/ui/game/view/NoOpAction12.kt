/*
 * Singleton zero-argument callback whose invoke does nothing, usable wherever a () -> Unit is
 * required.
 */
package com.quareren.rummy.ui.game.view

object NoOpAction12 : (() -> Unit) {
    override fun invoke() {
    }
}
