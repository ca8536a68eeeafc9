/*
 * Runs the pools join flow paid with club tokens. Invoking the action asks the pools view model
 * for the user's token balance for the plan and club purchase, and each observed result builds and
 * shows a buy-in dialog with pool value, balance, entry fee and player count. The dialog's main
 * button either offers a top-up when the balance falls short or joins the table. Joining first
 * registers a game setup with the lobby view model, then calls joinTable with payment type
 * "Tokens". On success the setup is replaced with the table details, and on failure it is removed
 * and an error path chosen by errorCode runs. UI state lives on the passed JoinFragment, including
 * the dialog field that later steps dismiss.
 */
package com.quareren.rummy.ui.new_lobby.view

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.github.salomonbrys.kotson.get
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.components.AdaptiveDialog
import com.quareren.rummy.extensions.customGameFirebaseEvent
import com.quareren.rummy.extensions.drawableLeft
import com.quareren.rummy.extensions.isRunning
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.showSnack
import com.quareren.rummy.extensions.showToast
import com.quareren.rummy.extensions.toDecimalFormat
import com.quareren.rummy.ui.game.view.MultiTableGameActivity
import com.quareren.rummy.ui.jacks_club.model.JaxClubConfig
import com.quareren.rummy.ui.lobby.model.AvailableBalanceResponsePools
import com.quareren.rummy.ui.lobby.view.HomeActivity
import com.quareren.rummy.ui.new_lobby.model.CashGamesPlans
import com.quareren.rummy.utils.Constants
import com.quareren.rummy.utils.showMaintenanceAndServerErrorBottomSheet

/**
 * jaxStatus.data must be non-empty with a non-null purchaseId on its first entry, or invoke and
 * joinNow throw.
 */
