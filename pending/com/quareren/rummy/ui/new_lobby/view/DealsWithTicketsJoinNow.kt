/*
 * Handles the server's reply to a deals join started from a dialog with a progress bar. It first
 * restores touch input and hides the spinner, then branches on the reply. Success charges the
 * entry fee locally, closes the dialog and swaps the pending setup entry in the lobby view model
 * for the new table's details. Codes 1, 2 and 3 drop that entry, close the dialog and show a popup
 * or sheet; any other failure drops the entry and shows a snackbar.
 */
package com.quareren.rummy.ui.new_lobby.view

import android.content.Intent
import android.view.View
import android.view.WindowManager
import android.widget.ProgressBar
import androidx.core.content.ContextCompat.startActivity
import com.github.salomonbrys.kotson.get
import com.quareren.rummy.base.AnyModel
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.components.AdaptiveDialog
import com.quareren.rummy.extensions.customGameFirebaseEvent
import com.quareren.rummy.extensions.isRunning
import com.quareren.rummy.extensions.showSnack
import com.quareren.rummy.ui.game.view.MultiTableGameActivity
import com.quareren.rummy.ui.lobby.model.AvailableBalanceResponseDeals
import com.quareren.rummy.utils.Constants
import com.quareren.rummy.utils.showMaintenanceAndServerErrorBottomSheet
import com.quareren.rummy.R

class DealsWithTicketsJoinNow(
    private val fragment: CashGamesFragment,
    private val dialogView: View,
    private val balanceInfo: AvailableBalanceResponseDeals.Info,
    private val dialog: AdaptiveDialog,
    private val setUpId: String,
) :
    (AnyModel) -> Unit {

    override fun invoke(it: AnyModel) {
        // This runs before any branch, so every outcome re-enables touches and hides the spinner,
        // but only while the activity check passes.
        if (fragment.activity.isRunning()) {
            fragment.activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            dialogView.findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
        }
        if (it.success) {
            try {
                if (fragment.isCash()) {
                    // Cash games spend tickets: the count drops by the fee truncated to Int, so 5
                    // tickets and a fee of 2.0 leave 3. A null count stays null.
                    fragment.walletViewModel._ticketCount.value =
                        fragment.walletViewModel._ticketCount.value?.minus(balanceInfo.totalEntryFee.toInt())
                } else {
                    // If the play balance is null, the !! throws and the surrounding catch
                    // swallows it, so the dialog is still dismissed and the game still replaced.
                    fragment.walletViewModel._playWalletDetailsResponse.value =
                        fragment.walletViewModel._playWalletDetailsResponse.value!! - balanceInfo.totalEntryFee
                }
            } catch (e: Exception) {
            }
            dialog.dismiss()
            if (currentActivity is MultiTableGameActivity) {
                customGameFirebaseEvent(Constants.FirebaseCustomGameEvents.MULTI_TABLE_DEALS_JOIN.event)
            }
            // All values come from the reply's info object; dealsMode is taken from
            // planDetails.dealMode.
            fragment.lobbyViewModel.replaceGame(setUpId, mapOf(
                "type" to "deals",
                "tableId" to it.info["tableId"],
                "poolId" to it.info["planDetails"]["poolId"],
                "dealsMode" to it.info["planDetails"]["dealMode"],
                "planDetails" to it.info["planDetails"]
            ))
        } else if (it.errorCode == 1) {
            // Code 1 shows an upgrade popup. Its button opens the cash screen for cash games, and
            // otherwise starts GamesContainerActivity at tab index 1.
            fragment.lobbyViewModel.removeGame(setUpId)
            dialog.dismiss()
            (fragment.activity as BaseActivity).showSubscriptionUpgradePopup(
                R.drawable.bell_icon_with_border,
                "It’s Time to Upgrade.",
                "You have reached maximum \nNo Commission limit.",
                "UPGRADE",
                {
                    if (fragment.isCash()) {
                        CustomFragmentManager.openCashScreen(
                            fragment.activity as BaseActivity
                        )
                    } else {
                        val intent =
                            Intent(fragment.requireActivity(), GamesContainerActivity::class.java)
                        intent.putExtra(Constants.IntentKeys.TABPOS, 1)
                        startActivity(fragment.requireActivity(), intent, null)
                    }
                })
        } else if (it.errorCode == 2) {
            fragment.lobbyViewModel.removeGame(setUpId)
            dialog.dismiss()
            fragment.activity?.showMaintenanceAndServerErrorBottomSheet()
        } else if (it.errorCode == 3) {
            fragment.lobbyViewModel.removeGame(setUpId)
            dialog.dismiss()
            fragment.showRestrictedBottomSheetDialog(it.description)
        } else {
            // Unlike the coded errors, this path does not dismiss the dialog, so it stays open
            // under the snackbar.
            fragment.lobbyViewModel.removeGame(setUpId)
            fragment.showSnack(it.description)
        }
    }
}
