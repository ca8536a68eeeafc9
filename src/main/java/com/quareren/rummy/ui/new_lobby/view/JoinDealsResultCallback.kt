/*
 * Handles the server's answer to a deals join. It first restores the window and progress bar. On
 * success it updates the wallet and replaces the lobby entry for setUpId with the joined table. On
 * failure it removes that entry and picks an error screen by errorCode.
 */
package com.quareren.rummy.ui.new_lobby.view

import com.github.salomonbrys.kotson.jsonObject

import android.view.View
import android.view.WindowManager
import android.widget.ProgressBar
import com.github.salomonbrys.kotson.get
import com.quareren.rummy.R
import com.quareren.rummy.base.AnyModel
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.components.AdaptiveDialog
import com.quareren.rummy.extensions.customGameFirebaseEvent
import com.quareren.rummy.extensions.isRunning
import com.quareren.rummy.extensions.serverLogger
import com.quareren.rummy.extensions.showSnack
import com.quareren.rummy.ui.game.view.MultiTableGameActivity
import com.quareren.rummy.ui.lobby.model.AvailableBalanceResponseDeals
import com.quareren.rummy.utils.Constants
import com.quareren.rummy.utils.showMaintenanceAndServerErrorBottomSheet

internal class JoinDealsResultCallback(
	private val cashGamesFragment: CashGamesFragment,
	private val dialogView: View,
	private val balanceInfo: AvailableBalanceResponseDeals.Info,
	private val dialog: AdaptiveDialog,
	private val setUpId: String
) : (AnyModel) -> Unit {

	override operator fun invoke(it: AnyModel) {
		// Only the window and progress bar depend on isRunning; the result handling below runs
		// either way.
		if (cashGamesFragment.activity.isRunning()) {
			cashGamesFragment.activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
			dialogView.findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
		}

		if (it.success) {
			serverLogger("Joining game success - moving to game activity")
			try {
				// Cash games fetch the wallet again from the server; other games deduct the fee
				// locally, so 10000 play chips and a 500 fee leave 9500.
				if (cashGamesFragment.isCash()) {
					cashGamesFragment.walletViewModel.getWalletDetailsByToken(true)
				} else {
					// If the value is null, the !! throws, and the empty catch lets the join go on
					// with the wallet unchanged.
					cashGamesFragment.walletViewModel._playWalletDetailsResponse.value = cashGamesFragment.walletViewModel._playWalletDetailsResponse.value!! - balanceInfo.totalEntryFee
				}
			} catch (ex: Exception) {
			}
			dialog.dismiss()

			if (currentActivity is MultiTableGameActivity) {
				customGameFirebaseEvent(Constants.FirebaseCustomGameEvents.MULTI_TABLE_DEALS_JOIN.event)
			}
			// The setup entry becomes a deals entry whose table, pool, mode and full planDetails
			// are copied from the response.
			cashGamesFragment.lobbyViewModel.replaceGame(setUpId, jsonObject(
				Pair("type", "deals"),
				Pair("tableId", it.info["tableId"]),
				Pair("poolId", it.info["planDetails"]["poolId"]),
				Pair("dealsMode", it.info["planDetails"]["dealMode"]),
				Pair("planDetails", it.info["planDetails"])
			))

		}
		else if (it.errorCode == 1) {
			// Error 1 closes the dialog and offers an upgrade popup running
			// TicketsUpgradeClickAction; the popup appears only when the activity is a
			// BaseActivity.
			serverLogger("Joining game failure - error 1")
			cashGamesFragment.lobbyViewModel.removeGame(setUpId)
			dialog.dismiss()
			(cashGamesFragment.activity as? BaseActivity)?.showSubscriptionUpgradePopup(
				R.drawable.bell_icon_with_border,
				"It’s Time to Upgrade.",
				"You have reached maximum \nNo Commission limit.",
				"UPGRADE",
				TicketsUpgradeClickAction(cashGamesFragment),
			)
		}
		else if (it.errorCode == 2) {
			serverLogger("Joining game failure - error 2")
			cashGamesFragment.lobbyViewModel.removeGame(setUpId)
			dialog.dismiss()

			cashGamesFragment.activity?.showMaintenanceAndServerErrorBottomSheet()
		}
		else if (it.errorCode == 3) {
			serverLogger("Joining game failure - error 3")
			cashGamesFragment.lobbyViewModel.removeGame(setUpId)
			dialog.dismiss()
			cashGamesFragment.showRestrictedBottomSheetDialog(it.description);
		}
		else {
			// Unmatched codes show the description in a snackbar and, unlike codes 1 to 3, leave
			// the dialog open.
			serverLogger("Joining game failure - error else")
			cashGamesFragment.lobbyViewModel.removeGame(setUpId)
			cashGamesFragment.showSnack(it.description)
		}
	}

}
