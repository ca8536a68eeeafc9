/*
 * Tells the KOGameFragment that the request was accepted; the cast throws for any other fragment.
 */
package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.ui.game.view.KOGameFragment

internal class PlayAgainAcceptedOnRequest(val viewModel: KOGameViewModel) : () -> Unit {
    override fun invoke() {
        (viewModel.gameFragment as KOGameFragment).onRequestAccepted()
    }
}
