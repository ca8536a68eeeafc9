/*
 * Toggles the selection of a tapped hand card and then updates the action controls to match how
 * many cards are selected. Selection state lives in the view model's selectedCards, built from the
 * view's group and card index tags plus the view, and a selected card is raised by a bottom margin
 * of 10. After the toggle, a single selection with a 14-card hand enables discard and show. Any
 * other non-empty selection hides discard, then either clicks the open-card button when it reads
 * cancel or disables discard and possibly show. An empty selection hides discard and possibly
 * show, and a non-empty one also places the action label and the left and right group buttons
 * around the hand.
 */
package com.quareren.rummy.ui.game.view

import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.quareren.rummy.R
import com.quareren.rummy.extensions.dpToPx
import com.quareren.rummy.extensions.getDeviceWidth
import com.quareren.rummy.extensions.marginBottom
import com.quareren.rummy.extensions.performClicked
import com.quareren.rummy.ui.game.viewModel.PoolsGameViewModel
import com.quareren.rummy.ui.game.viewModel.SelectedCard

class CardTapAction(private val poolsFragment: PoolsGameFragment) : (View) -> Unit {
    override fun invoke(v: View) {
        handleCardTap(v)
    }

    private fun handleCardTap(v: View) {
        val groupIndex = v.getTag(R.id.groupIndex) as Int
        val cardIndex = v.getTag(R.id.cardIndex) as Int
        val groups = poolsFragment.viewModel.cardGroups.value!!

        // The toggle depends on contains and remove matching this freshly built instance against
        // the stored one.
        val selectedCard = SelectedCard(
            groupIndex,
            cardIndex,
            v
        )

        // Tapping an already selected card lowers and deselects it, and removing the last
        // selection also hides the group buttons.
        if (poolsFragment.viewModel.selectedCards.contains(selectedCard)) {
            v.marginBottom(0)
            poolsFragment.viewModel.selectedCards.remove(selectedCard)
            if (poolsFragment.viewModel.selectedCards.isEmpty()) poolsFragment.hideGroupButtons()
        } else {
            // A newly selected card is lifted by a bottom margin of 10.
            v.marginBottom(10)
            poolsFragment.viewModel.selectedCards.add(selectedCard)
        }

        val size = poolsFragment.viewModel.selectedCards.size
        if (size != 0) {
            // Discard and show need exactly one selected card and a 14-card hand; e.g. with 13
            // cards even a single selection takes the else branch.
            if (size == 1 && poolsFragment.viewModel.flattedCard.size == 14) {
                //show discard button if only 1 card is selected
                poolsFragment.view!!.findViewById<TextView>(R.id.discardMain).x =
                    poolsFragment.discardLeft + poolsFragment.viewModel.selectedCards[0].view.x
                // After discardMain is moved to discardLeft plus the card's x, both discard and
                // show get their enabled flag set and their enable helper called.
                poolsFragment.view!!.findViewById<TextView>(R.id.discardBtnNew).isEnabled = true
                poolsFragment.enableDiscardBtnNew()

                poolsFragment.view!!.findViewById<TextView>(R.id.showBtnNew).isEnabled = true
                poolsFragment.enableShowBtnNew()
            } else {
                // Several selected cards, or a hand not at 14 cards, hide the floating discard
                // labels.
                poolsFragment.view!!.findViewById<TextView>(R.id.discardMain).visibility = View.GONE
                poolsFragment.view!!.findViewById<TextView>(R.id.discardDock).visibility = View.GONE

                // When the open-card button reads cancel, its own click handler takes over instead
                // of discard and show being disabled here.
                if (poolsFragment.view!!
                        .findViewById<TextView>(R.id.btn_open_card).text == poolsFragment.getString(
                        R.string.cancel
                    )
                ) {
                    poolsFragment.view!!.findViewById<TextView>(R.id.btn_open_card).performClicked()
                } else {
                    poolsFragment.view!!.findViewById<TextView>(R.id.discardBtnNew).isEnabled = false
                    poolsFragment.disableDiscardBtnNew()

                    // Show is hidden and disabled only when showTv reads neither submit nor the
                    // two-line confirm and show text, so those two states keep it available.
                    if (poolsFragment.view!!.findViewById<TextView>(R.id.showTv).text != poolsFragment.getString(
                            R.string.submit
                        ) &&
                        poolsFragment.view!!.findViewById<TextView>(R.id.showTv).text != poolsFragment.getString(
                            R.string.confirm
                        ) + "\n" + poolsFragment.getString(R.string.show)
                    ) {
                        poolsFragment.view!!.findViewById<TextView>(R.id.showTv).visibility = View.GONE
                        poolsFragment.view!!.findViewById<TextView>(R.id.showBtnNew).isEnabled = false
                        poolsFragment.disableShowBtnNew()
                    }
                }
            }

            if (size > 0) {
                // Places actionMain at groupLeft plus the x of the most recently selected card;
                // any exception is swallowed so the group buttons still appear.
                try {
                    poolsFragment.view!!.findViewById<TextView>(R.id.actionMain).x =
                        poolsFragment.groupLeft + poolsFragment.viewModel.selectedCards[size - 1].view.x
                } catch (e: Exception) {
                }
                poolsFragment.showGroupButtons()

                // The left group button is placed 32 dp left of the first card's on-screen left
                // edge.
                val cardsLeftPosition = Rect()
                poolsFragment.cardViewsFlat.first()
                    .getGlobalVisibleRect(cardsLeftPosition)
                poolsFragment.view!!
                    .findViewById<androidx.appcompat.widget.AppCompatImageView>(R.id.groupBtnLeft).x = (cardsLeftPosition.left - dpToPx(
                    32
                )).toFloat()
                val groupBtnLeftXPos =
                    poolsFragment.view!!.findViewById<androidx.appcompat.widget.AppCompatImageView>(R.id.groupBtnLeft).x
                // widthToEnd is not below the device width only when the button's x is zero or
                // negative, and then the button is moved to 10 dp from the left edge; e.g. a left
                // edge at 20 px with 32 dp at 64 px gives x -44, so the button snaps to 10 dp.
                val widthToEnd =
                    getDeviceWidth(poolsFragment.requireActivity()).toDouble().toInt() - poolsFragment.view!!
                        .findViewById<androidx.appcompat.widget.AppCompatImageView>(R.id.groupBtnLeft).x
                poolsFragment.view!!
                    .findViewById<androidx.appcompat.widget.AppCompatImageView>(R.id.groupBtnLeft).x =
                    if (widthToEnd < getDeviceWidth(poolsFragment.requireActivity()).toDouble()) {
                        groupBtnLeftXPos
                    } else {
                        dpToPx(10).toFloat()
                    }

                // The right group button is placed 14 dp past the last card's on-screen right
                // edge.
                val cardsRightPosition = Rect()
                poolsFragment.cardViewsFlat.last()
                    .getGlobalVisibleRect(cardsRightPosition)
                poolsFragment.view!!
                    .findViewById<androidx.appcompat.widget.AppCompatImageView>(R.id.groupBtnRight).x =
                    cardsRightPosition.right + dpToPx(14).toFloat()
                val groupBtnRightXPos =
                    poolsFragment.view!!.findViewById<androidx.appcompat.widget.AppCompatImageView>(R.id.groupBtnRight).x
                // widthToRightEnd is the room between the button's x and the device width; e.g. a
                // width of 1080 and x of 1100 give -20, so the button moves to 1080 minus 10 dp.
                val widthToRightEnd =
                    getDeviceWidth(poolsFragment.requireActivity()).toDouble().toInt() -
                            poolsFragment.view!!
                                .findViewById<androidx.appcompat.widget.AppCompatImageView>(R.id.groupBtnRight).x
                // Pull the right button back on screen when it would overflow the device width
                poolsFragment.view!!
                    .findViewById<androidx.appcompat.widget.AppCompatImageView>(R.id.groupBtnRight).x =
                    if (widthToRightEnd <= 0) {
                        (groupBtnRightXPos +
                                widthToRightEnd -
                                dpToPx(10))
                    } else {
                        groupBtnRightXPos
                    }
            } else {
                //hide group button if no cards are selected
                poolsFragment.view!!.findViewById<TextView>(R.id.groupDock).visibility = View.GONE
                poolsFragment.view!!.findViewById<TextView>(R.id.actionMain).visibility = View.GONE
                poolsFragment.view!!.findViewById<ConstraintLayout>(R.id.cl_grouphere).visibility = View.GONE
                poolsFragment.hideGroupButtons()
            }
        } else {
            //hide discard button if no cards are selected
            poolsFragment.view!!.findViewById<TextView>(R.id.discardMain).visibility = View.GONE
            // With nothing selected, discard is hidden and disabled, and show follows the same
            // submit and confirm rule as above.
            poolsFragment.view!!.findViewById<TextView>(R.id.discardDock).visibility = View.GONE

            poolsFragment.view!!.findViewById<TextView>(R.id.discardBtnNew).isEnabled = false
            poolsFragment.disableDiscardBtnNew()

            if (poolsFragment.view!!.findViewById<TextView>(R.id.showTv).text != poolsFragment.getString(
                    R.string.submit
                ) &&
                poolsFragment.view!!.findViewById<TextView>(R.id.showTv).text != poolsFragment.getString(
                    R.string.confirm
                ) + "\n" + poolsFragment.getString(R.string.show)
            ) {
                poolsFragment.view!!.findViewById<TextView>(R.id.showTv).visibility = View.GONE
                poolsFragment.view!!.findViewById<TextView>(R.id.showBtnNew).isEnabled = false
                poolsFragment.disableShowBtnNew()
            }
        }
    }
}
