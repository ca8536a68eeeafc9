/*
 * Starts token-paid joins of JAX club tables for pools, knock-out and deals games. Each public
 * join*WithTokens method asks the matching view model for available tokens and observes the reply
 * on the view lifecycle. On success it inflates pools_byin_popup into an AdaptiveDialog kept in
 * the shared dialog field, though the pools and deals paths stop first when remainingBalance is
 * negative. Joins go through joinKOWithTokensJoinNow or dealsJoinNow, which register a set-up
 * through lobbyViewModel, write IS_BREAK_ENABLED as false and dismiss the stored dialog from the
 * join callback.
 */
package com.quareren.rummy.ui.new_lobby.view

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.github.salomonbrys.kotson.get
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseFragment
import com.quareren.rummy.components.AdaptiveDialog
import com.quareren.rummy.extensions.checkUserAllowToPlay
import com.quareren.rummy.extensions.drawableLeft
import com.quareren.rummy.extensions.isLoggedIn
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.putBoolean
import com.quareren.rummy.extensions.showSnack
import com.quareren.rummy.extensions.store
import com.quareren.rummy.extensions.toDecimalFormat
import com.quareren.rummy.new_login_flow.GuestUserActivity
import com.quareren.rummy.ui.jacks_club.model.JaxClubConfig
import com.quareren.rummy.ui.lobby.model.AvailableBalanceResponseDeals
import com.quareren.rummy.ui.lobby.model.AvailableBalanceResponsePools
import com.quareren.rummy.ui.lobby.viewmodel.DealsViewModel
import com.quareren.rummy.ui.lobby.viewmodel.HomeViewModel
import com.quareren.rummy.ui.lobby.viewmodel.KOViewModel
import com.quareren.rummy.ui.lobby.viewmodel.PoolsViewModel
import com.quareren.rummy.ui.new_lobby.model.CashGamesPlans
import com.quareren.rummy.ui.wallet.view.InsufficientBalanceActivity
import com.quareren.rummy.ui.wallet.viewModel.WalletViewModel
import com.quareren.rummy.extensions.sharedViewModel
import kotlin.math.abs

/**
 * The companion helpers take the fragment as a parameter and, being nested in this class, can also
 * read its private koViewModel.
 */
open class JoinFragment : BaseFragment() {

    /**
     * Supplies isCash both for the currency icon and for isCash() when forceGameMode is null.
     */
    val homeViewModel: HomeViewModel by store()

    val poolsViewModel: PoolsViewModel by store()

    /**
     * Queried for KO token balances, and its joinJaxTable serves both the pools and the KO join.
     */
    private val koViewModel: KOViewModel by sharedViewModel()

    /**
     * Used for the deals token check and, through dealsJoinNow, for the deals join.
     */
    val dealsViewModel: DealsViewModel by sharedViewModel()

    /**
     * Read from outside this class by DealsAddChipsLambda and DealsAddChipsResultLambda, so it
     * cannot be made private.
     */
    val walletViewModel: WalletViewModel by store()

    /**
     * When non-null, this overrides homeViewModel in isCash(): "REAL" means cash and any other
     * value means play. The currency icon checks only for "PLAY".
     */
    var forceGameMode: String? = null

    /**
     * Holds only the latest popup. Each build overwrites it, and close handlers and join callbacks
     * dismiss whatever it holds when they run.
     */
    var dialog: AdaptiveDialog? = null


    /**
     * With forceGameMode null this returns homeViewModel.isCash and throws through !! if that
     * value is null; with forceGameMode "PLAY" it returns false without reading homeViewModel.
     */
    fun isCash() = if (forceGameMode == null) homeViewModel.isCash.value!!
    else forceGameMode == "REAL"

    /**
     * Pools entry point. A logged-out user inside GuestUserActivity only gets the mobile-number
     * prompt, while a logged-out user in any other activity still goes on to the token check.
     */
    fun joinPoolsWithTokens(plan: CashGamesPlans, jaxStatus: JaxClubConfig.Info) {
        val planId = plan._id
        if (!isLoggedIn() && activity is GuestUserActivity) {
            (activity as GuestUserActivity).enterMobileNumberPopup()
            return
        }

        // The token check runs only if checkUserAllowToPlay invokes this block.
        requireActivity().checkUserAllowToPlay {
            // The first club purchase must exist: first() throws on empty data and !! throws on a
            // null purchaseId, whereas the join calls fall back to an empty purchaseId.
            poolsViewModel.checkUserAvailableTokens(
                planId,
                jaxStatus.id,
                jaxStatus.data.first().purchaseId!!
            )
                .observe(viewLifecycleOwner) {
                    // Runs for every reply delivered while the view lifecycle is active, so a
                    // later successful reply with non-negative remainingBalance replaces the
                    // dialog field with a new popup.
                    showPoolsBalancePopup(this, jaxStatus, plan, planId, it)
                }
        }
    }

