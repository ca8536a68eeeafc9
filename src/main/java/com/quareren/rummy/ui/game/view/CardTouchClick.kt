/*
 * Toggles the selection of a tapped card and updates the action buttons to match. A newly selected
 * card is raised with a bottom margin of 10 and added to the view model's selected list. A card
 * that is already selected is lowered to 0 and removed. The new selection count then sets the
 * buttons: none hides discard, one card in a 14-card hand enables discard and show, and more than
 * one disables discard. Last, the group buttons are placed beside the first and last card in the
 * hand and kept within the screen width.
 */
package com.quareren.rummy.ui.game.view

import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.quareren.rummy.R
import com.quareren.rummy.extensions.marginBottom
import com.quareren.rummy.extensions.dpToPx
import com.quareren.rummy.extensions.getDeviceWidth
import com.quareren.rummy.extensions.performClicked
import com.quareren.rummy.ui.game.viewModel.SelectedCard

internal class CardTouchClick(
    private val fragment: DealsGameFragment
) : (View) -> Unit {

    override fun invoke(it: View): Unit = with(fragment) {
        val groupIndex = it.getTag(R.id.groupIndex) as Int
        val cardIndex = it.getTag(R.id.cardIndex) as Int
        viewModel.cardGroups.value!!
            .let { list ->
                val card = SelectedCard(groupIndex, cardIndex, it)

                // The lookup matches an equal SelectedCard built from the tapped view's group and
                // card index tags.
                if (viewModel.selectedCards.contains(card)) {
                    it.marginBottom(0)
                    viewModel.selectedCards.remove(card)
                    if (viewModel.selectedCards.isEmpty()) {
                        hideGroupButtons()
                    }
                } else {
                    it.marginBottom(10)
                    viewModel.selectedCards.add(card)
                }

                val size: Int = viewModel.selectedCards.size
                when (size) {
                    0 -> {
                        view!!.findViewById<TextView>(R.id.discardMain).visibility = View.GONE
                        view!!.findViewById<TextView>(R.id.discardDock).visibility = View.GONE

                        view!!.findViewById<TextView>(R.id.discardBtnNew).isEnabled = false
                        disableDiscardBtnNew()

                        val showTv = view?.findViewById<TextView>(R.id.showTv)!!
                        // The show label is left alone while it reads submit or the two-line
                        // confirm/show text. Any other label hides it and disables the new show
                        // button.
                        if (showTv.text != getString(R.string.submit) &&
                            showTv.text != getString(R.string.confirm) + "\n" + getString(R.string.show)
                        ) {
                            showTv.visibility = View.GONE
                            view!!.findViewById<TextView>(R.id.showBtnNew).isEnabled = false
                            disableShowBtnNew()
                        }
                        // Leaving the let block here skips the group-button placement below when
                        // nothing is selected.
                        return@let
                    }
                    else -> {
                        // A single selected card enables both discard and show only while the hand
                        // holds 14 cards. Other counts fall to the else branch.
                        if (size == 1 && viewModel.flattedCard.size == 14) {
                            // The discard button is lined up with the selected card, shifted by
                            // discardLeft.
                            view!!.findViewById<TextView>(R.id.discardMain).x =
                                discardLeft + viewModel.selectedCards[0].view.x
                            view!!.findViewById<TextView>(R.id.discardBtnNew).isEnabled = true
                            enableDiscardBtnNew(false)

                            view!!.findViewById<TextView>(R.id.showBtnNew).isEnabled = true
                            enableShowBtnNew()
                        } else {
                            view!!.findViewById<TextView>(R.id.discardMain).visibility = View.GONE
                            view!!.findViewById<TextView>(R.id.discardDock).visibility = View.GONE

                            val open = view!!.findViewById<TextView>(R.id.btn_open_card)
                            // When the open-card button reads cancel, it is clicked instead of
                            // disabling discard and show here.
                            if (open.text == getString(R.string.cancel)) {
                                open.performClicked()
                            } else {
                                val showTv = view?.findViewById<TextView>(R.id.showTv)!!
                                view!!.findViewById<TextView>(R.id.discardBtnNew).isEnabled = false
                                disableDiscardBtnNew()
                                if (showTv.text != getString(R.string.submit) &&
                                    showTv.text != getString(R.string.confirm) + "\n" + getString(R.string.show)
                                ) {
                                    showTv.visibility = View.GONE
                                    view!!.findViewById<TextView>(R.id.showBtnNew).isEnabled = false
                                    disableShowBtnNew()
                                }
                            }
                        }
                    }
                }

                if (size > 0) {
                    view!!.findViewById<TextView>(R.id.actionMain).apply {
                        // The action button follows the most recently selected card, offset by
                        // groupLeft.
                        x = groupLeft + viewModel.selectedCards[size - 1].view.x
                    }
                    showGroupButtons()
                    // Place the group buttons beside the first and last card, kept inside the screen
                    val startRect = Rect()
                    // The global visible rect gives the first card's on-screen bounds, and the
                    // left button is placed 32dp to its left.
                    cardViewsFlat.first().getGlobalVisibleRect(startRect)
                    view!!.findViewById<AppCompatImageView>(R.id.groupBtnLeft).x =
                        (startRect.left - dpToPx(32)).toFloat()
                    var offset =
                        view!!.findViewById<AppCompatImageView>(R.id.groupBtnLeft).x
                    // The condition holds when the button's x is 0 or less. Example: a card left
                    // of 20px and 32dp of 64px give x = -44. Then width + 44 >= width, so x
                    // becomes 10dp.
                    if (requireActivity().getDeviceWidth().toDouble().toInt() -
                        view!!.findViewById<AppCompatImageView>(R.id.groupBtnLeft).x >=
                        requireActivity().getDeviceWidth().toDouble()
                    ) {
                        offset = dpToPx(10).toFloat()
                    }
                    view!!.findViewById<AppCompatImageView>(R.id.groupBtnLeft).x = offset
                    val endRect = Rect()
                    cardViewsFlat.last().getGlobalVisibleRect(endRect)
                    // The right button sits 14dp past the last card's right edge.
                    val endOffset = endRect.right + dpToPx(14)
                    var country =
                        view!!.findViewById<AppCompatImageView>(R.id.groupBtnRight)
                    country.x = endOffset.toFloat()
                    var rightResX =
                        view!!.findViewById<AppCompatImageView>(R.id.groupBtnRight).x
                    val rightSpace = requireActivity().getDeviceWidth().toDouble().toInt() -
                        view!!.findViewById<AppCompatImageView>(R.id.groupBtnRight).x
                    // A rightSpace of 0 or less means the button starts at or beyond the screen
                    // edge. It is pulled back by that overflow plus 10dp: width 1080 and x 1100
                    // give 1080 - 10dp.
                    if (rightSpace <= 0) {
                        rightResX = rightResX + rightSpace - dpToPx(10)
                    }
                    view!!.findViewById<AppCompatImageView>(R.id.groupBtnRight).x = rightResX
                } else {
                    // The group dock, the action button and the group-here layout are hidden
                    // together with the group buttons.
                    view!!.findViewById<TextView>(R.id.groupDock).visibility = View.GONE
                    view!!.findViewById<TextView>(R.id.actionMain).visibility = View.GONE
                    view!!.findViewById<ConstraintLayout>(R.id.cl_grouphere).visibility = View.GONE
                    hideGroupButtons()
                }
            }
    }
}
