/*
 * Handles the server reply to a KO join request. While the activity runs, it first hides the
 * progress bar and clears the no-touch window flag. On success it charges the entry fee locally
 * for non-cash games, closes the dialog and replaces the pending game with the joined table's
 * details. Error codes 2 and 3 remove the game, close the dialog and show a maintenance or
 * restricted sheet.
 */
package com.quareren.rummy.ui.new_lobby.view

import android.view.View
import android.view.WindowManager
import android.widget.ProgressBar

import com.github.salomonbrys.kotson.get
import com.quareren.rummy.R
import com.quareren.rummy.base.AnyModel
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.extensions.customGameFirebaseEvent
import com.quareren.rummy.extensions.isRunning
import com.quareren.rummy.extensions.showToast
import com.quareren.rummy.ui.game.view.MultiTableGameActivity
import com.quareren.rummy.ui.jacks_club.model.JaxClubConfig
import com.quareren.rummy.ui.lobby.model.AvailableBalanceResponsePools
import com.quareren.rummy.utils.Constants
import com.quareren.rummy.utils.showMaintenanceAndServerErrorBottomSheet

class JoinKOJoinNowResultCallback(private val fragment: JoinFragment, val dialogView: View, val balanceInfo: AvailableBalanceResponsePools.Info,
                                  val setUpId: String,
                                  private val jaxStatus: JaxClubConfig.Info) :
    (AnyModel) -> Unit {
    override fun invoke(it: AnyModel) {
        if (fragment.activity.isRunning) {
            dialogView.findViewById<ProgressBar>(R.id.progress_bar).visibility =
                View.GONE
            fragment.activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
        if (it.success) {
            try {
                if (!fragment.isCash()) {
                    // Subtracts totalEntryFee from the cached wallet value; for example, 500.0
                    // with a fee of 100 leaves 400.0. If no value is cached, the !! throws and the
                    // empty catch skips the deduction.
                    fragment.walletViewModel._playWalletDetailsResponse.value =
                        fragment.walletViewModel._playWalletDetailsResponse.value!! - balanceInfo.totalEntryFee
                }
            } catch (e: Exception) {
            }
            fragment.dialog!!.dismiss()
            if (currentActivity is MultiTableGameActivity)
                customGameFirebaseEvent(Constants.FirebaseCustomGameEvents.MULTI_TABLE_KO_JOIN.event)
            fragment.lobbyViewModel.replaceGame(
                setUpId,
                mapOf(
                    "type" to "ko",
                    "isJaxClub" to true,
                    "jaxType" to "JAX${jaxStatus.jaxClubCount}",
                    "tableId" to it.info["tableId"],
                    "planId" to it.info["planDetails"]["planId"].toString(),
                    "planDetails" to it.info["planDetails"],
                    "configDetails" to it.info["configDetails"],
                    "clubConfigId" to jaxStatus.id,
                    "purchaseId" to (jaxStatus.data.first().purchaseId ?: "")
                )
            )
        } else if (it.errorCode == 2) {
            fragment.lobbyViewModel.removeGame(setUpId)
            fragment.dialog!!.dismiss()
            fragment.activity?.showMaintenanceAndServerErrorBottomSheet()
        } else if (it.errorCode == 3) {
            fragment.lobbyViewModel.removeGame(setUpId)
            fragment.dialog!!.dismiss()
            fragment.showRestrictedBottomSheetDialog(it.description)
        } else {
            fragment.lobbyViewModel.removeGame(setUpId)
            fragment.showToast(it.description)
        }
    }
}