internal class JoinPoolsWithTokensAction(
    private val fragment: JoinFragment,
    private val planId: String,
    private val jaxStatus: JaxClubConfig.Info,
    private val plan: CashGamesPlans,
) : () -> Unit {

    override fun invoke() {
        // The observer is tied to the view lifecycle owner, so a new dialog is built for each
        // emission while the view is active and none after the view is destroyed.
        fragment.poolsViewModel.checkUserAvailableTokens(
            planId,
            jaxStatus.id,
            jaxStatus.data.first().purchaseId!!
        ).observe(fragment.viewLifecycleOwner) { result ->
            showPoolsDialog(
                fragment,
                plan,
                planId,
                jaxStatus,
                result,
            )
        }
    }

    companion object {

        private fun showPoolsDialog(
            fragment: JoinFragment,
            plan: CashGamesPlans,
            planId: String,
            jaxStatus: JaxClubConfig.Info,
            result: AvailableBalanceResponsePools
        ) {
            // A failed balance check shows only the server's description and never sets
            // fragment.dialog.
            if (!result.success) {
                fragment.showSnack(result.description)
                return
            }
            val info = result.info
            val dialogView =
                LayoutInflater.from(fragment.context).inflate(R.layout.pools_byin_popup, null)
            // Stored on the fragment before anything else is filled in, so that joinNow's callback
            // can dismiss the same dialog later.
            fragment.dialog = AdaptiveDialog(dialogView)

            // Evaluated for its null check only; the value itself is not used.
            val isCash = if (fragment.forceGameMode != null && fragment.forceGameMode == "PLAY") {
                false
            } else {
                // A null isCash throws here, aborting before any view is filled; the forced "PLAY"
                // mode skips this read.
                fragment.homeViewModel.isCash.value!!
            }
            dialogView.findViewById<TextView>(R.id.amount).text =
                info.planDetails.poolValue.toDecimalFormat()
            dialogView.findViewById<TextView>(R.id.availableBal).text =
                info.availableBalance.toDecimalFormat()
            // The balance and buy-in amounts get a ticket icon beside them, unlike the pool value.
            dialogView.findViewById<TextView>(R.id.availableBal)
                .drawableLeft(R.drawable.ticket_icon_tiny)
            dialogView.findViewById<TextView>(R.id.byInAmt).text =
                info.totalEntryFee.toDecimalFormat()
            dialogView.findViewById<TextView>(R.id.byInAmt)
                .drawableLeft(R.drawable.ticket_icon_tiny)
            dialogView.findViewById<TextView>(R.id.tv_playerCountPools).text =
                info.planDetails.totalPlayers.toString()
            dialogView.findViewById<ImageView>(R.id.close)
                .onOneClick { closeClickAction(fragment).invoke() }

            // Only a strictly negative remainingBalance counts as insufficient; a remainingBalance
            // of exactly 0 still leads to the join button.
            if (info.remainingBalance < 0) {
                dialogView.findViewById<TextView>(R.id.insufficient).visibility =
                    View.VISIBLE
                // Cash mode offers adding money; otherwise the button becomes an add-coins action
                // that is handed the dialog, plan and club data it needs.
                if (fragment.isCash()) {
                    dialogView.findViewById<TextView>(R.id.tv_betAmount).text =
                        fragment.getString(R.string.add_money)
                    dialogView.findViewById<TextView>(R.id.tv_betAmount)
                        .onOneClick { addMoneyClick(info, fragment).invoke() }
                } else {
                    dialogView.findViewById<TextView>(R.id.tv_betAmount).text =
                        fragment.getString(R.string.add_coins)
                    dialogView.findViewById<TextView>(R.id.tv_betAmount)
                        .drawableLeft(R.drawable.free_chips_jax)
                    dialogView.findViewById<TextView>(R.id.tv_betAmount)
                        .onOneClick {
                            addCoinsClick(
                                fragment,
                                dialogView,
                                info,
                                plan,
                                planId,
                                jaxStatus
                            ).invoke()
                        }
                }
            } else {
                // The 5000 debounce keeps quick repeated taps from starting a second join request
                // and a second game setup.
                dialogView.findViewById<TextView>(R.id.tv_betAmount).onOneClick(
                    deBounceTime = 5000
                ) {
                    joinNow(
                        fragment,
                        plan,
                        planId,
                        info,
                        jaxStatus,
                        dialogView
                    )
                }
            }

            // Shown last, so every label and click handler is in place before the user sees the
            // dialog.
            fragment.dialog!!.show()
        }


        private fun joinNow(
            fragment: JoinFragment,
            plan: CashGamesPlans,
            planId: String,
            balanceInfo: AvailableBalanceResponsePools.Info,
            jaxStatus: JaxClubConfig.Info,
            dialogView: View,
        ) {
            // The setup id is created before the request so it can be passed to joinTable; each
            // branch of the callback later either replaces this setup with the joined table or
            // removes it.
            val setUpId = fragment.lobbyViewModel.addSetUpAndLaunch(plan)
            // The fee sent is totalEntryFee from the balance check, and the club and purchase ids
            // repeat those used in that check.
            fragment.poolsViewModel.joinTable(
                planId,
                balanceInfo.totalEntryFee,
                paymentType = "Tokens",
                clubConfigId = jaxStatus.id,
                purchaseId = jaxStatus.data.first().purchaseId!!,
                setUpId = setUpId,
            ) {
                // This cleanup runs before the result is inspected, so it happens for success and
                // failure alike, but only while the host activity is still running.
                if (fragment.activity.isRunning()) {
                    dialogView.findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
                    // Give touch input back to the screen once the request has finished
                    fragment.activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                }
                if (it.success) {
                    try {
                        // In non-cash mode the play wallet value is lowered locally by the fee,
                        // e.g. 100.0 with a fee of 20.0 becomes 80.0; any exception here, such as
                        // a missing value, is swallowed and the join still completes.
                        if (fragment.isCash().not()) {
                            val bal: Double = fragment.walletViewModel._playWalletDetailsResponse.value!!.toDouble()
                            fragment.walletViewModel._playWalletDetailsResponse.value = bal - balanceInfo.totalEntryFee
                        }
                    } catch (e: Exception) {
                    }
                    fragment.dialog!!.dismiss()
                    // The analytics event is sent only when the current activity is the
                    // multi-table game screen.
                    if (currentActivity is MultiTableGameActivity) {
                        customGameFirebaseEvent(Constants.FirebaseCustomGameEvents.MULTI_TABLE_POOLS_JOIN.event)
                    }
                    // The setup is replaced with values read from the server's info JSON: tableId,
                    // planId and poolValue from planDetails (the latter as poolType), plus isFree,
                    // which is true whenever forceGameMode is set.
                    fragment.lobbyViewModel.replaceGame(
                        setUpId, hashMapOf(
                            "type" to "pools",
                            "tableId" to it.info["tableId"],
                            "planId" to it.info["planDetails"]["planId"],
                            "poolType" to it.info["planDetails"]["poolValue"],
                            "planDetails" to it.info["planDetails"],
                            "configDetails" to it.info["configDetails"],
                            "isFree" to (fragment.forceGameMode != null),
                            "clubConfigId" to jaxStatus.id,
                        )
                    )
                } else {
                    // Error code 1 opens an upgrade prompt, 2 shows the maintenance and server
                    // error sheet, and 3 shows the restricted sheet with the description; each of
                    // these removes the setup and dismisses the dialog first.
                    if (it.errorCode == 1) {
                        fragment.lobbyViewModel.removeGame(setUpId)
                        fragment.dialog!!.dismiss()
                        (fragment.activity as BaseActivity).showSubscriptionUpgradePopup(
                            R.drawable.bell_icon_with_border,
                            "It’s Time to Upgrade.",
                            "You have reached maximum \nNo Commission limit.",
                            "UPGRADE",
                        ) {
                            fragment.activity?.let { it1 ->
                                // Skip the launch only when a multi-table game screen would be opened on top of itself
                                if (HomeActivity::class.simpleName != "MultiTableGameActivity"
                                    || currentActivity == null
                                    || currentActivity !is MultiTableGameActivity
                                ) {
                                    log("\$\$\$ launchActivity", HomeActivity::class.simpleName)
                                    val i = Intent(it1, HomeActivity::class.java)
                                    i.prepareHomeIntent()
                                    // A negative request code makes this behave like a plain
                                    // activity start, so no result comes back to the fragment.
                                    fragment.startActivityForResult(i, -1, null)
                                }
                            }
                        }
                    } else if (it.errorCode == 2) {
                        fragment.lobbyViewModel.removeGame(setUpId)
                        fragment.dialog!!.dismiss()
                        fragment.activity?.let { activity ->
                            activity.showMaintenanceAndServerErrorBottomSheet()
                        }
                    } else if (it.errorCode == 3) {
                        fragment.lobbyViewModel.removeGame(setUpId)
                        fragment.dialog!!.dismiss()
                        fragment.showRestrictedBottomSheetDialog(it.description)
                    } else {
                        // Any other error code removes the setup but leaves the dialog on screen,
                        // showing the description as a toast.
                        fragment.lobbyViewModel.removeGame(setUpId)
                        fragment.showToast(it.description)
                    }
                }
            }
        }

    }

}
