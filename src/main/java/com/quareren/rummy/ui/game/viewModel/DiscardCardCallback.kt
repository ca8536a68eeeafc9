/*
 * Callback whose body is empty, so calling it has no effect.
 */
package com.quareren.rummy.ui.game.viewModel

internal object DiscardCardCallback : kotlin.jvm.functions.Function0<Unit> {

    override fun invoke() {}
}
