/*
 * Click action for a JAX club table in the lobby. When invoked, it compares the club's tokens with
 * the plan's entry tokens. It then either asks the KO view model for a balance check, opens the
 * club details screen, or shows an insufficient-tokens toast. The balance reply flows through
 * handlePoolsResponse into showPoolsPopup, which builds an AdaptiveDialog, stores it on the
 * fragment, and then either shows it with an add-money button or calls joinNow directly. joinNow
 * registers a lobby setup and sends the join request, and its reply goes to JoinNowResultHandler.
 */
package com.quareren.rummy.ui.new_lobby.view

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.quareren.rummy.R
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.components.AdaptiveDialog
import com.quareren.rummy.extensions.drawableLeft
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.putBoolean
import com.quareren.rummy.extensions.showSnack
import com.quareren.rummy.extensions.showToast
import com.quareren.rummy.extensions.toDecimalFormat
import com.quareren.rummy.ui.game.view.MultiTableGameActivity
import com.quareren.rummy.ui.jacks_club.model.JaxClubConfig
import com.quareren.rummy.ui.jacks_club.view.JaxClubDetailsActivity
import com.quareren.rummy.ui.lobby.model.AvailableBalanceResponsePools
import com.quareren.rummy.ui.new_lobby.model.CashGamesPlans

