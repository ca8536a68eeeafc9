/*
 * Handles taps on the show control, using the current showTv label as the state of a two-step show
 * flow. With any other label and exactly one selected card, it pulls that card out of its group,
 * animates a new view of it onto the show area, dims the table and relabels the control to the
 * confirm text. The next tap matches that label and passes it to viewModel.show, whose callback
 * animates any card it returns. The submit label makes the same call without logging an analytics
 * event.
 */
package com.quareren.rummy.ui.game.view

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.quareren.rummy.R
import com.quareren.rummy.extensions.customGameFirebaseEvent
import com.quareren.rummy.ui.game.viewModel.Card
import com.quareren.rummy.ui.game.viewModel.DealsGameViewModel
import com.quareren.rummy.utils.Constants

class ShowButtonAction(private val fragment: DealsGameFragment): () -> Unit {
    override fun invoke() {
        val text = fragment.requireView().findViewById<TextView>(R.id.showTv).text
        // Comparison is by exact text, so this must be built exactly like the confirm label set
        // below, with the newline between the two strings.
        if(text == fragment.getString(R.string.confirm) + "\n" + fragment.getString(R.string.show)){
            customGameFirebaseEvent(Constants.FirebaseCustomGameEvents.SHOW_SURE.event)
            // The label text is passed on, so the view model receives which mode triggered the
            // call; the callback gets a position and a nullable card, and only a non-null card is
            // animated.
            fragment.viewModel.show(fragment.requireView().findViewById<TextView>(
                R.id.showTv).text.toString()) { position, card ->
                card?.let { fragment.animateShow(position, it) }
            }
        } else if(text == fragment.getString(R.string.submit)){
            // Same call as the confirm branch, but without the SHOW_SURE analytics event.
            fragment.viewModel.show(fragment.requireView().findViewById<TextView>(
                R.id.showTv).text.toString()) { position, card ->
                card?.let { fragment.animateShow(position, it) }
            }
        } else {
            // With exactly one card selected, move it to the show slot and switch to confirm mode
            if(fragment.viewModel.selectedCards.size == 1) {
                var localCardGroups = fragment.viewModel.cardGroups.value
                // When cardGroups has no value, no card is moved or stored, yet the overlay and
                // button changes below still run.
                if(localCardGroups != null) {
                    // removeAt changes the group list inside cardGroups in place and returns the
                    // removed card; groupIndex and cardIndex must still match the current
                    // grouping, or it throws.
                    val card = fragment.viewModel
                        .selectedCards[0].let {
                            (localCardGroups[it.groupIndex] as MutableList<Card>).removeAt(it.cardIndex)
                        }
                    // Any earlier show card view is removed first, so this path leaves at most one
                    // in playArea.
                    fragment.cardToShowView?.let {
                        fragment.requireView().findViewById<FrameLayout>(R.id.playArea)
                            .removeView(it)
                    }
                    // Animates from the selected card's position onto the show slot (showArea).
                    val showArea = fragment.requireView().findViewById<FrameLayout>(R.id.showArea)
                    // The selected card's view still supplies the start position after the card
                    // has left its group; the new view is sized to match showArea.
                    fragment.cardToShowView = fragment.requireView().findViewById<FrameLayout>(R.id.playArea)
                        .createCard(
                            card,
                            showArea.width,
                            showArea.height,
                            Pair(fragment.viewModel
                                .selectedCards[0].view.x, fragment.viewModel
                                .selectedCards[0].view.y),
                            Pair(showArea.x, showArea.y),
                            11.0f,
                            300,
                            0.0f
                        ) {}
                    fragment.viewModel.cardForShow = card
                }
                fragment.playerViews.blur()
                fragment.requireView().findViewById<AppCompatImageView>(R.id.blur).visibility = View.VISIBLE
                fragment.requireView().findViewById<AppCompatImageView>(R.id.closeShow).visibility = View.VISIBLE
                fragment.requireView().findViewById<TextView>(R.id.discardDock).visibility = View.GONE
                fragment.requireView().findViewById<TextView>(R.id.discardBtnNew).isEnabled = false
                fragment.disableDiscardBtnNew()
                fragment.requireView().findViewById<TextView>(R.id.discardMain).visibility = View.GONE
                // After this relabel, the next tap matches the first branch and performs the
                // actual show.
                fragment.requireView().findViewById<TextView>(R.id.showTv).text =
                    fragment.getString(R.string.confirm) + "\n" + fragment.getString(R.string.show)

                fragment.requireView().findViewById<TextView>(R.id.showBtnNew).text =
                    fragment.getString(R.string.sure_ques)
                fragment.requireView().findViewById<TextView>(R.id.showBtnNew).isEnabled = true
                fragment.enableShowBtnNew()
                fragment.enableDiscardBtnNew(true)
                fragment.requireView().findViewById<TextView>(R.id.sortBtnNew).isEnabled = false
                fragment.disableSortBtnNew()
                fragment.viewModel.notifyCards(true)
            }
        }
    }
}
