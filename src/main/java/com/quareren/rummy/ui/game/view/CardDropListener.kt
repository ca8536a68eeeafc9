/*
 * Handles a card dropped in the points game. The listener takes the drag shadow, the dragged card
 * view and the drop coordinates, and finds the card in the fragment's flat card list that lies
 * nearest the drop point along x. It then discards the dragged card over the open deck, triggers a
 * show over the show area, or asks the view model to move it between groups.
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

internal class CardDropListener(private val fragment: PointsGameFragment) :
    (View, View, Float, Float) -> Unit {
    override operator fun invoke(
        shadowView: View,
        cardView: View,
        x: Float,
        y: Float
    ) {
        val index: Int
        val currentX: Float = x
        val shadowViewPosition: Float = x
        // first card lying to the right of the drop position, or -1 if there is none
        val positionX = fragment.cardViewsFlat.indexOfFirst { it.x > currentX }
        // Picks the nearer of the two cards around the drop point, and falls back to the last card
        // when none lies to the right. For example, with cards at x 0, 50 and 100 and a drop at
        // 70, positionX is 2; 100 is 30 away and 50 is 20 away, so index becomes 1. A tie goes to
        // the right card.
        index = if (positionX == -1) {
            fragment.cardViewsFlat.size - 1
        } else {
            if (positionX != 0) {
                val right: Float = fragment.cardViewsFlat.get(positionX).x
                val left: Float = fragment.cardViewsFlat.get(positionX - 1).x
                if (abs(right - shadowViewPosition) > abs(left - shadowViewPosition)) {
                    positionX - 1
                } else {
                    positionX
                }
            } else {
                0
            }
        }
        val fromGroup = cardView.getTag(R.id.groupIndex) as Int
        val fromCard = cardView.getTag(R.id.cardIndex) as Int

        // Discard and show are taken only while the flattened hand holds exactly 14 cards.
        // Otherwise every drop falls through to a reorder.
        if (fragment.isDropPositionAtOpenDeck(x, y) && fragment.viewModel.flattedCard.size == 14) {
            fragment.view!!.findViewById<FrameLayout>(R.id.playArea).removeView(shadowView)
            fragment.viewModel.selectedCards.clear()
            // The selection is replaced by the dragged card alone, so the discard acts on that
            // card.
            fragment.viewModel.selectedCards.add(SelectedCard(fromGroup, fromCard, cardView))
            customGameFirebaseEvent(Constants.FirebaseCustomGameEvents.DISCARD_DRAG_DROP.event)
            fragment.discardCardNoAnimation()

        } else if (fragment.isDropPositionAtShowArea(x, y) && fragment.viewModel.flattedCard.size == 14) {
            val selectedcard = SelectedCard(fromGroup, fromCard, cardView)
            fragment.viewModel.selectedCards.clear()
            fragment.viewModel.selectedCards.add(selectedcard)
            fragment.view!!.findViewById<FrameLayout>(R.id.playArea).removeView(shadowView)

            // The show goes through the show button's own click handling, with only the dragged
            // card selected.
            fragment.view!!.findViewById<TextView>(R.id.showTv).performClicked()

        } else {
            val targetView = fragment.cardViewsFlat.get(index)
            val toGroup = targetView.getTag(R.id.groupIndex) as Int
            val targetCard = targetView.getTag(R.id.cardIndex) as Int
            // Inserts before the target card when it sits right of the drop point, and after it
            // otherwise. In the example above, the card at 50 is left of 70, so toCard is
            // targetCard + 1.
            val toCard = if (targetView.x > shadowViewPosition) {
                targetCard
            } else {
                targetCard + 1
            }

            fragment.viewModel.shiftCardInGroups(
                fromGroup,
                fromCard,
                toGroup,
                toCard,
                PointsDropPairCallback(fragment, shadowView)
            )
        }
    }
}
