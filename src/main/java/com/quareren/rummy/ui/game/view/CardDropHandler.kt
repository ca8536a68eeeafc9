/*
 * Finishes a card drag: from the shadow view, the dragged card view and the drop point, it
 * discards the card, triggers show, or moves the card within the hand. Discard and show are taken
 * only when the view model's flattened hand holds 14 cards. In both cases the selection is first
 * reset to just the dragged card. Otherwise it finds the nearest card slot and asks the view model
 * to shift the card there. DropPairCallback then animates the shadow onto the card's new place.
 */
package com.quareren.rummy.ui.game.view

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.quareren.rummy.R
import com.quareren.rummy.extensions.customGameFirebaseEvent
import com.quareren.rummy.extensions.performClicked
import com.quareren.rummy.ui.game.viewModel.SelectedCard
import com.quareren.rummy.utils.Constants
import kotlin.math.abs

internal class CardDropHandler(
    private val fragment: DealsGameFragment
) : (View, View, Float, Float) -> Unit { // shadowView, cardView, x, y

    override fun invoke(shadowView: View, cardView: View, x: Float, y: Float): Unit = with(fragment) {
        // Card slot nearest to the drop position
        val dropIndex =
            cardViewsFlat.indexOfFirst { it.x > x }
                .let { index ->
                    if (index == -1) return@let cardViewsFlat.size - 1
                    // A result of -1 means no card lies right of the drop, so the last slot was
                    // taken. A result of 0 means the drop lies left of the first card.
                    if (index == 0) return@let index
                    val centerCurrent = cardViewsFlat[index].x
                    val centerPrev = cardViewsFlat[index - 1].x
                    // Picks whichever neighbour is closer to the drop. With cards at x 0, 50 and
                    // 100 and a drop at 60, the search returns 2, and |100-60|=40 > |50-60|=10, so
                    // slot 1 wins.
                    when {
                        (abs(centerCurrent - x) > abs(centerPrev - x)) -> index - 1
                        else -> index
                    }
                }
        // The card view must carry Int tags for both group and card index.
        val draggedCard = cardView.getTag(R.id.groupIndex) as Int
        val draggedCardIndex =
            cardView.getTag(R.id.cardIndex) as Int
        if (isDropPositionAtOpenDeck(x, y) &&
            viewModel.flattedCard.size == 14
        ) {
            // The shadow is removed here because the shift path's animation callback, which would
            // otherwise clear it, is not used.
            view!!.findViewById<FrameLayout>(R.id.playArea).removeView(shadowView)
            viewModel.selectedCards.clear()
            viewModel.selectedCards.add(
                SelectedCard(
                    draggedCard, draggedCardIndex,
                    cardView
                )
            )
            customGameFirebaseEvent(
                Constants.FirebaseCustomGameEvents.DISCARD_DRAG_DROP.event
            )
            discardCardNoAnimation()
        } else if (isDropPositionAtShowArea(x, y) &&
            viewModel.flattedCard.size == 14
        ) {
            viewModel.selectedCards.clear()
            viewModel.selectedCards.add(SelectedCard(draggedCard, draggedCardIndex, cardView))
            view!!.findViewById<FrameLayout>(R.id.playArea).removeView(shadowView)
            // Show is started by clicking the show label, so it reuses that click handler.
            view!!.findViewById<TextView>(R.id.showTv).performClicked()
        } else {
            val dropView = cardViewsFlat[dropIndex]

            val dropCard = dropView.getTag(R.id.groupIndex) as Int

            val dropCardIndex = dropView.getTag(R.id.cardIndex) as Int

            viewModel.shiftCardInGroups(
                draggedCard,
                cardIndex = draggedCardIndex,
                shiftAt = dropCard,
                shftCardIndex = if (dropView.x > x) {
                    // A drop left of the target's x inserts at its index, otherwise after it. A
                    // drop at 60 on a card at x 50, position 1, therefore goes to position 2.
                    dropCardIndex
                } else dropCardIndex + 1,
                DropPairCallback(fragment, shadowView)
            )
        }
    }
}