    companion object {

        /**
         * Handles a pools token reply. A failure shows its description in a snackbar, and a
         * negative remainingBalance returns with nothing shown. Otherwise the popup view is filled
         * in and joinKOWithTokensJoinNow is called at the end.
         */
        private fun showPoolsBalancePopup(
            fragment: JoinFragment,
            jaxStatus: JaxClubConfig.Info,
            plan: CashGamesPlans,
            planId: String,
            it: AvailableBalanceResponsePools
        ) {
            if (!it.success)
                fragment.showSnack(it.description)
            else {
                val balanceInfo = it.info
                //invalid  total balanceInfo with  pool selection so exiting in between
                if (balanceInfo.remainingBalance < 0) {
                    return
                }
                // Inflated with no parent view, so root layout params in the XML are not applied.
                val dialogView = LayoutInflater.from(fragment.context)
                    .inflate(
                        R.layout.pools_byin_popup,
                        null
                    )
                // Stored before the handlers below are attached; the close handler and the join
                // callback read this field, not a local.
                fragment.dialog = AdaptiveDialog(dialogView)
                // Uses the coin icon when forceGameMode is "PLAY" or homeViewModel reports
                // non-cash, and the rupee otherwise. Unlike isCash(), this reads homeViewModel
                // even when forceGameMode is "REAL", and its !! throws on a null value.
                val rupeeOrCoin =
                    if (fragment.forceGameMode == "PLAY" || !fragment.homeViewModel.isCash.value!!) {
                        R.drawable.free_chips_jax
                    } else R.drawable.rupee

                dialogView.findViewById<TextView>(R.id.instruction_tv)
                    .setText(fragment.getString(R.string.existing_tournament_for_tickets))
                // The title embeds jaxClubCount; for example, a count of 3 gives "JAX3 Table
                // Buy-in".
                dialogView.findViewById<TextView>(R.id.type_title)
                    .setText("JAX${jaxStatus.jaxClubCount} Table Buy-in")
                dialogView.findViewById<TextView>(R.id.availableBal)
                    .setText(balanceInfo.availableBalance.toDecimalFormat())
                dialogView.findViewById<TextView>(R.id.availableBal)
                    .drawableLeft(rupeeOrCoin)
                dialogView.findViewById<TextView>(R.id.availableBal)
                    .setText(balanceInfo.availableBalance.toDecimalFormat())
                // The last drawableLeft call on availableBal passes the ticket icon, after the
                // rupeeOrCoin one.
                dialogView.findViewById<TextView>(R.id.availableBal)
                    .drawableLeft(R.drawable.ticket_icon_tiny)

                // The buy-in amount is totalEntryFee formatted by toDecimalFormat and shown with
                // the ticket icon.
                dialogView.findViewById<TextView>(R.id.byInAmt)
                    .setText(balanceInfo.totalEntryFee.toDecimalFormat())
                dialogView.findViewById<TextView>(R.id.byInAmt)
                    .drawableLeft(R.drawable.ticket_icon_tiny)
                dialogView.findViewById<TextView>(R.id.tv_playerCountPools)
                    .setText(balanceInfo.planDetails.totalPlayers.toString())

                // Dismisses whatever the dialog field holds at click time, via !!.
                dialogView.findViewById<ImageView>(R.id.close)
                    .onOneClick { fragment.dialog!!.dismiss() }

                if (balanceInfo.remainingBalance < 0) {
                    //show Insufficient flow
                    dialogView.findViewById<TextView>(R.id.insufficient).visibility = View.VISIBLE
                    if (fragment.isCash()) {
                        dialogView.findViewById<TextView>(R.id.tv_betAmount)
                            .setText(fragment.getString(R.string.add_money))

                        dialogView.findViewById<TextView>(R.id.tv_betAmount)
                            .onOneClick {
                                val insufficientBalanceDialog = InsufficientBalanceActivity.newInstance(
                                    balanceInfo.availableBalance,
                                    balanceInfo.totalEntryFee,
                                    abs(balanceInfo.availableBalance - balanceInfo.totalEntryFee.toInt()),
                                    false,
                                    ""
                                )
                                fragment.activity?.let { activity ->
                                    insufficientBalanceDialog.show(activity.supportFragmentManager, "")
                                }
                            }
                    } else {
                        dialogView.findViewById<TextView>(R.id.tv_betAmount)
                            .setText(fragment.getString(R.string.add_coins))
                        dialogView.findViewById<TextView>(R.id.tv_betAmount)
                            .drawableLeft(R.drawable.free_chips_jax)
                        dialogView.findViewById<TextView>(R.id.tv_betAmount)
                            .onOneClick {
                                fragment.walletViewModel.addChips { model ->
                                    dialogView.findViewById<TextView>(R.id.insufficient).visibility = View.GONE
                                    fragment.walletViewModel._playWalletDetailsResponse.value =
                                        model.info["totalChips"].asDouble
                                    dialogView.findViewById<TextView>(R.id.availableBal)
                                        .setText((balanceInfo.availableBalance + 5000).toDecimalFormat())
                                    dialogView.findViewById<TextView>(R.id.tv_betAmount).drawableLeft(0)
                                    dialogView.findViewById<TextView>(R.id.tv_betAmount)
                                        .setText(fragment.getString(R.string.join_table))
                                    dialogView.findViewById<TextView>(R.id.tv_betAmount)
                                        .onOneClick(5000L) {
                                            joinKOWithTokensJoinNow(fragment, plan, planId, balanceInfo, jaxStatus, dialogView)
                                        }
                                }
                            }
                    }
                } else {
                    dialogView.findViewById<TextView>(R.id.tv_betAmount)
                        .onOneClick(5000L) {
                            joinKOWithTokensJoinNow(fragment, plan, planId, balanceInfo, jaxStatus, dialogView)
                        }
                }
                // The join starts here right after the view is prepared, with the same arguments
                // the join button handler would pass.
                joinKOWithTokensJoinNow(fragment, plan, planId, balanceInfo, jaxStatus, dialogView)
            }
        }

        /**
         * Shared token join for the pools and KO popups. It gets a set-up id for the plan from
         * lobbyViewModel, writes IS_BREAK_ENABLED as false, then calls koViewModel.joinJaxTable
         * with amount type "Tokens".
         */
        private fun joinKOWithTokensJoinNow(
            fragment: JoinFragment,
            plan: CashGamesPlans,
            planId: String,
            balanceInfo: AvailableBalanceResponsePools.Info,
            jaxStatus: JaxClubConfig.Info,
            dialogView: View
        ) {
            // Fetched first because its result is passed as setUpId to the join request.
            val setUp = fragment.lobbyViewModel.addSetUpAndLaunch(plan)
            putBoolean("IS_BREAK_ENABLED", false)
            // The entry fee comes from the token reply. purchaseId falls back to an empty string
            // when the first club entry has none, but first() still throws on empty data.
            fragment.koViewModel.joinJaxTable(
                planId,
                balanceInfo.totalEntryFee,
                amountType = "Tokens",
                clubConfigId = jaxStatus.id,
                purchaseId = jaxStatus.data.first().purchaseId ?: "",
                setUpId = setUp
            ) {
                // Safe call, so a null dialog field is skipped; it dismisses whatever popup the
                // field holds when the callback runs.
                fragment.dialog?.dismiss()
            }
        }

        /**
         * Deals counterpart of joinKOWithTokensJoinNow with the same steps, but it takes a deals
         * balance reply and calls dealsViewModel.joinTable. DealsJoinNowLambda and
         * DealsJoinTableLambda call it from outside the companion.
         */
        internal fun dealsJoinNow(
            fragment: JoinFragment,
            plan: CashGamesPlans,
            planId: String,
            balanceInfo: AvailableBalanceResponseDeals.Info,
            jaxStatus: JaxClubConfig.Info,
            dialogView: View
        ) {
            val setUp = fragment.lobbyViewModel.addSetUpAndLaunch(plan)
            // Written as false before the deals join request, as on the KO path.
            putBoolean("IS_BREAK_ENABLED", false)
            // Uses the same "Tokens" amount type and empty-string purchaseId fallback as the KO
            // join, with setUpId taken from addSetUpAndLaunch.
            fragment.dealsViewModel.joinTable(
                planId,
                balanceInfo.totalEntryFee,
                amountType = "Tokens",
                clubConfigId = jaxStatus.id,
                purchaseId = jaxStatus.data.first().purchaseId ?: "",
                setUpId = setUp
            ) {
                // Dismisses the stored popup, if any, once joinTable invokes the callback.
                fragment.dialog?.dismiss()
            }
        }

        /**
         * Same flow as the pools popup, built from koViewModel's token check. Failure shows a
         * snackbar, and a negative remainingBalance shows the popup instead of joining.
         */
        private fun showKOBalancePopup(
            fragment: JoinFragment,
            jaxStatus: JaxClubConfig.Info,
            plan: CashGamesPlans,
            planId: String,
            it: AvailableBalanceResponsePools
        ) {
            if (!it.success)
                fragment.showSnack(it.description)
            else {
                val balanceInfo = it.info
                // Unlike the pools path, a negative remainingBalance does not stop the build here,
                // so the popup is built for every successful reply.
                val dialogView = LayoutInflater.from(fragment.context)
                    .inflate(R.layout.pools_byin_popup, null)

                fragment.dialog = AdaptiveDialog(dialogView)
                // Same icon rule as the pools popup: coin for "PLAY" or non-cash, rupee otherwise.
                val rupeeOrCoin =
                    if (fragment.forceGameMode == "PLAY" || !fragment.homeViewModel.isCash.value!!) {
                        R.drawable.free_chips_jax
                    } else R.drawable.rupee

                // Two-player plans get the ko1_desc instruction and any other count gets
                // ko_cash_desc. The title is the same either way; for example, jaxClubCount 5
                // gives "JAX5 Table Buy-in".
                if (balanceInfo.planDetails.totalPlayers == 2) {

                    dialogView.findViewById<TextView>(R.id.instruction_tv)
                        .setText(fragment.getString(R.string.ko1_desc))
                    dialogView.findViewById<TextView>(R.id.type_title)
                        .setText("JAX${jaxStatus.jaxClubCount} Table Buy-in")
                } else {
                    dialogView.findViewById<TextView>(R.id.instruction_tv)
                        .setText(fragment.getString(R.string.ko_cash_desc))
                    dialogView.findViewById<TextView>(R.id.type_title)
                        .setText("JAX${jaxStatus.jaxClubCount} Table Buy-in")
                }


                dialogView.findViewById<TextView>(R.id.availableBal)
                    .setText(balanceInfo.availableBalance.toDecimalFormat())
                dialogView.findViewById<TextView>(R.id.availableBal)
                    .drawableLeft(rupeeOrCoin)
                dialogView.findViewById<TextView>(R.id.availableBal)
                    .setText(balanceInfo.availableBalance.toDecimalFormat())
                dialogView.findViewById<TextView>(R.id.availableBal)
                    .drawableLeft(R.drawable.ticket_icon_tiny)
                dialogView.findViewById<TextView>(R.id.byInAmt)
                    .setText(balanceInfo.totalEntryFee.toDecimalFormat())
                dialogView.findViewById<TextView>(R.id.byInAmt)
                    .drawableLeft(R.drawable.ticket_icon_tiny)
                dialogView.findViewById<TextView>(R.id.tv_playerCountPools)
                    .setText(balanceInfo.planDetails.totalPlayers.toString())

                // The close handler dismisses the dialog field at click time and throws through !!
                // if it is null.
                dialogView.findViewById<ImageView>(R.id.close)
                    .onOneClick { fragment.dialog!!.dismiss() }

                // A negative remainingBalance shows the insufficient notice and makes tv_betAmount
                // a top-up button whose action depends on isCash().
                if (balanceInfo.remainingBalance < 0) {
                    //show Insufficient flow
                    dialogView.findViewById<TextView>(R.id.insufficient).visibility = View.VISIBLE
                    if (fragment.isCash()) {
                        dialogView.findViewById<TextView>(R.id.tv_betAmount)
                            .setText(fragment.getString(R.string.add_money))

                        // In cash mode the click opens InsufficientBalanceActivity's dialog with
                        // balance, fee and shortfall. For example, availableBalance 40 and
                        // totalEntryFee 100.0 give abs(40 - 100) = 60, and toInt() first truncates
                        // a fee such as 100.9 to 100.
                        dialogView.findViewById<TextView>(R.id.tv_betAmount)
                            .onOneClick {
                                val insufficientBalanceDialog = InsufficientBalanceActivity.newInstance(
                                    balanceInfo.availableBalance,
                                    balanceInfo.totalEntryFee,
                                    abs(balanceInfo.availableBalance - balanceInfo.totalEntryFee.toInt()),
                                    false,
                                    ""
                                )
                                // The dialog is shown only while the fragment has an activity; if
                                // it has none, the click does nothing.
                                fragment.activity?.let { activity ->
                                    insufficientBalanceDialog.show(activity.supportFragmentManager, "")
                                }
                            }
                    } else {
                        // In play mode the button is labelled add_coins with the coin icon and
                        // asks walletViewModel for chips.
                        dialogView.findViewById<TextView>(R.id.tv_betAmount)
                            .setText(fragment.getString(R.string.add_coins))
                        dialogView.findViewById<TextView>(R.id.tv_betAmount)
                            .drawableLeft(R.drawable.free_chips_jax)

                        dialogView.findViewById<TextView>(R.id.tv_betAmount)
                            .onOneClick {
                                // On the reply the notice is hidden and the wallet's play balance
                                // is set from the reply's totalChips. The shown balance becomes
                                // availableBalance plus 5000; for example, 250 shows as 5250.
                                fragment.walletViewModel.addChips { model ->
                                    dialogView.findViewById<TextView>(R.id.insufficient).visibility = View.GONE
                                    fragment.walletViewModel._playWalletDetailsResponse.value =
                                        model.info["totalChips"].asDouble
                                    dialogView.findViewById<TextView>(R.id.availableBal)
                                        .setText((balanceInfo.availableBalance + 5000).toDecimalFormat())
                                    // drawableLeft is called with 0 in place of the coin icon
                                    // before the label changes to join_table.
                                    dialogView.findViewById<TextView>(R.id.tv_betAmount).drawableLeft(0)
                                    dialogView.findViewById<TextView>(R.id.tv_betAmount)
                                        .setText(fragment.getString(R.string.join_table))
                                    // The add-coins handler is replaced by a join handler, given
                                    // 5000L, that joins with the balanceInfo captured before the
                                    // top-up.
                                    dialogView.findViewById<TextView>(R.id.tv_betAmount)
                                        .onOneClick(5000L) {
                                            joinKOWithTokensJoinNow(fragment, plan, planId, balanceInfo, jaxStatus, dialogView)
                                        }
                                }
                            }
                    }
                } else {
                    // With enough balance, the button joins with the captured reply, the same call
                    // the final step makes.
                    dialogView.findViewById<TextView>(R.id.tv_betAmount)
                        .onOneClick(5000L) {
                            joinKOWithTokensJoinNow(
                                fragment,
                                plan,
                                planId,
                                balanceInfo,
                                jaxStatus,
                                dialogView
                            )
                        }
                }
                // A negative remaining balance shows the popup with its top-up button instead of
                // joining.
                if (balanceInfo.remainingBalance < 0) fragment.dialog?.show()
                else joinKOWithTokensJoinNow(fragment, plan, planId, balanceInfo, jaxStatus, dialogView)
            }
        }
    }

