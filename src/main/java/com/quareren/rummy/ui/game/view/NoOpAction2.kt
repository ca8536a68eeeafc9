/*
 * Another empty callback; invoking it has no effect.
 */
package com.quareren.rummy.ui.game.view

internal object NoOpAction2 : () -> Unit {
    override fun invoke() {}
}