class PoolsByInPopupAction(
    private val jaxClubConfigInfo: JaxClubConfig.Info,
    private val cashGamePlan: CashGamesPlans,
    private val fragment: LobbyTournamentsFragment
) : () -> Unit {
    override fun invoke() {
        // If reading tokens throws, jaxTokens stays 0, so any plan with entryTokens above 0 fails
        // the check below.
        var jaxTokens = 0
        try {
            jaxTokens = jaxClubConfigInfo.tokens
        } catch (ex: Exception) {
        }
        // Because the comparison is >=, 50 tokens against entryTokens 50 passes. A joined club
        // short of tokens falls through to the final toast branch.
        if (jaxClubConfigInfo.isJoined && jaxTokens >= cashGamePlan.entryTokens) {
            // Only the KO format is handled; any other format does nothing.
            when (cashGamePlan.format) {
                "KO" -> fragment.koViewModel.checkUserAvailableTokens(
                    cashGamePlan._id,
                    jaxClubConfigInfo.id,
                    jaxClubConfigInfo.data.last().purchaseId!!
                ).observe(fragment) {
                    // Null values from the observed result are ignored, and each non-null one
                    // builds a fresh popup.
                    it?.let { response -> handlePoolsResponse(fragment, jaxClubConfigInfo, cashGamePlan, response) }
                }
            }
        } else if (!jaxClubConfigInfo.isJoined) {
            // Users who have not joined get no details screen while on the multi-table game
            // screen.
            if (currentActivity !is MultiTableGameActivity) {
                val intentInitializer: (Intent) -> Unit = JaxDetailsIntentInitializer(jaxClubConfigInfo)
                val activity = fragment.activity
                // Skip the launch when already inside the multi-table game screen
                if (activity != null && (JaxClubDetailsActivity::class.java.simpleName != "MultiTableGameActivity"
                            || currentActivity == null
                            || currentActivity !is MultiTableGameActivity)
                ) {
                    log("\$\$\$ launchActivity", JaxClubDetailsActivity::class.simpleName)
                    val intent = Intent(activity, JaxClubDetailsActivity::class.java)
                    // Puts the club config info into the intent before launch.
                    intentInitializer(intent)
                    fragment.startActivityForResult(intent, -1, null)
                }
            }
        } else {
            fragment.showToast(fragment.getString(R.string.insufficient_tokens))
        }
    }

    companion object {
        fun handlePoolsResponse(
            fragment: LobbyTournamentsFragment,
            jaxClubConfigInfo: JaxClubConfig.Info,
            cashGamePlan: CashGamesPlans,
            it: AvailableBalanceResponsePools
        ) {
            showPoolsPopup(fragment, jaxClubConfigInfo, cashGamePlan, it)
        }

        fun joinNow(
            fragment: LobbyTournamentsFragment,
            cashGamePlan: CashGamesPlans,
            balanceInfo: AvailableBalanceResponsePools.Info,
            jaxClubConfigInfo: JaxClubConfig.Info,
            dialogView: View
        ) {
            // The setup is registered before the request so that JoinNowResultHandler can later
            // replace or remove it by this id.
            val setUpId = fragment.lobbyViewModel.addSetUpAndLaunch(cashGamePlan)
            putBoolean("IS_BREAK_ENABLED", false)
            // The fee sent is totalEntryFee from the balance check, paid as Tokens. A null reply
            // never reaches the handler.
            fragment.koViewModel.joinJaxTable(
                planId = cashGamePlan._id,
                amount = balanceInfo.totalEntryFee,
                amountType = "Tokens",
                clubConfigId = jaxClubConfigInfo.id,
                purchaseId = jaxClubConfigInfo.data.last().purchaseId.orEmpty(),
                setUpId = setUpId,
                callback = { it?.let(JoinNowResultHandler(dialogView, fragment, setUpId, jaxClubConfigInfo)) }
            )
        }

        /**
         * Builds the buy-in popup from a balance-check reply, then decides between showing it and
         * joining straight away.
         */
        private fun showPoolsPopup(
            fragment: LobbyTournamentsFragment,
            jaxClubConfigInfo: JaxClubConfig.Info,
            cashGamePlan: CashGamesPlans,
            it: AvailableBalanceResponsePools
        ) {
            // A failed balance check shows a snackbar and creates no dialog.
            if (!it.success) {
                fragment.showSnack(it.description)
                return
            }
            val info = it.info
            val dialogView = LayoutInflater.from(fragment.requireContext())
                .inflate(R.layout.pools_byin_popup, null)
            // The dialog is stored on the fragment so that CloseDialogAction and
            // JoinNowResultHandler can dismiss it later.
            fragment.dialog = AdaptiveDialog(dialogView)

            // A two-player plan gets the ko1 description and any other count gets the KO cash one.
            // The title is the same in both, e.g. "JAX2 Table Buy-in" for a club count of 2.
            if (info.planDetails.totalPlayers == 2) {
                dialogView.findViewById<TextView>(R.id.instruction_tv).text =
                    fragment.getString(R.string.ko1_desc)
                dialogView.findViewById<TextView>(R.id.type_title).text =
                    "JAX${jaxClubConfigInfo.jaxClubCount} Table Buy-in"
            } else {
                dialogView.findViewById<TextView>(R.id.instruction_tv).text =
                    fragment.getString(R.string.ko_cash_desc)
                dialogView.findViewById<TextView>(R.id.type_title).text =
                    "JAX${jaxClubConfigInfo.jaxClubCount} Table Buy-in"
            }
            dialogView.findViewById<TextView>(R.id.availableBal).text =
                info.availableBalance.toDecimalFormat()
            dialogView.findViewById<TextView>(R.id.availableBal).drawableLeft(R.drawable.rupee)

            dialogView.findViewById<TextView>(R.id.availableBal).text =
                info.availableBalance.toDecimalFormat()
            dialogView.findViewById<TextView>(R.id.availableBal)
                .drawableLeft(R.drawable.ticket_icon_tiny)
            dialogView.findViewById<TextView>(R.id.byInAmt).text =
                info.totalEntryFee.toDecimalFormat()
            dialogView.findViewById<TextView>(R.id.byInAmt)
                .drawableLeft(R.drawable.ticket_icon_tiny)

            dialogView.findViewById<TextView>(R.id.tv_playerCountPools).text =
                info.planDetails.totalPlayers.toString()

            // The close button dismisses the stored dialog.
            dialogView.findViewById<ImageView>(R.id.close).onOneClick(action = CloseDialogAction(fragment))

            // For example, a fee of 30 against a balance of 10 gives a remaining balance of -20.0.
            // That shows the insufficient notice and turns the main button into add money.
            if (info.remainingBalance < 0.0) {
                dialogView.findViewById<TextView>(R.id.insufficient).visibility = View.VISIBLE
                dialogView.findViewById<TextView>(R.id.tv_betAmount).text =
                    fragment.getString(R.string.add_money)
                dialogView.findViewById<TextView>(R.id.tv_betAmount)
                    .onOneClick(action = JaxInsufficientBalanceAction(info, fragment))
            } else {
                // This button is wired even though, in this branch, joinNow runs at once below and
                // the dialog is never shown.
                dialogView.findViewById<TextView>(R.id.tv_betAmount)
                    .onOneClick(5000L, JaxJoinNowAction(fragment, cashGamePlan, info, jaxClubConfigInfo, dialogView))
            }
            // A negative remaining balance shows the popup with its add-money button instead of
            // joining.
            if (info.remainingBalance < 0.0) fragment.dialog?.show()
            else joinNow(fragment, cashGamePlan, info, jaxClubConfigInfo, dialogView)
        }
    }
}
