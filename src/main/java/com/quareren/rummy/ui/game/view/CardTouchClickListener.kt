/*
 * Handles a tap on a card in the hand by toggling that card's selection in the view model and then
 * rearranging the game controls to match the new selection. Selected cards are raised by a bottom
 * margin of 10 and lowered back to 0 when deselected. The number of selected cards, the hand size
 * and the current labels of the show and open-card buttons together decide which discard, show and
 * group controls stay active. Whenever at least one card is selected, the group buttons are
 * repositioned beside the first and last card views and clamped near the screen edges.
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
import com.quareren.rummy.ui.game.viewModel.SelectedCard
import com.quareren.rummy.ui.game.viewModel.TournamentsGameViewModel

class CardTouchClickListener(private val fragment: TournamentsGameFragment) :
    (View) -> Unit {
    override operator fun invoke(v: View) {
        // Both tags must be stored on the card view as Int, otherwise these casts throw.
        val groupIndex = v.getTag(R.id.groupIndex) as Int
        val cardIndex = v.getTag(R.id.cardIndex) as Int
        val cardsGroupsNew = fragment.viewModel.cardGroups.value!!
        val selectedCard = SelectedCard(groupIndex, cardIndex, v)
        // A tap on a card that is already selected deselects it. Any other tap adds it, so
        // repeated taps alternate between the two states.
        if (fragment.viewModel.selectedCards.contains(selectedCard)) {
            v.marginBottom(0)
            fragment.viewModel.selectedCards.remove(selectedCard)
            // The group buttons are hidden here only when the last selected card has just been
            // removed.
            if (fragment.viewModel.selectedCards.isEmpty()) {
                fragment.hideGroupButtons()
            }
        } else {
            v.marginBottom(10)
            fragment.viewModel.selectedCards.add(selectedCard)
        }
        val selectedCards = fragment.viewModel.selectedCards.size
        // The branch is chosen from the count after the toggle, not before it.
        if (selectedCards == 0) {
            fragment.view!!.findViewById<TextView>(R.id.discardMain).visibility =
                View.GONE
            fragment.view!!.findViewById<TextView>(R.id.discardDock).visibility =
                View.GONE
            fragment.view!!.findViewById<TextView>(R.id.discardBtnNew).isEnabled = false

            // The show label stays visible while it reads either submit or confirm followed by a
            // newline and show. In those states the show step is already under way and must not be
            // hidden.
            if ((fragment.view!!.findViewById<TextView>(R.id.showTv).text != fragment.getString(
                    R.string.submit
                )) && (fragment.view!!.findViewById<TextView>(R.id.showTv).text != fragment.getString(
                    R.string.confirm
                ) + "\n" + fragment.getString(R.string.show))
            ) {
                fragment.view!!.findViewById<TextView>(R.id.showTv).visibility = View.GONE
                fragment.view!!.findViewById<TextView>(R.id.showBtnNew).isEnabled = false
                fragment.disableShowBtnNew()
            }

        } else if (selectedCards == 1 && fragment.viewModel.flattedCard.size == 14) {

            // The discard label is moved horizontally to sit over the one selected card, offset by
            // the fragment's discardLeft.
            fragment.view!!.findViewById<TextView>(R.id.discardMain).x = fragment.discardLeft + fragment.viewModel.selectedCards[0].view.x
            fragment.view!!.findViewById<TextView>(R.id.discardBtnNew).isEnabled = true
            fragment.enableDiscardBtnNew(false)
            fragment.view!!.findViewById<TextView>(R.id.showBtnNew).isEnabled = true
            fragment.enableShowBtnNew()

        } else {

            fragment.view!!.findViewById<TextView>(R.id.discardMain).visibility =
                View.GONE
            fragment.view!!.findViewById<TextView>(R.id.discardDock).visibility =
                View.GONE
            // When the open-card button reads cancel, it is clicked to back out of that mode
            // instead of disabling the buttons directly.
            if (fragment.view!!.findViewById<TextView>(R.id.btn_open_card).text == fragment.getString(
                    R.string.cancel
                )) {
                fragment.view!!.findViewById<TextView>(R.id.btn_open_card).performClicked()
            } else {
                fragment.view!!.findViewById<TextView>(R.id.discardBtnNew).isEnabled =
                    false
                fragment.disableDiscardBtnNew(false)
                if ((fragment.view!!.findViewById<TextView>(R.id.showTv).text != fragment.getString(
                        R.string.submit
                    )) && (fragment.view!!.findViewById<TextView>(R.id.showTv).text != fragment.getString(
                        R.string.confirm
                    ) + "\n" + fragment.getString(R.string.show))
                ) {
                    fragment.view!!.findViewById<TextView>(R.id.showTv).visibility =
                        View.GONE
                    fragment.view!!.findViewById<TextView>(R.id.showBtnNew).isEnabled =
                        false
                    fragment.disableShowBtnNew()
                }
            }


        }

        // The action label follows the most recently selected card, which is the last entry in
        // selectedCards.
        if (selectedCards > 0) {
            fragment.view!!.findViewById<TextView>(R.id.actionMain).x = fragment.groupLeft + fragment.viewModel.selectedCards[selectedCards - 1].view.x
            fragment.showGroupButtons()
            val globalVisibleRect = Rect()
            fragment.cardViewsFlat.first().getGlobalVisibleRect(globalVisibleRect)
            // Place the group buttons beside the first and last card, kept inside the screen
            fragment.view!!.findViewById<AppCompatImageView>(R.id.groupBtnLeft).x =
                (globalVisibleRect.left.toFloat() - (32).dpToPx())
            var x = fragment.view!!.findViewById<AppCompatImageView>(R.id.groupBtnLeft).x
            val spaceBwCarAndBound =
                fragment.requireActivity().getDeviceWidth().toDouble().toInt() - fragment.view!!.findViewById<AppCompatImageView>(
                    R.id.groupBtnLeft
                ).x
            // The space to the right is at least the full device width only when the button's x is
            // zero or negative. In that case the button is pinned 10dp from the left edge.
            if (spaceBwCarAndBound >= fragment.requireActivity().getDeviceWidth().toDouble()) {
                x = 10.dpToPx().toFloat()
            }
            fragment.view!!.findViewById<AppCompatImageView>(R.id.groupBtnLeft).x = x
            val globalVisibleRect1 = Rect()
            fragment.cardViewsFlat.last().getGlobalVisibleRect(
                globalVisibleRect1
            )
            // The right group button starts 14dp to the right of the last card's on-screen
            // rectangle.
            fragment.view!!.findViewById<AppCompatImageView>(R.id.groupBtnRight).x =
                (globalVisibleRect1.right + 14.dpToPx()).toFloat()
            var x0 = fragment.view!!.findViewById<AppCompatImageView>(R.id.groupBtnRight).x
            val spaceNew =
                fragment.requireActivity().getDeviceWidth().toDouble().toInt() - fragment.view!!.findViewById<AppCompatImageView>(
                    R.id.groupBtnRight
                ).x
            // When the button starts at or past the screen width, it is pulled back by the
            // overflow plus 10dp. For example, with a width of 1080 and x0 of 1100, spaceNew is
            // -20 and x0 becomes 1080 minus 10dp.
            if (spaceNew <= 0.0) {
                x0 =
                    (x0 + spaceNew.toFloat()) - 10.dpToPx()
            }
            fragment.view!!.findViewById<AppCompatImageView>(R.id.groupBtnRight).x = x0
        } else if (selectedCards != 0) {
            fragment.view!!.findViewById<TextView>(R.id.groupDock).visibility =
                View.GONE
            fragment.view!!.findViewById<TextView>(R.id.actionMain).visibility =
                View.GONE
            fragment.view!!.findViewById<ConstraintLayout>(R.id.cl_grouphere).visibility =
                View.GONE
            fragment.hideGroupButtons()
        }
    }


}
