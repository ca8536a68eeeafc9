/*
 * Checks the player's token balance for a deals plan and shows a buy-in popup that either joins
 * the table with tokens or sends the player to add money or coins. invoke requests the balance
 * from dealsViewModel and hands the LiveData result to PlanDataObserver, tied to the fragment's
 * view lifecycle. handleDealsResponse accepts such a response and builds the popup. The popup is
 * stored in fragment.dialog, which the join callback later dismisses, so the popup must exist
 * before joinNow runs. joinNow registers a game instance before the join request, then replaces
 * that instance with the table details on success or removes it on failure.
 */
package com.quareren.rummy.ui.new_lobby.view

import com.github.salomonbrys.kotson.jsonObject

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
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
import com.quareren.rummy.ui.lobby.model.AvailableBalanceResponseDeals
import com.quareren.rummy.ui.lobby.view.HomeActivity
import com.quareren.rummy.ui.new_lobby.model.CashGamesPlans
import com.quareren.rummy.utils.Constants
import com.quareren.rummy.utils.showMaintenanceAndServerErrorBottomSheet
import kotlinx.android.synthetic.main.deals_byin_popup.view.*

class JoinDealsWithTokensAction(
    private val fragment: JoinFragment,
    private val planId: String,
    private val jaxStatus: JaxClubConfig.Info,
    private val plan: CashGamesPlans
) : () -> Unit {

    override fun invoke() {
        // Only the last entry of jaxStatus.data is used. An empty list throws from last(), and a
        // null purchaseId on that entry throws from the !! before any request is made.
        fragment.dealsViewModel.checkUserAvailableTokens(
            planId = planId,
            clubConfigId = jaxStatus.id,
            purchaseId = jaxStatus.data.last().purchaseId!!
        ).observe(fragment.viewLifecycleOwner, PlanDataObserver(fragment, plan, planId, jaxStatus))
    }

    companion object {
        /**
         * This public entry point only forwards to the private popup builder, so callers outside
         * the class never build the dialog themselves.
         */
        fun handleDealsResponse(
            fragment: JoinFragment,
            plan: CashGamesPlans,
            planId: String,
            jaxStatus: JaxClubConfig.Info,
            availableBalanceResponseDeals: AvailableBalanceResponseDeals
        ) {
            showDealsPopup(fragment, plan, planId, jaxStatus, availableBalanceResponseDeals)
        }

        private fun showDealsPopup(
            fragment: JoinFragment,
            plan: CashGamesPlans,
            planId: String,
            jaxStatus: JaxClubConfig.Info,
            availableBalanceResponseDeals: AvailableBalanceResponseDeals
        ) {
            // When the balance check fails, no dialog is created and fragment.dialog keeps its
            // previous value; only the description is shown.
            if (!availableBalanceResponseDeals.success) {
                fragment.showSnack(availableBalanceResponseDeals.description)
                return
            }

            val info = availableBalanceResponseDeals.info
            val view = LayoutInflater.from(fragment.context).inflate(R.layout.deals_byin_popup, null)
            // The dialog is stored on the fragment rather than in a local variable, so the close,
            // add and join handlers can reach and dismiss it later.
            fragment.dialog = AdaptiveDialog(view)

            // The cash flag is only read here; its value is not used
            if (fragment.forceGameMode == null || fragment.forceGameMode != "PLAY") {
                fragment.homeViewModel.isCash.value!!
            }

            // Only the exact value "Bo3" produces the KO3 title. Every other dealMode, including
            // differently cased text, falls through to KO2.
            if (info.planDetails.dealMode == "Bo3") {
                view.findViewById<TextView>(R.id.type_title).text = "KO3 " + fragment.getString(R.string.deals)
            } else {
                view.findViewById<TextView>(R.id.type_title).text = "KO2 " + fragment.getString(R.string.deals)
            }

            view.findViewById<TextView>(R.id.availableBal).text = info.availableBalance.toDecimalFormat()
            view.availableBal.drawableLeft(R.drawable.ticket_icon_tiny)

            view.byInAmt.text = info.totalEntryFee.toDecimalFormat()
            view.byInAmt.drawableLeft(R.drawable.ticket_icon_tiny)

            view.tv_playerCountDeals.text = info.planDetails.totalPlayers.toString()

            view.close.onOneClick(
                action = JoinDealsCloseAction(fragment)
            )

            // A remainingBalance of 0 still counts as enough and goes to the join branch. Only a
            // negative value shows the insufficient notice and swaps the button's action.
            if (info.remainingBalance < 0) {
                view.insufficient.visibility = View.VISIBLE
                // In cash mode the button leads to adding money. Otherwise it leads to adding
                // coins and receives the extra context JoinDealsAddCoinsAction needs to continue
                // the join.
                if (fragment.isCash()) {
                    view.tv_betAmount.text = fragment.getString(R.string.add_money)
                    view.tv_betAmount.onOneClick(
                        action = JoinDealsAddMoneyAction(info, fragment)
                    )
                } else {
                    view.tv_betAmount.text = fragment.getString(R.string.add_coins)
                    view.tv_betAmount.drawableLeft(R.drawable.free_chips_jax)
                    view.tv_betAmount.onOneClick(
                        action = JoinDealsAddCoinsAction(fragment, view, info, plan, planId, jaxStatus)
                    )
                }
            } else {
                // Unlike the other buttons here, this click passes delay = 5000 to onOneClick.
                // Each join call registers a new game instance.
                view.tv_betAmount.onOneClick(delay = 5000) {
                    joinNow(
                        fragment = fragment,
                        plan = plan,
                        planId = planId,
                        balanceInfo = info,
                        jaxStatus = jaxStatus,
                        dialogView = view
                    )
                }
            }
            // The dialog is shown on every path that passed the success check, whichever button
            // action was attached.
            fragment.dialog!!.show()
        }

        fun joinNow(
            fragment: JoinFragment,
            plan: CashGamesPlans,
            planId: String,
            balanceInfo: AvailableBalanceResponseDeals.Info,
            jaxStatus: JaxClubConfig.Info,
            dialogView: View
        ) {
            // The instance id is created before the request so the callback can either replace it
            // with the real table or remove it, whatever the outcome.
            val gameInstanceId = fragment.lobbyViewModel.addSetUpAndLaunch(plan)
            fragment.dealsViewModel.joinTable(
                planId,
                balanceInfo.totalEntryFee,
                paymentMode = "Tokens",
                clubConfigId = jaxStatus.id,
                purchaseId = jaxStatus.data.last().purchaseId,
                gameInstanceId = gameInstanceId
            ) {
                // Views and window flags are touched only while the activity is running. Clearing
                // FLAG_NOT_TOUCHABLE makes the window accept touches again whether the join
                // succeeded or not.
                if (isRunning(fragment.activity)) {
                    fragment.activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                    dialogView.progress_bar.visibility = View.GONE
                }
                if (it.success) {
                    try {
                        // In play mode the fee is deducted locally from the play wallet value. For
                        // example, 500.0 minus a fee of 50 leaves 450.0. A null value makes the !!
                        // throw, and the surrounding try catches it.
                        if (!fragment.isCash()) {
                            fragment.walletViewModel._playWalletDetailsResponse.value = (fragment.walletViewModel._playWalletDetailsResponse.value!!
                                .toDouble() - balanceInfo.totalEntryFee)
                        }
                    } catch (e: Exception) {
                    }
                    fragment.dialog!!.dismiss()
                    if (currentActivity is MultiTableGameActivity) customGameFirebaseEvent(
                        Constants.FirebaseCustomGameEvents.MULTI_TABLE_DEALS_JOIN.event
                    )
                    // The placeholder instance is replaced with a deals descriptor whose fields
                    // are read from the server response's info, plus the club config id.
                    fragment.lobbyViewModel.replaceGame(
                        gameInstanceId, jsonObject(
                            "type" to "deals",
                            "tableId" to it.info["tableId"],
                            "poolId" to it.info["planDetails"]["poolId"],
                            "dealsMode" to it.info["planDetails"]["dealMode"],
                            "planDetails" to it.info["planDetails"],
                            "clubConfigId" to jaxStatus.id
                        )
                    )
                } else {
                    // Every failure removes the placeholder instance. Only error codes 1, 2 and 3
                    // also dismiss the popup; any other code leaves it open and shows a toast.
                    if (it.errorCode == 1) {
                        fragment.lobbyViewModel.removeGame(gameInstanceId)
                        fragment.dialog!!.dismiss()
                        (fragment.activity as BaseActivity).showSubscriptionUpgradePopup(
                            icon = R.drawable.bell_icon_with_border,
                            topText = "It’s Time to Upgrade.",
                            bottomText = "You have reached maximum \nNo Commission limit.",
                            positiveBtnText = "UPGRADE",
                            action = {
                                fragment.activity?.let { activity ->
                                    if (HomeActivity::class.java.simpleName != "MultiTableGameActivity" || currentActivity == null || (currentActivity !is MultiTableGameActivity)) {
                                        log("$$$ launchActivity", HomeActivity::class.simpleName)
                                        val intent = Intent(activity, HomeActivity::class.java)
                                        intent.putExtra(HomeActivity.DESTINATION, HomeActivity.OFFERS)
                                        // Opens HomeActivity at its offers destination, launched
                                        // from the fragment with request code -1.
                                        fragment.startActivityForResult(intent, -1)
                                    }
                                }
                            }
                        )
                    } else if (it.errorCode == 2) {
                        fragment.lobbyViewModel.removeGame(gameInstanceId)
                        fragment.dialog!!.dismiss()
                        fragment.activity?.showMaintenanceAndServerErrorBottomSheet()
                    } else if (it.errorCode == 3) {
                        fragment.lobbyViewModel.removeGame(gameInstanceId)
                        fragment.dialog!!.dismiss()
                        fragment.showRestrictedBottomSheetDialog(it.description)
                    } else {
                        fragment.lobbyViewModel.removeGame(gameInstanceId)
                        fragment.showToast(it.description)
                    }
                }
            }
        }

    }

}
