package com.quareren.rummy.ui.game.view

import android.view.View
import com.quareren.rummy.R

internal class ReplayAnimateCardToOpenDeck(
    private val cardViewToDiscard: View,
    private val replayFragment: ReplayGameFragment,
    private val cardLocation: Pair<Int, Int>
) : () -> Unit {
    override operator fun invoke() {
        // The source view is hidden so only the animated copy is seen moving.
        cardViewToDiscard.alpha = 0f
        val playArea = replayFragment.view!!.findViewById<android.widget.FrameLayout>(R.id.playArea)
        // cardLocation.first selects the meld group and second selects the card inside it.
        val discardedCard = replayFragment.vm.currentTurnPlayer.meldCards[cardLocation.first][cardLocation.second]
        val width = replayFragment.cardWidth
        val height = replayFragment.cardHeight
        val primpal = Pair(cardViewToDiscard.x, cardViewToDiscard.y)
        val secondary = Pair(replayFragment.view!!.findViewById<android.widget.LinearLayout>(R.id.openDeck).x, replayFragment.view!!.findViewById<android.widget.LinearLayout>(R.id.openDeck).y)
        // Once the animation ends, the open deck is redrawn and the temporary copy is removed from
        // playArea.
        playArea.createCard(discardedCard, width, height, primpal, secondary
            , 102f, 500) { discardedView ->
            replayFragment.refreshOpenDeck()
            replayFragment.view!!.findViewById<android.widget.FrameLayout>(R.id.playArea).removeView(discardedView)
        }
    }
}
