/*
 * Clears the shown data, sets _cutCards to HIDE together with pair.second, and then calls
 * getMyCards through timeOut3 with 50L.
 */
package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.extensions.timeOut3
import kotlin.Pair

internal class RevealCutCardsAction(private val viewModel: TournamentsGameViewModel, private val pair: Pair<String, String>) : () -> Unit {
  override fun invoke() {
    viewModel.clearShowData()
    viewModel._cutCards.value = "HIDE" to pair.second
    50L.timeOut3 {
      viewModel.getMyCards()
    }
  }
}
