/*
 * Runs the steps that follow the deal. Unless the view model's show pair is set and its second
 * value is true, it shows the play area, marks the dealing animation as shown, re-notifies the
 * player turn and refreshes the card layout; outside watch mode it also shows the control buttons
 * and hides the last-game panel. In every case it then hooks up the joker info click and passes
 * the card groups to the view model for sorting.
 */
package com.quareren.rummy.ui.game.view

import android.view.View
import android.widget.FrameLayout
import com.quareren.rummy.R
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.onRendered
import com.quareren.rummy.ui.game.viewModel.Card
import com.quareren.rummy.ui.game.viewModel.PointsGameViewModel

class ShowStateSorter(private val pointsFragment: PointsGameFragment, private val cardGroups: List<List<Card>>) : () -> Unit {
    override fun invoke() {
        // The UI block is skipped only when show is non-null and its second value is true; a null
        // show runs it.
        if (!((pointsFragment.viewModel.show.value != null) && pointsFragment.viewModel.show.value!!.second)) {
            "showshow" log pointsFragment.viewModel.show.value
            pointsFragment.view!!.findViewById<FrameLayout>(R.id.playArea).visibility = View.VISIBLE
            pointsFragment.cardsDistributionAnimShown = true
            pointsFragment.viewModel.playerTurn.notify()
            // The watch-mode value is compared through its string form, so only a value of false
            // shows the controls; a null value gives "null" and leaves them hidden.
            if ((pointsFragment.viewModel as PointsGameViewModel).isWatchMode.value.toString() == "false") {

                pointsFragment.showControlButtons()

                pointsFragment.view!!.findViewById<FrameLayout>(R.id.lastgameFL).visibility = View.GONE
            }
            pointsFragment.adjuestUIForcardsRefresh()

        }

        // The face value must equal "joker" exactly. When it does, the closed deck view gets an
        // onRendered callback that clicks the joker info view through JokerInfoClicker.
        if (pointsFragment.viewModel.jokerCard
                .faceValue == "joker"
        ) pointsFragment.view!!.findViewById<FrameLayout>(R.id.closedDeck)
            .onRendered { view ->
                JokerInfoClicker(
                    pointsFragment
                ).invoke(view)
            }

        // Sorting runs whichever way the show check went, after the UI steps above.
        pointsFragment.viewModel.sortCards(cardGroups)
    }
}
