/*
 * Invokes the optional callback with null, and does nothing when callback is null.
 */
package com.quareren.rummy.ui.game.viewModel

class TournamentInfoEmitCallbackAction(private val callback: ((Any?) -> Unit)?) : () -> Unit {
  override fun invoke() {
    callback?.invoke(null)
  }
}