    /**
     * KO entry point. Unlike the pools and deals entry points, it has no guest-login check and no
     * checkUserAllowToPlay gate, and first() and !! throw when the club data lacks a purchase.
     */
    fun joinKOWithTokens(plan: CashGamesPlans, jaxStatus: JaxClubConfig.Info) {
        val planId = plan._id
        koViewModel.checkUserAvailableTokens(
            planId,
            jaxStatus.id,
            jaxStatus.data.first().purchaseId!!
        ).observe(viewLifecycleOwner) {
            // Null emissions are skipped. Each non-null reply goes to showKOBalancePopup, which
            // either joins at once or shows the popup.
            it?.let { response -> showKOBalancePopup(this, jaxStatus, plan, planId, response) }
        }
    }

    /**
     * Deals entry point with the same guest check and checkUserAllowToPlay gate as the pools path.
     * The popup's buttons use the Deals*Lambda classes instead of inline lambdas.
     */
    fun joinDealsWithTokens(plan: CashGamesPlans, jaxStatus: JaxClubConfig.Info) {
        val planId = plan._id
        if (!isLoggedIn() && activity is GuestUserActivity) {
            (activity as GuestUserActivity).enterMobileNumberPopup()
            return
        }

        requireActivity().checkUserAllowToPlay {
            run {
                // Needs a non-null purchaseId on the first club entry, or first() or !! throws
                // before any request is made.
                dealsViewModel.checkUserAvailableTokens(planId, jaxStatus.id, jaxStatus.data.first().purchaseId!!)
                    .observe(viewLifecycleOwner) {
                        // A failed reply skips the popup and shows its description in a snackbar.
                        if (it.success) {
                            val balanceInfo = it.info
                            if (balanceInfo.remainingBalance < 0) {
                                // return@observe only ends this emission's handling; the observer
                                // stays registered and handles later replies.
                                return@observe
                            }
                            val dialogView = LayoutInflater.from(context).inflate(R.layout.pools_byin_popup, null)

                            // Here this is the JoinFragment, as the DealsDismissLambda(this)
                            // argument below requires, so the shared dialog field is the one set.
                            this.dialog = AdaptiveDialog(dialogView)

                            val rupeeOrCoin =
                                if (forceGameMode == "PLAY" || !homeViewModel.isCash.value!!) {
                                    R.drawable.free_chips_jax
                                } else R.drawable.rupee

                            dialogView.findViewById<TextView>(R.id.instruction_tv)
                                .setText(getString(R.string.existing_tournament_for_tickets))
                            dialogView.findViewById<TextView>(R.id.type_title)
                                .setText("JAX${jaxStatus.jaxClubCount} Table Buy-in")
                            dialogView.findViewById<TextView>(R.id.availableBal)
                                .setText(balanceInfo.availableBalance.toDecimalFormat())


                            dialogView.findViewById<TextView>(R.id.availableBal)
                                .drawableLeft(rupeeOrCoin)

                            dialogView.findViewById<TextView>(R.id.availableBal)
                                .setText(balanceInfo.availableBalance.toDecimalFormat())


                            dialogView.findViewById<TextView>(R.id.availableBal)
                                .drawableLeft(R.drawable.ticket_icon_tiny)

                            // The buy-in shows totalEntryFee, and the player count comes from
                            // planDetails.totalPlayers.
                            dialogView.findViewById<TextView>(R.id.byInAmt)
                                .setText(balanceInfo.totalEntryFee.toDecimalFormat())
                            dialogView.findViewById<TextView>(R.id.byInAmt)
                                .drawableLeft(R.drawable.ticket_icon_tiny)

                            dialogView.findViewById<TextView>(R.id.tv_playerCountPools)
                                .setText(balanceInfo.planDetails.totalPlayers.toString())

                            // DealsDismissLambda dismisses the dialog field when clicked, so it
                            // acts on whatever popup is stored at that moment.
                            dialogView.findViewById<ImageView>(R.id.close)
                                .onOneClick(DealsDismissLambda(this))

                            if (balanceInfo.remainingBalance < 0) {
                                //show Insufficient flow
                                dialogView.findViewById<TextView>(R.id.insufficient).visibility = View.VISIBLE
                                if (isCash()) {
                                    dialogView.findViewById<TextView>(R.id.tv_betAmount)
                                        .setText(getString(R.string.add_money))

                                    dialogView.findViewById<TextView>(R.id.tv_betAmount)
                                        .onOneClick(DealsInsufficientBalanceLambda(balanceInfo, this))
                                } else {
                                    dialogView.findViewById<TextView>(R.id.tv_betAmount)
                                        .setText(getString(R.string.add_coins))
                                    dialogView.findViewById<TextView>(R.id.tv_betAmount)
                                        .drawableLeft(R.drawable.free_chips_jax)
                                    dialogView.findViewById<TextView>(R.id.tv_betAmount)
                                        .onOneClick(DealsAddChipsLambda(this, dialogView, balanceInfo, plan, planId, jaxStatus))
                                }
                            } else {
                                // With enough balance, the button runs DealsJoinNowLambda, which
                                // passes the captured reply to dealsJoinNow.
                                dialogView.findViewById<TextView>(R.id.tv_betAmount)
                                    .onOneClick(
                                        DealsJoinNowLambda(this, plan, planId, balanceInfo, jaxStatus, dialogView)
                                    )
                            }
                        } else showSnack(it.description)
                    }
            }
        }
    }

}
