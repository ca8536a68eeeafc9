/*
 * Handles a tap on a hand card by toggling its selection, then updates the discard, show and group
 * controls to match. The tapped view's tags give its group and card index. The view model's
 * selectedCards list is shared state: this listener adds and removes entries, and the result
 * decides what happens next. With one card selected in a 14-card hand, the discard and show
 * controls are enabled. With no selection they are hidden or disabled. With any selection, the
 * action marker follows the last selected card, and the two group buttons are pinned beside the
 * card row within the screen width.
 */
package com.quareren.rummy.ui.game.view

import android.graphics.Rect
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

import com.quareren.rummy.R
import com.quareren.rummy.extensions.dpToPx
import com.quareren.rummy.extensions.getDeviceWidth
import com.quareren.rummy.extensions.marginBottom
import com.quareren.rummy.extensions.performClicked
import com.quareren.rummy.ui.game.viewModel.KOGameViewModel
import com.quareren.rummy.ui.game.viewModel.SelectedCard

/**
 * Implements (View) -> Unit so an instance can be used anywhere a click lambda is expected; it
 * keeps only the fragment and reads everything else from it on each call.
 */
class KOCardClickListener(private val gameFragment: KOGameFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        val viewModel: KOGameViewModel = gameFragment.viewModel

        // Each card view must carry Int tags under groupIndex and cardIndex, otherwise these casts
        // throw.
        val groupIndex = it.getTag(R.id.groupIndex) as Int
        val cardIndex = it.getTag(R.id.cardIndex) as Int

        val cardGroup = viewModel.cardGroups.value!!

        val cardToToggle = SelectedCard(groupIndex, cardIndex, it)
        // Matching depends on SelectedCard equality, so a tap on an already selected card removes
        // it rather than adding a duplicate.
        if (viewModel.selectedCards.contains(cardToToggle)) {
            // A deselected card drops back to its base margin, while a selected one is raised by
            // marginBottom(10).
            it.marginBottom(0)
            viewModel.selectedCards.remove(cardToToggle)

            // The group buttons are hidden only when the last selected card is removed.
            if (viewModel.selectedCards.isEmpty())
                gameFragment.hideGroupButtons()
        } else {
            it.marginBottom(10)
            viewModel.selectedCards.add(cardToToggle)
        }

        var selectedCardSize = viewModel.selectedCards.size


        if (selectedCardSize != 0) {

            // Single-card actions (discard, show) apply only when exactly one card is selected and
            // the hand holds 14 cards.
            if ((selectedCardSize == 1) && (viewModel.flattedCard.size == 14)) {
                // The discard marker is placed over the selected card by offsetting its x by the
                // fragment's discardLeft.
                gameFragment.view!!.findViewById<TextView>(R.id.discardMain).x = viewModel.selectedCards[0].view.x + gameFragment.discardLeft
                gameFragment.view!!.findViewById<TextView>(R.id.discardBtnNew).run {
                    isEnabled=true
                }
                gameFragment.enableDiscardBtnNew(false)

                gameFragment.view!!.findViewById<TextView>(R.id.showBtnNew).run {
                    isEnabled = true
                }
                gameFragment.enableShowBtnNew()

            } else {
                gameFragment.view!!.findViewById<TextView>(R.id.discardMain).visibility = View.GONE
                gameFragment.view!!.findViewById<TextView>(R.id.discardDock).visibility = View.GONE

                // If the open-card button currently reads cancel, it is clicked programmatically
                // through performClicked instead of disabling the discard controls here.
                if (gameFragment.view!!.findViewById<TextView>(R.id.btn_open_card).text == gameFragment.getString(
                        R.string.cancel))
                    gameFragment.view!!.findViewById<TextView>(R.id.btn_open_card).run { performClicked() }
                else {
                    gameFragment.view!!.findViewById<TextView>(R.id.discardBtnNew).run {
                        isEnabled=false
                    }
                    gameFragment.disableDiscardBtnNew()

                    // A show label reading submit, or confirm and show on two lines, is left
                    // untouched; any other label is hidden and its button disabled.
                    if (
                        (gameFragment.view!!.findViewById<TextView>(R.id.showTv).text != gameFragment.getString(R.string.submit))
                        &&
                        (gameFragment.view!!.findViewById<TextView>(R.id.showTv).text != gameFragment.getString(R.string.confirm) + "\n" + gameFragment.getString(
                            R.string.show))
                    ) {
                        gameFragment.view!!.findViewById<TextView>(R.id.showTv).visibility = View.GONE
                        gameFragment.view!!.findViewById<TextView>(R.id.showBtnNew).run {
                            isEnabled=false
                        }
                        gameFragment.disableShowBtnNew()
                    }
                }
            }

            if (selectedCardSize > 0) {
                // Converts the count into the index of the most recently added card, so the action
                // marker follows the last tap; with 3 selected, index 2 is used.
                selectedCardSize--

                gameFragment.view!!.findViewById<TextView>(R.id.actionMain).x = viewModel.selectedCards[selectedCardSize].view.x + gameFragment.groupLeft

                gameFragment.showGroupButtons()

                //bring group buttons to sides
                run {
                    val containerRect = Rect()
                    gameFragment.cardViewsFlat.first().getGlobalVisibleRect(containerRect)
                    // The left group button starts 32dp left of the first card's on-screen left
                    // edge.
                    gameFragment.view!!.findViewById<AppCompatImageView>(R.id.groupBtnLeft).x = (containerRect.left - dpToPx(32)).toFloat()
                    var calculatedPos = gameFragment.view!!.findViewById<AppCompatImageView>(R.id.groupBtnLeft).x

                    // deviceWidth - x >= deviceWidth holds exactly when x <= 0. For example, a
                    // card left of 20px with dpToPx(32) giving 64 yields x = -44, so the button is
                    // clamped to 10dp from the left edge.
                    if (getDeviceWidth(gameFragment.requireActivity()).toDouble().toInt() - gameFragment.view!!.findViewById<AppCompatImageView>(R.id.groupBtnLeft).x >= getDeviceWidth(
                            gameFragment.requireActivity()).toDouble())
                        calculatedPos = dpToPx(10).toFloat()

                    gameFragment.view!!.findViewById<AppCompatImageView>(R.id.groupBtnLeft).x = calculatedPos
                }

                //bring group buttons to sides
                run {
                    val containerRect = Rect()
                    gameFragment.cardViewsFlat.last().getGlobalVisibleRect(containerRect)
                    gameFragment.view!!.findViewById<AppCompatImageView>(R.id.groupBtnRight).x = (containerRect.right + dpToPx(14)).toFloat()
                    var calculatedPos = gameFragment.view!!.findViewById<AppCompatImageView>(R.id.groupBtnRight).x
                    // offset is the space left between the right button's start and the screen
                    // edge. With a width of 1080 and x = 1100, offset is -20 and the button moves
                    // to 1080 - dpToPx(10).
                    val offset = getDeviceWidth(gameFragment.requireActivity()).toDouble().toInt() - gameFragment.view!!.findViewById<AppCompatImageView>(R.id.groupBtnRight).x
                    if (offset <= 0)
                        calculatedPos = calculatedPos + offset - dpToPx(10)

                    gameFragment.view!!.findViewById<AppCompatImageView>(R.id.groupBtnRight).x = calculatedPos
                }
            } else {
                gameFragment.view!!.findViewById<TextView>(R.id.groupDock).visibility = View.GONE

                gameFragment.view!!.findViewById<TextView>(R.id.actionMain).visibility = View.GONE
                gameFragment.view!!.findViewById<ConstraintLayout>(R.id.cl_grouphere).visibility = View.GONE
                gameFragment.hideGroupButtons()
            }
        } else {
            // With nothing selected, the discard marker and dock are hidden and the discard button
            // is disabled; the show control follows the same label rule as above.
            gameFragment.view!!.findViewById<TextView>(R.id.discardMain).visibility = View.GONE
            gameFragment.view!!.findViewById<TextView>(R.id.discardDock).visibility = View.GONE
            gameFragment.view!!.findViewById<TextView>(R.id.discardBtnNew).run {
                isEnabled=false
            }
            gameFragment.disableDiscardBtnNew()

            if (
                (gameFragment.view!!.findViewById<TextView>(R.id.showTv).text != gameFragment.getString(R.string.submit))
                &&
                (gameFragment.view!!.findViewById<TextView>(R.id.showTv).text != gameFragment.getString(R.string.confirm) + "\n" + gameFragment.getString(
                    R.string.show))
            ) {
                gameFragment.view!!.findViewById<TextView>(R.id.showTv).visibility = View.GONE
                gameFragment.view!!.findViewById<TextView>(R.id.showBtnNew).run {
                    isEnabled=false
                }
                gameFragment.disableShowBtnNew()
            }
        }

    }
}
