/*
 * Handles the end of a card drag, given the drag shadow, the dragged card view and the drop
 * coordinates. If the hand holds 14 cards, a drop on the open deck discards the card and a drop on
 * the show area starts a show. Any other drop moves the card within the hand, next to the card
 * nearest the drop x. The view model performs that move and reports the card's new group and card
 * position back through a callback. The shadow is then either animated onto the card's new view or
 * simply removed.
 */
package com.quareren.rummy.ui.game.view

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.quareren.rummy.R
import com.quareren.rummy.extensions.customGameFirebaseEvent
import com.quareren.rummy.extensions.performClicked
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.extensions.runOnMain
import com.quareren.rummy.ui.game.viewModel.SelectedCard
import com.quareren.rummy.ui.game.viewModel.TournamentsGameViewModel
import com.quareren.rummy.utils.Constants
import kotlin.math.abs

class CardTouchDropListener(private val fragment: TournamentsGameFragment) :
    Function4<View, View, Float, Float, Unit> {
    override operator fun invoke(shadowView: View, v: View, x: Float, y: Float) {
        var placedIn = -1
        // Find the card nearest to the drop position
        for (i in fragment.cardViewsFlat.indices) {
            val cardViewRect = fragment.cardViewsFlat[i]
            if (cardViewRect.x > x) {
                placedIn = i
                break
            }
        }

        // If no card lies to the right, the drop is treated as landing on the last card.
        if (placedIn == -1) {
            placedIn = fragment.cardViewsFlat.size - 1
        } else if (placedIn != 0) {
            // Choose whichever of the card to the right and its left neighbour is closer. With
            // cards at x 100 and 200, a drop at 130 gives distances 70 and 30, so placedIn moves
            // back to 0. A drop at 160 gives 40 and 60, so placedIn stays at 1.
            val unit1 = fragment.cardViewsFlat[placedIn].x - x
            val unit2 = fragment.cardViewsFlat[placedIn - 1].x - x
            if (abs(unit1) > abs(unit2)) {
                placedIn -= 1
            }
        }
        val groupIndex = v.getTag(R.id.groupIndex) as Int
        val cardIndex = v.getTag(R.id.cardIndex) as Int
        if (fragment.isDropPositionAtOpenDeck(x, y) && fragment.viewModel.flattedCard.size == 14) {
            fragment.view!!.findViewById<FrameLayout>(R.id.playArea).removeView(shadowView)
            // The selection is replaced by only the dragged card, so the discard or show step acts
            // on that card alone.
            fragment.viewModel.selectedCards.clear()
            fragment.viewModel.selectedCards.add(SelectedCard(groupIndex, cardIndex, v))
            customGameFirebaseEvent(Constants.FirebaseCustomGameEvents.DISCARD_DRAG_DROP.event)
            fragment.discardCardNoAnimation()
        } else if (fragment.isDropPositionAtShowArea(x, y) && fragment.viewModel.flattedCard.size == 14) {
            val selectedCard = SelectedCard(groupIndex, cardIndex, v)
            fragment.viewModel.selectedCards.clear()
            fragment.viewModel.selectedCards.add(selectedCard)
            fragment.view!!.findViewById<FrameLayout>(R.id.playArea).removeView(shadowView)
            fragment.view!!.findViewById<TextView>(R.id.showTv).performClicked()
        } else {

            // This path indexes cardViewsFlat directly, so it needs at least one card view to
            // exist.
            val v2 = fragment.cardViewsFlat[placedIn]
            val groupIndex2 = v2.getTag(R.id.groupIndex) as Int
            var cardIndex2 = v2.getTag(R.id.cardIndex) as Int


            // A drop at or to the right of the target card inserts after it rather than in its
            // place.
            if (!(v2.x > x)) {
                cardIndex2 += 1
            }
            // The callback receives the moved card's new group index and card index as a pair. UI
            // work inside it is posted to the main thread.
            fragment.viewModel.shiftCardInGroups(groupIndex, cardIndex, groupIndex2, cardIndex2) {
                runOnMain {  try {
                    val findViewById = (fragment.cardViews[it.first] as List<View?>).get(it.second) as View
                    // The real card view is hidden while the shadow animates onto it.
                    findViewById.alpha = 0f
                    // An x of 0 is taken as the view not yet being placed, so the shadow is
                    // dropped without animating.
                    if (findViewById.x == 0f) {
                        fragment.view!!.findViewById<FrameLayout>(R.id.playArea).removeView(shadowView)
                    } else {
                        fragment.dropAnimation(findViewById, shadowView)
                    }
                } catch (exc2: Exception) {
                    // If the new view cannot be found, the card is made visible again and the
                    // shadow is removed so the hand does not keep a hidden card.
                    try {
                        ((fragment.cardViews[it.first] as List<View?>).get(it.second) as View).alpha = 1f
                        fragment.view!!.findViewById<FrameLayout>(R.id.playArea).removeView(shadowView)
                    }catch (exc2: Exception) {
                        exc2.printTrace()
                    }

                } }
            }
        }

    }
}
