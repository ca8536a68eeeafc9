/*
 * Resolves where a dragged card was dropped and acts on it. The candidates are the open deck
 * (discard), the show area (show), or a new slot in the hand. The nearest card in the flat list of
 * card views is found by comparing x positions with the drop point. For discard or show,
 * selectedCards is reset to just the dragged card before the fragment action runs, so that action
 * sees only that card. Otherwise the view model moves the card and calls back with its new group
 * and card index. The callback then hides the real view and animates the shadow onto it on the
 * main thread.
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
import com.quareren.rummy.ui.game.viewModel.KOGameViewModel
import com.quareren.rummy.ui.game.viewModel.SelectedCard
import com.quareren.rummy.utils.Constants

import kotlin.math.abs

/**
 * The drop point is the shadow's x and y; v is the original card view, whose tags identify the
 * card being moved.
 */
class KOCardDropListener(private val gameFragment: KOGameFragment) : (View, View, Float, Float) -> Unit {
    override fun invoke(shadowView: View, v: View, shadowViewXPos: Float, shadowViewYPos: Float) {
        //check if I can find view which x greater than current X

        var nearestIndex = gameFragment.cardViewsFlat.indexOfFirst { it.x > shadowViewXPos }

        // -1 means no card lies right of the drop point, so the last card is used; 0 keeps the
        // first card. Otherwise the closer of the found card and its left neighbour wins. With
        // cards at x 0, 50 and 100 and a drop at 70, the diffs are 30 and 20, so index 1 is
        // chosen.
        nearestIndex = when (nearestIndex) {
            -1 -> gameFragment.cardViewsFlat.size - 1
            0 -> nearestIndex
            else -> {
                val currentDiff = abs(gameFragment.cardViewsFlat[nearestIndex].x - shadowViewXPos)
                val nextDiff = abs(gameFragment.cardViewsFlat[nearestIndex - 1].x - shadowViewXPos)

                if (currentDiff > nextDiff)
                    nearestIndex - 1
                else
                    nearestIndex
            }
        }

        val draggableCardGroupIndex = v.getTag(R.id.groupIndex) as Int
        val draggableCardIndex = v.getTag(R.id.cardIndex) as Int

        // Discard by drag is allowed only with 14 cards in hand; the shadow is removed before
        // discardCardNoAnimation runs.
        if (gameFragment.isDropPositionAtOpenDeck(shadowViewXPos, shadowViewYPos) && gameFragment.viewModel.flattedCard.size == 14) {
            gameFragment.view!!.findViewById<FrameLayout>(R.id.playArea).removeView(shadowView)

            gameFragment.viewModel.selectedCards.clear()
            gameFragment.viewModel.selectedCards.add(
                SelectedCard(
                draggableCardGroupIndex,
                draggableCardIndex,
                v))

            customGameFirebaseEvent(Constants.FirebaseCustomGameEvents.DISCARD_DRAG_DROP.event)

            gameFragment.discardCardNoAnimation()
        } else if (gameFragment.isDropPositionAtShowArea(shadowViewXPos, shadowViewYPos) && gameFragment.viewModel.flattedCard.size == 14) {
            val cardToToggle = SelectedCard(
                draggableCardGroupIndex,
                draggableCardIndex,
                v)


            gameFragment.viewModel.selectedCards.clear()
            gameFragment.viewModel.selectedCards.add(cardToToggle)
            gameFragment.view!!.findViewById<FrameLayout>(R.id.playArea).removeView(shadowView)


            // The show action is started by clicking showTv programmatically, just as a user tap
            // would.
            gameFragment.view!!.findViewById<TextView>(R.id.showTv).performClicked()
        } else {
            //rearrange group
            val currentCard = gameFragment.cardViewsFlat[nearestIndex]
            val cardGroupIndex = currentCard.getTag(R.id.groupIndex) as Int
            val cardIndex: Int = currentCard.getTag(R.id.cardIndex) as Int

            // Inserts before the nearest card when it lies right of the drop point, else after it;
            // in the example above, the card at 50 is left of 70, so position is cardIndex + 1.
            val position = if (currentCard.x > shadowViewXPos) cardIndex else cardIndex + 1
            gameFragment.viewModel.shiftCardInGroups(draggableCardGroupIndex, draggableCardIndex, cardGroupIndex, position) {
                runOnMain {
                    try {
                        // it.first and it.second are the moved card's group and card index after
                        // the shift, used to find its view in the rebuilt cardViews.
                        val draggedView = gameFragment.cardViews[it.first][it.second]
                        draggedView.alpha = 0f
                        // When the moved view's x is 0, the shadow is simply removed rather than
                        // animated onto it.
                        if (draggedView.x == 0f) {
                            gameFragment.view!!.findViewById<FrameLayout>(R.id.playArea).removeView(shadowView)
                        } else
                            gameFragment.dropAnimation(draggedView, shadowView)
                    } catch (exception: Exception) {
                        // If the view lookup or animation throws, the card is made visible again
                        // and the shadow removed so neither stays stuck on screen.
                        try {
                            gameFragment.cardViews[it.first][it.second].alpha = 1f
                            gameFragment.view!!.findViewById<FrameLayout>(R.id.playArea).removeView(shadowView)
                        } catch (exception: Exception) {
                            exception.printTrace()
                        }
                    }
                }
            }
        }
    }
}
