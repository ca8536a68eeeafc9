/*
 * Handles the server's reply to a pools join request. While the fragment's activity is running, it
 * first hides the dialog's progress bar and makes the window touchable again. On success it
 * updates the wallet, closes the dialog and hands the table details to the lobby view model under
 * setUpId. Each failure removes the setUpId game and shows the error UI that matches errorCode.
 */
package com.quareren.rummy.ui.new_lobby.view

import android.view.View
import android.view.WindowManager
import android.widget.ProgressBar
import com.github.salomonbrys.kotson.get
import com.quareren.rummy.R
import com.quareren.rummy.base.AnyModel
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.components.AdaptiveDialog
import com.quareren.rummy.extensions.isRunning
import com.quareren.rummy.extensions.customGameFirebaseEvent
import com.quareren.rummy.extensions.serverLogger
import com.quareren.rummy.extensions.showSnack
import com.quareren.rummy.ui.game.view.MultiTableGameActivity
import com.quareren.rummy.ui.lobby.model.AvailableBalanceResponsePools
import com.quareren.rummy.utils.Constants
import com.quareren.rummy.utils.showMaintenanceAndServerErrorBottomSheet
import com.github.salomonbrys.kotson.jsonObject
import com.google.gson.JsonPrimitive

internal class JoinPoolsJoinNowHandler(private val fragment: CashGamesFragment,val dialogView : View, val balanceInfo : AvailableBalanceResponsePools.Info, val dialog:AdaptiveDialog,val setUpId:String) :
    (AnyModel) -> Unit {
    override fun invoke(it: AnyModel) {
        if (fragment.activity.isRunning()) {
            dialogView.findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
            fragment.activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
        if (it.success) {
            fragment.run { serverLogger("Joining game success - moving to game activity") }
            // A null chip value makes the !! throw. The catch ignores any exception here, so the
            // dialog still closes and the game is still recorded.
            try {
                // Cash games refresh the wallet from the server. Otherwise the entry fee is
                // subtracted locally; for example, 500.0 chips minus a 100.0 fee leaves 400.0.
                if (fragment.isCash())
                    fragment.walletViewModel.getWalletDetailsByToken(true)
                else
                    fragment.walletViewModel._playWalletDetailsResponse.value =
                        fragment.walletViewModel._playWalletDetailsResponse.value!! - balanceInfo.totalEntryFee
            } catch (e: Exception) {
            }
            dialog.dismiss()

            if (currentActivity is MultiTableGameActivity) {
                customGameFirebaseEvent(Constants.FirebaseCustomGameEvents.MULTI_TABLE_POOLS_JOIN.event)
            }
            // Copies tableId and planDetails from the response and reads planId and poolValue out
            // of planDetails as planId and poolType. The game is marked free when forceGameMode is
            // set.
            fragment.lobbyViewModel.replaceGame(
                setUpId, jsonObject(
                    "type" to "pools",
                    "tableId" to it.info["tableId"],
                    "planId" to it.info["planDetails"]["planId"],
                    "poolType" to it.info["planDetails"]["poolValue"],
                    "planDetails" to it.info["planDetails"],
                    "configDetails" to it.info["configDetails"],
                    "isFree" to (fragment.forceGameMode != null)
                )
            )
        } else if (it.errorCode == 1) {
            fragment.run { serverLogger("Joining game failure - error code 1") }
            fragment.lobbyViewModel.removeGame(setUpId)

            // Error code 1 offers an upgrade popup whose button runs TicketsUpgradeClickAction.
            // The popup appears only when the activity is a BaseActivity.
            dialog.dismiss()
            (fragment.activity as? BaseActivity)?.showSubscriptionUpgradePopup(
                R.drawable.bell_icon_with_border,
                "It’s Time to Upgrade.",
                "You have reached maximum \nNo Commission limit.",
                "UPGRADE",
                TicketsUpgradeClickAction(
                    fragment
                )
            )
        } else if (it.errorCode == 2) {
            fragment.run { serverLogger("Joining game failure - error code 2") }
            fragment.lobbyViewModel.removeGame(setUpId)
            dialog.dismiss()
            (fragment.activity)?.showMaintenanceAndServerErrorBottomSheet()

        } else if (it.errorCode == 3) {
            fragment.run { serverLogger("Joining game failure - error code 3") }
            fragment.lobbyViewModel.removeGame(setUpId)
            dialog.dismiss()
            // Error code 3 passes the server's description to the restricted-access sheet.
            fragment.showRestrictedBottomSheetDialog(it.description)
        } else {
            // Unlisted codes keep the dialog open and show the description in a snackbar.
            fragment.run { serverLogger("Joining game failure - error code else") }
            fragment.lobbyViewModel.removeGame(setUpId)
            fragment.showSnack(it.description)
        }
    }
}
