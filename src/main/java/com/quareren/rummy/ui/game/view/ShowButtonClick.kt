/*
 * Handles taps on the show button of a points game screen, choosing one of three branches by the
 * button's current label. With any other label and exactly one selected card, it takes that card
 * out of the view model's card groups, animates it onto the show area, blurs the players, switches
 * the discard and sort controls, and relabels the button to the confirm text. A tap on that
 * confirm label disables the button, schedules ShowButtonEnableAction after a 1000 timeout and
 * calls the view model's show. A submit label calls show with a different animation reference.
 */
package com.quareren.rummy.ui.game.view

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.quareren.rummy.R
import com.quareren.rummy.extensions.customGameFirebaseEvent
import com.quareren.rummy.ui.game.viewModel.Card
import com.quareren.rummy.utils.Constants

/**
 * Implements the no-argument function type, so an instance can be passed wherever a () -> Unit
 * action is expected.
 */
class ShowButtonClick(
    private val fragment: PointsGameFragment
) : () -> Unit {
    override fun invoke() {
        onShowClick()
    }

    private fun onShowClick() {
        with(fragment) {
            val showText = view!!.findViewById<TextView>(R.id.showTv).text
            // The label is rebuilt exactly as the selection branch sets it (confirm, newline,
            // show). If either side changes alone, the match fails and a second tap reruns the
            // selection branch.
            if (showText == getString(R.string.confirm) + "\n" +
                getString(
                    R.string.show
                )
            ) {
                customGameFirebaseEvent(Constants.FirebaseCustomGameEvents.SHOW_SURE.event)
                // The button is disabled before show is called, so another tap cannot reach this
                // branch until ShowButtonEnableAction runs.
                view!!.findViewById<TextView>(R.id.showTv).isEnabled = false
                timeOut(1000, ShowButtonEnableAction(this))
                // The confirm label text itself is passed to show, together with the points
                // animation reference.
                viewModel.show(
                    view!!.findViewById<TextView>(R.id.showTv).text.toString(),
                    PointsAnimateShowReference(this)
                )
            } else if (showText ==
                getString(R.string.submit)
            ) {
                // Unlike the confirm branch, this path leaves the button enabled and uses
                // AnimateShowSecondReference.
                viewModel.show(
                    view!!.findViewById<TextView>(R.id.showTv).text.toString(),
                    AnimateShowSecondReference(this)
                )
            } else {
                // A single selected card is moved to the show position and the user is asked to confirm
                if (viewModel.selectedCards.size == 1) {
                    viewModel.cardGroups.value?.let {
                        val selectedCard = viewModel.selectedCards[0]
                        // removeAt changes the group in place, so the card leaves the hand before
                        // it is drawn on the show area. An index outside the group throws.
                        val card = (it[selectedCard.groupIndex] as MutableList<Card>).removeAt(selectedCard.cardIndex)
                        // Any earlier show card view is removed first, so repeated selections
                        // leave only one card on the play area.
                        fragment.cardToShowView?.let {
                            view!!.findViewById<FrameLayout>(R.id.playArea)
                                .removeView(it)
                        }
                        // Moves from the selected card's position onto the show slot (showArea).
                        val showArea = view!!.findViewById<FrameLayout>(R.id.showArea)
                        fragment.cardToShowView = view!!.findViewById<FrameLayout>(R.id.playArea).createCard(
                            card,
                            showArea.width,
                            showArea.height,
                            selectedCard.view.x to
                                    selectedCard.view.y,
                            showArea.x to showArea.y,
                            11F,
                            300,
                            0F,
                            NoOpViewCallback
                        )
                        // Kept on the view model as the card that a later show call uses.
                        viewModel.cardForShow = card
                    }
                    // These steps run even when cardGroups has no value, so the screen enters the
                    // confirm state without a card having moved.
                    playerViews.blur()
                    view!!.findViewById<AppCompatImageView>(R.id.blur).visibility =
                        View.VISIBLE
                    view!!.findViewById<AppCompatImageView>(R.id.closeShow).visibility =
                        View.VISIBLE
                    view!!.findViewById<TextView>(R.id.discardDock).visibility =
                        View.GONE
                    view!!.findViewById<TextView>(R.id.discardBtnNew).isEnabled =
                        false
                    fragment.disableDiscardBtnNew()
                    view!!.findViewById<TextView>(
                        R.id.discardMain
                    ).visibility =
                        View.GONE
                    view!!.findViewById<TextView>(
                        R.id.showTv
                    ).text =
                        getString(
                            R.string.confirm
                        ) + "\n" +
                                getString(
                                    R.string.show
                                )

                    view!!.findViewById<TextView>(
                        R.id.showBtnNew
                    ).text =
                        getString(
                            R.string.sure_ques
                        )
                    view!!.findViewById<TextView>(
                        R.id.showBtnNew
                    ).isEnabled = true
                    fragment.enableShowBtnNew()
                    fragment.enableDiscardBtnNew(true)
                    view!!.findViewById<TextView>(R.id.sortBtnNew).isEnabled = false
                    fragment.disableSortBtnNew()
                    // Called last, after the card has left its group, so any refresh it triggers
                    // sees the group without that card.
                    viewModel.notifyCards(true)

                }
            }

        }

    }

}
