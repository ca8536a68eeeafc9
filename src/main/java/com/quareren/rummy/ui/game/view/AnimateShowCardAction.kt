/*
 * Hides a card view, then asks the replay fragment to animate showing a meld card from that view's
 * position. The card is the current turn player's meld card at row cardLocation.first and position
 * cardLocation.second.
 */
package com.quareren.rummy.ui.game.view

import android.view.View

internal class AnimateShowCardAction(
    private val cardViewToDiscard: View,
    private val replayFragment: ReplayGameFragment,
    private val cardLocation: Pair<Int, Int>
) : () -> Unit {
    override operator fun invoke() {
        cardViewToDiscard.alpha = 0f
        replayFragment.animateShow(
            Pair(
                cardViewToDiscard.x,
                cardViewToDiscard.y
            ),
            replayFragment.vm.currentTurnPlayer.meldCards[cardLocation.first][cardLocation.second]
        )
    }
}
