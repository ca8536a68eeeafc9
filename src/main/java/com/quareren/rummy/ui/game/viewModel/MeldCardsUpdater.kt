/*
 * Runnable that rebuilds the view model's card groups from the meldCards array in the model's
 * data, parsing each card with Card.fromShortForm.
 */
package com.quareren.rummy.ui.game.viewModel

import com.github.salomonbrys.kotson.array
import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.string
import com.quareren.rummy.base.AnyModel

internal class MeldCardsUpdater(

    private val viewModel: DealsGameViewModel,
    private val model: AnyModel
) : Runnable {

    /**
     * No exception is caught here, so a malformed entry stops the whole update.
     */
    override fun run() {
        // Each meld group is a JSON array of short-form card strings
        viewModel.cardGroups.data = model.info["data"]["meldCards"].array.map { cards ->
            cards.array.map { card -> Card.fromShortForm(card.string) }.toMutableList()
        }.toMutableList()
    }

}
