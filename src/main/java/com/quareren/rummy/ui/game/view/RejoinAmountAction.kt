/*
 * Opens the normal rejoin popup when the given amount covers the entry fee; otherwise marks the
 * player not eligible and opens the NotEligible variant.
 */
package com.quareren.rummy.ui.game.view

import com.quareren.rummy.ui.game.view.TournamentsGameFragment.Companion.rejoinPopup
import com.quareren.rummy.ui.game.model.Rejoin

internal class RejoinAmountAction(private val entryFee: Double, private val rejoin: Rejoin, private val fragment: TournamentsGameFragment) : (Double) -> Unit {

    /**
     * The check is inclusive: fee 50.0 with amount 50.0 passes.
     */
    override fun invoke(it: Double) = if (it >= entryFee) {
        rejoinPopup(fragment, it, rejoin)
    } else {
        fragment.viewModel.markNotRejoinEligible()
        rejoinPopup(fragment, it, rejoin, "NotEligible")
    }
}
