/*
 * Runs the show flow of a tournament game screen, using the text of the showTv label as its state.
 * When the label holds the confirm-and-show text, it logs an event and calls the view model's show
 * with one animation reference. When the label holds the submit text, it calls show with an
 * alternate reference. Otherwise, with exactly one card selected, it moves that card into the show
 * slot, blurs the table and sets the label to the confirm-and-show text, so the next call takes
 * the first branch.
 */
package com.quareren.rummy.ui.game.view

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.quareren.rummy.R
import com.quareren.rummy.extensions.customGameFirebaseEvent
import com.quareren.rummy.ui.game.viewModel.Card
import com.quareren.rummy.ui.game.viewModel.SelectedCard
import com.quareren.rummy.utils.Constants

class ShowCardAction(private val owner: TournamentsGameFragment) : () -> Unit {
    override fun invoke() {
        // The label is matched against the confirm and show strings joined by a newline, the exact
        // value the preparing branch writes below, so both must stay built the same way.
        if (owner.requireView().findViewById<TextView>(R.id.showTv).text == "${owner.getString(R.string.confirm)}\n${owner.getString(R.string.show)}") {
            customGameFirebaseEvent(Constants.FirebaseCustomGameEvents.SHOW_SURE.event)
            // The current label text is passed on unchanged as the first argument.
            owner.viewModel.show(
                owner.requireView()
                    .findViewById<TextView>(R.id.showTv).text.toString(),
                TournamentsAnimateShowReference(owner)
            )
        } else if (owner.requireView().findViewById<TextView>(R.id.showTv).text == owner.getString(R.string.submit)) {
            owner.viewModel.show(
                owner.requireView()
                    .findViewById<TextView>(R.id.showTv).text.toString(),
                AnimateShowAlternateReference(owner)
            )
        } else {
            // With zero or several selected cards nothing changes, so the label stays as it is.
            if (owner.viewModel.selectedCards.size == 1) {
                // If cardGroups holds no value, no card is moved, yet the screen below still
                // switches to the confirm state.
                owner.viewModel.cardGroups.value?.let { cardGroups ->
                    val selected: SelectedCard = owner.viewModel.selectedCards[0]
                    // The card is removed in place from its group, so selected.cardIndex must be a
                    // valid index in selected.groupIndex's group.
                    val card: Card = (cardGroups[selected.groupIndex] as MutableList<Card>).removeAt(selected.cardIndex)
                    // An earlier show card view is dropped first so repeated selections do not
                    // stack views in playArea.
                    if (owner.cardToShowView != null) {
                        owner.requireView().findViewById<FrameLayout>(R.id.playArea)
                            .removeView(owner.cardToShowView)
                    }
                    // Move the selected card onto the show slot (showArea) as the show card
                    val showArea = owner.requireView().findViewById<FrameLayout>(R.id.showArea)
                    // The new view is sized to showArea and moves from the selected card's
                    // position to showArea's position.
                    owner.cardToShowView = owner.requireView().findViewById<FrameLayout>(R.id.playArea).createCard(
                        card,
                        showArea.width,
                        showArea.height,
                        Pair(selected.view.x, selected.view.y),
                        Pair(showArea.x, showArea.y),
                        11f,
                        300L,
                        0f,
                        { }
                    )
                    owner.viewModel.cardForShow = card
                }

                owner.playerViews.blur()
                owner.requireView().findViewById<AppCompatImageView>(R.id.blur).visibility =
                    View.VISIBLE
                owner.requireView().findViewById<AppCompatImageView>(R.id.closeShow).visibility =
                    View.VISIBLE

                owner.requireView().findViewById<TextView>(R.id.discardDock).visibility = View.GONE
                owner.requireView().findViewById<TextView>(R.id.discardBtnNew).isEnabled = false
                owner.disableDiscardBtnNew()
                owner.requireView().findViewById<TextView>(R.id.discardMain).visibility = View.GONE

                // Setting this text makes the next invocation take the confirm branch.
                owner.requireView().findViewById<TextView>(R.id.showTv).text =
                    "${owner.getString(R.string.confirm)}\n${owner.getString(R.string.show)}"
                owner.requireView().findViewById<TextView>(R.id.showBtnNew).text =
                    owner.getString(R.string.sure_ques).toString()
                owner.requireView().findViewById<TextView>(R.id.showBtnNew).isEnabled = true
                owner.enableShowBtnNew()
                owner.enableDiscardBtnNew(true)
                owner.requireView().findViewById<TextView>(R.id.sortBtnNew).isEnabled = false
                owner.disableSortBtnNew()
                // Called after the removal so the view model is told the groups changed.
                owner.viewModel.notifyCards(true)
            }
        }
    }
}
