/*
 * Handles the server's reply to a join request for a pool plan. It first ends the dialog's loading
 * state. On success it deducts the entry fee from the matching wallet value and replaces the
 * pending lobby entry for setUpId with the joined table. On failure it removes that entry and,
 * depending on errorCode, shows a maintenance sheet, a restricted sheet or a snack.
 */
package com.quareren.rummy.ui.new_lobby.view

import android.view.View
import android.view.WindowManager
import android.widget.ProgressBar
import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.jsonObject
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

internal class KoJoinNowResult(
    private val fragment: CashGamesFragment,
    private val dialogView: View,
    private val balanceInfo: AvailableBalanceResponsePools.Info,
    private val dialog: AdaptiveDialog,
    private val setUpId : String
) : (AnyModel) -> Unit {
    override fun invoke(it: AnyModel) {
        // The view updates are skipped when the activity is no longer running, but the wallet and
        // lobby updates below still run.
        if (isRunning(fragment.activity)) {
            dialogView.findViewById<ProgressBar>(R.id.progress_bar).visibility =
                View.GONE
            // Clearing FLAG_NOT_TOUCHABLE lets the window take touches again.
            fragment.activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
        if (it.success) {
            try {
                // In cash mode the fee is taken from the ticket count as a whole number, e.g. 3
                // tickets and a fee of 1.0 leave 2.
                if (fragment.isCash()) {

                    fragment.walletViewModel._ticketCount.value =
                        (fragment.walletViewModel._ticketCount.value?.minus(
                            balanceInfo.totalEntryFee.toInt()
                        ))
                }else {
                    // If the play wallet value is null, the !! throws, the empty catch swallows it
                    // and the value stays as it was.
                    fragment.walletViewModel._playWalletDetailsResponse.value =
                        (fragment.walletViewModel._playWalletDetailsResponse.value!! - balanceInfo.totalEntryFee)
                }
            }catch (e:Exception){}
            dialog.dismiss()

            if (currentActivity is MultiTableGameActivity){
                customGameFirebaseEvent(Constants.FirebaseCustomGameEvents.MULTI_TABLE_KO_JOIN.event)
            }
            // The lobby entry is swapped for a "ko" game built from the reply's tableId,
            // planDetails and configDetails, with planId read from inside planDetails.
            fragment.lobbyViewModel.replaceGame(
                setUpId,
                jsonObject(
                    "type" to "ko",
                    "tableId" to it.info["tableId"],
                    "planId" to it.info["planDetails"]["planId"].asString,
                    "planDetails" to it.info["planDetails"],
                    "configDetails" to it.info["configDetails"]
                )
            )
        } else if (it.errorCode == 2) {
            // Error codes 2 and 3 also close the dialog, while any other error leaves it open and
            // only shows the description.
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
