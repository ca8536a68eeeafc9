package com.quareren.rummy.ui.game.viewModel

/**
 * Stateless, so one shared instance serves every use; invoking does nothing.
 */
internal object PickCardNoOp : () -> Unit {
	override fun invoke() {
	}
}
