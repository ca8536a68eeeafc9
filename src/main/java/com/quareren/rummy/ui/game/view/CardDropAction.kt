/*
 * Handles the drop at the end of a hand-card drag, given the drag shadow, the dragged card view
 * and the drop coordinates. A drop on the open deck discards the card, and a drop on the show area
 * triggers a show; both need a 14-card hand. Both paths first make the dragged card the only entry
 * in the view model's selectedCards. Any other drop reorders the card through shiftCardInGroups.
 * Its callback runs on the main thread, hides the card's new view, and then either animates the
 * shadow into place or removes it.
 */
package com.quareren.rummy.ui.game.view

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.quareren.rummy.R
import com.quareren.rummy.extensions.customGameFirebaseEvent
import com.quareren.rummy.extensions.performClicked
import com.quareren.rummy.extensions.runOnMain
import com.quareren.rummy.ui.game.viewModel.PoolsGameViewModel
import com.quareren.rummy.ui.game.viewModel.SelectedCard
import com.quareren.rummy.utils.Constants
import kotlin.jvm.functions.Function4
import kotlin.math.abs

class CardDropAction(private val poolsFragment: PoolsGameFragment) :
    Function4<View, View, Float, Float, Unit> {
    override fun invoke(shadowView: View, v: View, x: Float, y: Float) {
        // Nearest card to the drop position
        val dropPositionIndex = poolsFragment.cardViewsFlat.indexOfFirst { card -> card.x > x }.let {
            // No card lies right of the drop, so the last card becomes the target.
            if (it == -1) {
                poolsFragment.cardViewsFlat.lastIndex
            } else if (it == 0) {
                // A drop left of every card targets index 0, which has no left neighbour to
                // compare with.
                it
            } else {
                if (abs(poolsFragment.cardViewsFlat[it].x - x) > abs(poolsFragment.cardViewsFlat[it - 1].x - x)) it - 1 else it
            }
        }
        // The original group and position come from the view's tags, so every draggable card must
        // carry both tags as Int or these casts throw.
        val initialGroupIndex = v.getTag(R.id.groupIndex) as Int
        val initialCardIndex = v.getTag(R.id.cardIndex) as Int

        // Discarding is allowed only when the hand holds 14 cards; with fewer, a drop on the open
        // deck falls through to a reorder.
        if (poolsFragment.isDropPositionAtOpenDeck(x, y) &&
            poolsFragment.viewModel.flattedCard.size == 14
        ) {
            poolsFragment.view!!.findViewById<FrameLayout>(R.id.playArea).removeView(shadowView)
            poolsFragment.viewModel.selectedCards.clear()
            poolsFragment.viewModel.selectedCards.add(
                SelectedCard(
                    initialGroupIndex, initialCardIndex, v
                )
            )
            customGameFirebaseEvent(Constants.FirebaseCustomGameEvents.DISCARD_DRAG_DROP.event)
            // selectedCards was reset to just the dragged card before this discard runs.
            poolsFragment.discardCardNoAnimation()
        } else if (poolsFragment.isDropPositionAtShowArea(x, y) &&
            poolsFragment.viewModel.flattedCard.size == 14
        ) {
            val selectedCard = SelectedCard(initialGroupIndex, initialCardIndex, v)
            poolsFragment.viewModel.selectedCards.clear()
            poolsFragment.viewModel.selectedCards.add(selectedCard)
            poolsFragment.view!!.findViewById<FrameLayout>(R.id.playArea).removeView(shadowView)
            // The show goes through the showTv button's click handler, with the dragged card as
            // the sole selection.
            poolsFragment.view!!.findViewById<TextView>(R.id.showTv).performClicked()
        } else {
            // The nearest card's tags give the target group and the base position within it.
            val dropGroupIndex = poolsFragment.cardViewsFlat[dropPositionIndex].getTag(R.id.groupIndex) as Int
            val dropCardIndex = poolsFragment.cardViewsFlat[dropPositionIndex].getTag(R.id.cardIndex) as Int

            // Inserts before the nearest card when the drop is left of it, otherwise after it;
            // e.g. a nearest card at index 3 and x 250 with a drop at 270 gives toIndex 4.
            val dropCardShiftedIndex = (if (poolsFragment.cardViewsFlat[dropPositionIndex].x > x)
                dropCardIndex
            else
                dropCardIndex + 1)
            // The callback's pair gives the group and card indexes in cardViews of the moved
            // card's view after the shift.
            poolsFragment.viewModel.shiftCardInGroups(
                fromGroup = initialGroupIndex, fromIndex = initialCardIndex,
                toGroup = dropGroupIndex,
                toIndex = dropCardShiftedIndex
            ) { pair ->
                runOnMain {
                    // The real card is hidden so only the shadow shows while it travels onto that
                    // spot.
                    try {
                        poolsFragment.cardViews[pair.first][pair.second].alpha = 0f
                        // An x of exactly 0 is treated as having no place to animate to, so the
                        // shadow is just removed.
                        if (poolsFragment.cardViews[pair.first][pair.second].x == 0f) {
                            poolsFragment.view!!.findViewById<FrameLayout>(R.id.playArea)
                                .removeView(shadowView)
                        } else {
                            poolsFragment.dropAnimation(poolsFragment.cardViews[pair.first][pair.second], shadowView)
                        }
                    } catch (e: Exception) {
                        // If the lookup or the animation throws, the card is made visible again
                        // and the shadow removed, so neither stays hidden or stuck on the play
                        // area.
                        try {
                            poolsFragment.cardViews[pair.first][pair.second].alpha = 1f
                            poolsFragment.view!!.findViewById<FrameLayout>(R.id.playArea)
                                .removeView(shadowView)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
    }
}
