/*
 * Handles the AnyModel reply for a pools game slot keyed by setUpId, which is shown in a
 * cash-games dialog. Whatever the outcome, it first hides the dialog's progress bar and clears the
 * window's no-touch flag. On success it deducts the entry fee through walletViewModel, dismisses
 * the dialog and has lobbyViewModel replace the slot with the returned table details. On failure
 * it removes the slot and picks an error surface from errorCode.
 */
package com.quareren.rummy.ui.new_lobby.view

import android.view.View
import android.view.WindowManager
import android.widget.ProgressBar
import androidx.navigation.fragment.findNavController
import com.github.salomonbrys.kotson.get
import com.quareren.rummy.R
import com.quareren.rummy.base.AnyModel
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.components.AdaptiveDialog
import com.quareren.rummy.extensions.customGameFirebaseEvent
import com.quareren.rummy.extensions.isRunning
import com.quareren.rummy.extensions.showSnack
import com.quareren.rummy.ui.game.view.MultiTableGameActivity
import com.quareren.rummy.ui.lobby.model.AvailableBalanceResponsePools
import com.quareren.rummy.utils.Constants
import com.quareren.rummy.utils.showMaintenanceAndServerErrorBottomSheet
import helpers.JsonPaths

/**
 * Passed wherever an (AnyModel) -> Unit callback is expected; balanceInfo supplies the entry fee
 * to deduct.
 */
class JoinNowCallback(val fragment: CashGamesFragment,private val dialogView: View,private val balanceInfo:AvailableBalanceResponsePools.Info,private val dialog:AdaptiveDialog,private val setUpId:String) : ((AnyModel) -> Unit) {
    override fun invoke(it: AnyModel) {
        // When isRunning is false, the progress bar and the window flag are left untouched, and
        // the rest of the reply is still processed.
        if (fragment.activity.isRunning()) {
            dialogView.findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
            // Let the window receive touches again
            fragment.activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
        if (it.success) {
            try {
                // Cash mode truncates totalEntryFee to Int before subtracting it from the ticket
                // count: 10 tickets and a 2.5 fee leave 8, and a null count stays null. Other
                // modes subtract the fee as a Double from the play wallet; a null wallet value
                // throws, and the empty catch leaves it unchanged.
                if (fragment.isCash())
                    fragment.walletViewModel._ticketCount.value =
                        fragment.walletViewModel._ticketCount.value?.minus(
                            balanceInfo.totalEntryFee.toInt()
                        )
                else
                    fragment.walletViewModel._playWalletDetailsResponse.value =
                        fragment.walletViewModel._playWalletDetailsResponse.value!!.toDouble()
                            .minus(
                                balanceInfo.totalEntryFee
                            )
            }
            catch (e:Exception){}
            dialog.dismiss()
            // The analytics event is sent only when the current activity is the multi-table game
            // screen.
            if (currentActivity is MultiTableGameActivity)
                customGameFirebaseEvent(Constants.FirebaseCustomGameEvents.MULTI_TABLE_POOLS_JOIN.event)
            // tableId, planDetails and configDetails come straight from the response info. planId
            // and poolType are read from its planDetails through JsonPaths.getNested, and isFree
            // is true whenever forceGameMode is set.
            fragment.lobbyViewModel.replaceGame(
                setUpId,
                mapOf(
                    "type" to "pools",
                    "tableId" to it.info["tableId"],
                    "planId" to JsonPaths.getNested(it, "planDetails", "planId"),
                    "poolType" to JsonPaths.getNested(it, "planDetails", "poolValue"),
                    "planDetails" to it.info["planDetails"],
                    "configDetails" to it.info["configDetails"],
                    "isFree" to (fragment.forceGameMode != null)
                )
            )
        } else {
            // Each error branch first removes the slot for setUpId. Codes 1, 2, 3 and 5 also
            // dismiss the dialog, while any other code only shows the description in a snackbar
            // and leaves the dialog open.
            when (it.errorCode) {
                1 -> {
                    fragment.lobbyViewModel.removeGame(
                        setUpId
                    )
                    dialog.dismiss()
                    (fragment.activity as BaseActivity).showSubscriptionUpgradePopup(
                        R.drawable.bell_icon_with_border,
                        "It’s Time to Upgrade.",
                        "You have reached maximum \nNo Commission limit.",
                        "UPGRADE"
                    ) {
                        // Runs only when the popup's action is tapped, and loads the subscription
                        // URL in the web fragment.
                        fragment.findNavController().navigate(
                            FragmentPlayInTicketsDirections.actionFragmentPlayInTicketsToWebFragment(
                                fragment.url("Subscription", Constants.SubScription.url),
                                true
                            )
                        )
                    }

                }
                2 -> {
                    fragment.lobbyViewModel.removeGame(
                        setUpId
                    )
                    dialog.dismiss()
                    fragment.activity?.showMaintenanceAndServerErrorBottomSheet()
                }
                3 -> {
                    fragment.lobbyViewModel.removeGame(
                        setUpId
                    )
                    dialog.dismiss()
                    fragment.showRestrictedBottomSheetDialog(it.description)
                }
                5 -> {
                    fragment.lobbyViewModel.removeGame(
                        setUpId
                    )
                    fragment.showSnack(it.description)
                    dialog.dismiss()
                }
                else -> {
                    fragment.lobbyViewModel.removeGame(
                        setUpId
                    )
                    fragment.showSnack(it.description)
                }
            }
        }
    }

}
