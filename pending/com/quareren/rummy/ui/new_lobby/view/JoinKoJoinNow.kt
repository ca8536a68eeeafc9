/*
 * Handles the server's reply to a ko pool join made from a dialog. It first hides the spinner and
 * restores touch input, then branches on the reply. Success updates the wallet, closes the dialog
 * and swaps the pending setup entry in the lobby view model for the table, plan and config
 * details. Codes 2 and 3 drop the entry, close the dialog and show a maintenance or restriction
 * sheet; anything else drops the entry and shows a snackbar with the dialog left open.
 */
package com.quareren.rummy.ui.new_lobby.view

import android.view.View
import android.view.WindowManager
import android.widget.ProgressBar
import com.github.salomonbrys.kotson.get
import com.quareren.rummy.R
import com.quareren.rummy.base.AnyModel
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.components.AdaptiveDialog
import com.quareren.rummy.extensions.customGameFirebaseEvent
import com.quareren.rummy.extensions.isRunning
import com.quareren.rummy.extensions.showSnack
import com.quareren.rummy.ui.game.view.MultiTableGameActivity
import com.quareren.rummy.ui.lobby.model.AvailableBalanceResponsePools
import com.quareren.rummy.utils.Constants
import com.quareren.rummy.utils.showMaintenanceAndServerErrorBottomSheet

class JoinKoJoinNow(
    private val fragment: CashGamesFragment,
    private val dialogView: View,
    private val balanceInfo: AvailableBalanceResponsePools.Info,
    private val dialog: AdaptiveDialog,
    private val setUpId: String
) :
    (AnyModel) -> Unit {

    override fun invoke(it: AnyModel) {
        if (fragment.activity.isRunning()) {
            dialogView.findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
            fragment.activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
        if (it.success) {
            try {
                if (fragment.isCash()) {
                    // Cash games refetch wallet details instead of subtracting locally. Play games
                    // subtract the fee; a null balance throws into the surrounding catch without
                    // stopping the flow.
                    fragment.walletViewModel.getWalletDetailsByToken(true)
                } else {
                    fragment.walletViewModel._playWalletDetailsResponse.value =
                        fragment.walletViewModel._playWalletDetailsResponse.value!!.minus(
                            balanceInfo.totalEntryFee
                        )
                }
            } catch (e: Exception) {
            }
            dialog.dismiss()
            if (currentActivity is MultiTableGameActivity) {
                customGameFirebaseEvent(Constants.FirebaseCustomGameEvents.MULTI_TABLE_KO_JOIN.event)
            }
            // Only planId is converted with asString; the other values are passed on as JSON
            // elements.
            fragment.lobbyViewModel.replaceGame(setUpId, mapOf(
                "type" to "ko",
                "tableId" to it.info["tableId"],
                "planId" to it.info["planDetails"]["planId"].asString,
                "planDetails" to it.info["planDetails"],
                "configDetails" to it.info["configDetails"]
            ))
        } else if (it.errorCode == 2) {
            // No branch handles code 1 here, so that code falls through to the snackbar path.
            fragment.lobbyViewModel.removeGame(setUpId)
            dialog.dismiss()
            fragment.activity?.showMaintenanceAndServerErrorBottomSheet()
        } else if (it.errorCode == 3) {
            fragment.lobbyViewModel.removeGame(setUpId)
            dialog.dismiss()
            fragment.showRestrictedBottomSheetDialog(it.description)
        } else {
            fragment.lobbyViewModel.removeGame(setUpId)
            fragment.showSnack(it.description)
        }
    }
}
