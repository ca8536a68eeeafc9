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

/**
 * Toggles the tapped card in or out of the selection. Then it updates the discard, show and group
 * controls to match how many cards are selected.
 */
internal class PointsCardTapAction(private val fragment: PointsGameFragment) :
    (View) -> Unit {
    override operator fun invoke(view: View) {
        val groupNumber = view.getTag(R.id.groupIndex) as Int
        val viewNumber = view.getTag(R.id.cardIndex) as Int
        val cardGroups = fragment.viewModel.cardGroups.value!!
        val selectedCard =
            SelectedCard(groupNumber, viewNumber, view)
        // Tapping a selected card lowers it and deselects it. Tapping any other card raises it by
        // 10 and selects it.
        if (fragment.viewModel.selectedCards.contains(selectedCard)) {
            view.marginBottom(0)
            fragment.viewModel.selectedCards.remove(selectedCard)
            // The group buttons hide once the last selected card is removed.
            if (fragment.viewModel.selectedCards.isEmpty()) {
                fragment.hideGroupButtons()
            }
        } else {
            view.marginBottom(10)
            fragment.viewModel.selectedCards.add(selectedCard)
        }
        val selectedCount: Int = fragment.viewModel.selectedCards.size
        // With nothing selected, the discard and show controls are disabled.
        if (selectedCount == 0) {
            fragment.view!!.findViewById<TextView>(R.id.discardMain).visibility =
                View.GONE
            fragment.view!!.findViewById<TextView>(R.id.discardDock).visibility =
                View.GONE
            fragment.view!!.findViewById<TextView>(R.id.discardBtnNew).isEnabled =
                false
            fragment.disableDiscardBtnNew()
            // The show control stays as it is while its text is the submit label or the
            // confirm-and-show label.
            if (!(fragment.view!!.findViewById<TextView>(R.id.showTv).text ==
                    fragment.getString(
                        R.string.submit
                    )
                        || fragment.view!!.findViewById<TextView>(R.id.showTv).text ==
                    fragment.getString(
                        R.string.confirm
                    ) + "\n" + fragment.getString(R.string.show)
                )
            ) {
                fragment.view!!.findViewById<TextView>(R.id.showTv).visibility =
                    View.GONE
                fragment.view!!.findViewById<TextView>(R.id.showBtnNew).isEnabled =
                    false
                fragment.disableShowBtnNew()
            }
        } else {
            // Discard and show are enabled only with exactly one card selected and 14 cards in
            // hand. The discard control is moved over that card.
            if (selectedCount == 1 && fragment.viewModel.flattedCard.size == 14) {
                fragment.view!!.findViewById<TextView>(R.id.discardMain).x =
                    fragment.discardLeft + fragment.viewModel.selectedCards[0].view.x
                fragment.view!!.findViewById<TextView>(R.id.discardBtnNew).isEnabled =
                    true
                fragment.enableDiscardBtnNew()
                fragment.view!!.findViewById<TextView>(R.id.showBtnNew).isEnabled =
                    true
                fragment.enableShowBtnNew()
            } else {

                fragment.view!!.findViewById<TextView>(R.id.discardMain).visibility =
                    View.GONE
                fragment.view!!.findViewById<TextView>(R.id.discardDock).visibility =
                    View.GONE
                // If the open-card button reads Cancel, it is clicked here instead of disabling
                // discard and show.
                if (fragment.view!!.findViewById<TextView>(R.id.btn_open_card).text ==
                        fragment.getString(
                            R.string.cancel
                        )
                ) {
                    fragment.view!!.findViewById<TextView>(R.id.btn_open_card).performClicked()
                } else {
                    fragment.view!!.findViewById<TextView>(R.id.discardBtnNew).isEnabled =
                        false
                    fragment.disableDiscardBtnNew()
                    if (!(fragment.view!!.findViewById<TextView>(R.id.showTv).text ==
                            fragment.getString(
                                R.string.submit
                            )
                                || fragment.view!!.findViewById<TextView>(R.id.showTv).text ==
                            fragment.getString(
                                R.string.confirm
                            ) + "\n" + fragment.getString(R.string.show)
                        )
                    ) {
                        fragment.view!!.findViewById<TextView>(R.id.showTv).visibility =
                            View.GONE
                        fragment.view!!.findViewById<TextView>(R.id.showBtnNew).isEnabled =
                            false
                        fragment.disableShowBtnNew()
                    }
                }
            }
            if (selectedCount > 0) {
                // The group action is placed over the most recently selected card.
                fragment.view!!
                    .findViewById<TextView>(R.id.actionMain).x =
                    fragment.groupLeft + fragment.viewModel.selectedCards[selectedCount - 1].view.x
                fragment.showGroupButtons()
                val groupButtonTopRect = Rect()
                fragment.cardViewsFlat.first()
                    .getGlobalVisibleRect(groupButtonTopRect)
                // The left group button starts 32 dp left of the first card's visible rect.
                fragment.view!!
                    .findViewById<AppCompatImageView>(R.id.groupBtnLeft).x = (groupButtonTopRect.left - 32.dpToPx()).toFloat()
                var leftGroupPosition =
                    fragment.view!!
                        .findViewById<AppCompatImageView>(R.id.groupBtnLeft).x
                // With an int width this holds only when leftGroupPosition is 0 or less, so an
                // off-screen button is pinned 10 dp from the left. E.g. width 1080, x -20: 1100 >=
                // 1080.
                if (fragment.requireActivity().getDeviceWidth().toDouble().toInt() - leftGroupPosition >=
                    fragment.requireActivity().getDeviceWidth().toDouble()
                ) {
                    leftGroupPosition = 10.dpToPx().toFloat()
                }
                fragment.view!!
                    .findViewById<AppCompatImageView>(R.id.groupBtnLeft)
                    .setX(leftGroupPosition)
                val groupButtonRightRect = Rect()
                fragment.cardViewsFlat.last()
                    .getGlobalVisibleRect(groupButtonRightRect)
                // The right group button starts 14 dp past the last card's visible right edge.
                fragment.view!!
                    .findViewById<AppCompatImageView>(R.id.groupBtnRight).x =
                    groupButtonRightRect.right + 14.dpToPx().toFloat()
                var rightGroupPosition =
                    fragment.view!!
                        .findViewById<AppCompatImageView>(R.id.groupBtnRight).x
                // This is the space between the button and the screen's right edge. When it is 0
                // or negative, x becomes width minus 10 dp. E.g. width 1080, x 1100: ratio -20, so
                // x = 1080 - 10 dp.
                val deviceRatio: Float =
                    fragment.requireActivity().getDeviceWidth().toDouble().toInt() - fragment.view!!
                        .findViewById<AppCompatImageView>(R.id.groupBtnRight).x
                if (deviceRatio <= 0f) {
                    rightGroupPosition = rightGroupPosition + deviceRatio - 10.dpToPx()
                }
                fragment.view!!
                    .findViewById<AppCompatImageView>(R.id.groupBtnRight)
                    .x = rightGroupPosition
            } else {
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
}
