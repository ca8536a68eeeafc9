/*
 * Handles an available-balance response when the player drops. If Drop & Go is allowed and the
 * balance is above zero, gameAlert asks the question and GameDropConfirm handles the answer;
 * otherwise the drop goes ahead only when dropBtnNew shows the sure_ques text, and the drop and
 * sort buttons are re-enabled otherwise.
 */
package com.quareren.rummy.ui.game.view

import android.widget.TextView

import com.quareren.rummy.R
import com.quareren.rummy.ui.lobby.model.AvailableBalanceResponsePools

internal class DropBalanceCheck(val fragment: KOGameFragment) : (AvailableBalanceResponsePools) -> Unit {
    override fun invoke(it: AvailableBalanceResponsePools) {
        // A balance of 0.0 or less skips the Drop & Go dialog.
        if (fragment.isDropAndGoEligible && !(it.info.availableBalance <= 0.0)) {
            fragment.gameAlert(
                "",
                "Are you sure you want to Drop?",
                "Drop & Go*",
                "Drop",
                note="*Drop & Go will take you to the next table.",
                canceledOutSide=true,
                callback=GameDropConfirm(fragment)
            )
        } else {
            if (fragment.requireView().findViewById<TextView>(R.id.dropBtnNew).text==fragment.getString(R.string.sure_ques)) {
                fragment.droppedByUserClick = true
                fragment.viewModel.drop(false)
            }else{
                fragment.enableDropBtnNew(true)
                fragment.enableSortBtnNew(true)
            }
        }
    }
}
