/*
 * Tells the KOGameFragment that the request was declined; the cast throws for any other fragment.
 */
package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.ui.game.view.KOGameFragment

internal class PlayAgainRequestDeclined(val viewModel: KOGameViewModel) : () -> Unit {
    override fun invoke() {
        (viewModel.gameFragment as KOGameFragment).onRequestDeclined()
    }
}
