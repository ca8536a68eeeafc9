package com.quareren.rummy.ui.game.viewModel

import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.string
import com.quareren.rummy.base.AnyModel

/**
 * Each inner array becomes one group. Every element must be a short-form card string; one bad card
 * throws, and the whole update is skipped.
 */
internal class TournamentsMeldCardsRunnable(private val viewModel: TournamentsGameViewModel, private val event: AnyModel) : Runnable {
  override fun run() {
    viewModel.cardGroups.data = (event.info["data"]["meldCards"].asJsonArray.map { cards -> cards.asJsonArray.map { card -> Card.fromShortForm(card.string) }.toMutableList() }.toMutableList())
  }
}
