/*
 * Handles a tap on the Jax club purchase button, deciding between unregistering and registering
 * from the button's current label. To unregister, jax entries first ask for confirmation through
 * UnregisterConfirmCallback. Other entries call leaveTournament straight away and send the
 * observed reply to onUnregisterResponse. To register, a free pass registers at once, and a paid
 * pass spends its remaining tourney cash and asks the wallet for the rest. With no pass, the check
 * is usableToBuyPackage against the entry fee. Every wallet check reads the cached
 * walletDetailsResponse value, so a tap does nothing on those paths until wallet details have
 * loaded.
 */
package com.quareren.rummy.ui.jacks_club.view

import android.content.Intent
import android.view.ViewGroup
import com.quareren.rummy.R
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.extensions.checkUserAddressVerificationStatus
import com.quareren.rummy.extensions.checkUserAllowToPlay
import com.quareren.rummy.extensions.convertTorounded
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.positiveNegativePopup
import com.quareren.rummy.extensions.showToast
import com.quareren.rummy.ui.game.view.MultiTableGameActivity
import com.quareren.rummy.ui.jacks_club.model.JaxClubConfig
import com.quareren.rummy.ui.jacks_club.model.UserPassInfo
import com.quareren.rummy.ui.tournys.models.UnRegisterTournamentResponse
import com.quareren.rummy.ui_new.NewAddBalanceActivity

class PurchaseButtonClick(
    private val activity: JaxClubDetailsActivity,
    private val jaxClub: JaxClubConfig.Info,
    private val userPassInfo: UserPassInfo?
) : () -> Unit {

    override fun invoke() {
        // The label is lowercased before comparing, so any casing of "unregister" matches; the
        // label text alone chooses between the unregister and register flows.
        if (activity.binding.tvPurchaseButton.text.toString().lowercase() == "unregister") {

            if (jaxClub.isJax) {
                activity.positiveNegativePopup(
                    R.drawable.ic_payment_failed,
                    "",
                    "Are you sure do you \n want to Unregister ?",
                    "Yes",
                    "No",
                    activity.binding.root as ViewGroup,
                    UnregisterConfirmCallback(activity, jaxClub)
                )
            } else {
                // If planDetails or its _id is null, the tap has no effect.
                jaxClub.planDetails?.let {

                    it._id?.let { it1 ->
                        activity.tourneysViewModel.leaveTournament(it1, jaxClub.id)
                            .observe(activity) { response -> onUnregisterResponse(activity, response) }
                    }
                }
            }

        } else {
            if (userPassInfo != null) {
                if (userPassInfo.isFreePass) {
                    activity.registerToTourney(jaxClub, userPassInfo.passName)
                } else {
                    // Holds the cash still left on the pass, eligible minus utilized; for example,
                    // eligible 100 and utilized 30 gives 70.
                    val utilizedTourneyCash =
                        userPassInfo.eligibleTourneyCash - userPassInfo.utilizedTourneyCash
                    if (jaxClub.entry_fee > utilizedTourneyCash) {
                        // Reading value rather than observing means a wallet response that has not
                        // arrived yet makes this branch silently do nothing.
                        val walletInfo = activity.walletViewModel.walletDetailsResponse.value
                        walletInfo?.let { info ->
                            info.info?.let { amountDetail ->
                                val allowedAmountFromAdd =

                                    jaxClub.entry_fee - utilizedTourneyCash

                                // Example: fee 100 with 70 left on the pass needs 30 from the
                                // wallet, and the popup is offered only when the wallet total is
                                // at least 30.
                                if (allowedAmountFromAdd <= (amountDetail.total)) {

                                    val title: String =
                                        "You’ve ₹${utilizedTourneyCash.convertTorounded()} balance in ${userPassInfo.passName} pass. \n Pay remaining ₹${allowedAmountFromAdd.convertTorounded()} from wallet?"

                                    activity.positiveNegativePopup(
                                        R.drawable.ic_payment_failed,
                                        "",
                                        title,
                                        "Pay",
                                        "Cancel",
                                        activity.binding.root as ViewGroup,
                                        { click ->
                                            if (click) {
                                                // Choosing Cancel passes false, which closes the
                                                // popup without registering.
                                                activity.registerToTourney(jaxClub, userPassInfo.passName)
                                            }
                                        }
                                    )
                                } else {
                                    // Avoid relaunching over a running MultiTableGameActivity
                                    if (NewAddBalanceActivity::class.java.simpleName != "MultiTableGameActivity"
                                        || currentActivity == null
                                        || currentActivity !is MultiTableGameActivity
                                    ) {
                                        log("\$\$\$ launchActivity", NewAddBalanceActivity::class.simpleName)
                                        val intent = Intent(activity, NewAddBalanceActivity::class.java)
                                        // A negative request code means no result is returned to
                                        // this activity, so this acts like a plain launch.
                                        activity.startActivityForResult(intent, -1, null)
                                    }
                                    // The details screen closes whether or not the add-balance
                                    // screen was started.
                                    activity.finish()
                                }
                            }
                        }

                    } else {
                        activity.registerToTourney(jaxClub, userPassInfo.passName)
                    }
                }
            } else {
                if ((activity.isDiscountPassActive && activity.currentSelectedPackage == 0) || activity.currentSelectedPackage == -1) {
                    val walletInfo = activity.walletViewModel.walletDetailsResponse.value
                    walletInfo?.let { info ->
                        info.info?.let { amountDetail ->
                            val usableBalance = amountDetail.usableToBuyPackage
                            // The check always uses the full entry fee, even when the amount
                            // charged below is the discounted deposit.
                            if (usableBalance < jaxClub.entry_fee) {

                                // Passing null as the negative label gives the popup only an "Add
                                // Cash" action.
                                activity.positiveNegativePopup(
                                    R.drawable.ic_payment_failed,
                                    "",
                                    "Insufficient Balance.\nAdd Cash to Join the Tournament.",
                                    "Add Cash",
                                    null,
                                    activity.binding.root as ViewGroup,
                                    {
                                        // The two checks are nested, so the add-balance screen
                                        // opens only after both run their callbacks.
                                        activity.checkUserAllowToPlay {
                                            activity.checkUserAddressVerificationStatus {
                                                // Avoid relaunching over a running MultiTableGameActivity
                                                if (NewAddBalanceActivity::class.java.simpleName != "MultiTableGameActivity"
                                                    || currentActivity == null
                                                    || currentActivity !is MultiTableGameActivity
                                                ) {
                                                    log("\$\$\$ launchActivity", NewAddBalanceActivity::class.simpleName)
                                                    val intent = Intent(activity, NewAddBalanceActivity::class.java)
                                                    activity.startActivityForResult(intent, -1, null)
                                                }
                                                activity.finish()
                                            }
                                        }
                                    }
                                )


                            } else {

                                // Example: with the discount pass and package 0, the charge shown
                                // is new_user_deposit_amount1; otherwise it is the full entry fee.
                                val transferAmount = if (activity.isDiscountPassActive && activity.currentSelectedPackage == 0) {
                                    jaxClub.new_user_deposit_amount1
                                } else {
                                    jaxClub.entry_fee
                                }

                                // A zero or negative amount skips the confirmation and registers
                                // at once.
                                if (transferAmount > 0) {

                                    val title: String = "Are you sure you want to Pay ₹${transferAmount.convertTorounded()} & Register?"
                                    activity.positiveNegativePopup(
                                        R.drawable.ic_trophy,
                                        jaxClub.jax_type,
                                        title,
                                        "Confirm",
                                        "Cancel",
                                        activity.binding.root as ViewGroup,
                                        { click ->
                                            if (click) {
                                                // No pass applies in this flow, so an empty pass
                                                // name is sent.
                                                activity.registerToTourney(jaxClub, "")
                                            }
                                        }
                                    )
                                } else {
                                    activity.registerToTourney(jaxClub, "")
                                }
                            }
                        }
                    }

                } else {
                    activity.gotoBillingActivity()
                }
            }
        }
    }

    /**
     * Unregister result handling lives here so the leaveTournament observer above can reach it
     * without an instance.
     */
    companion object {
        fun onUnregisterResponse(activity: JaxClubDetailsActivity, response: UnRegisterTournamentResponse) {
            handleUnregisterResponse(activity, response)
        }

        private fun handleUnregisterResponse(
            activity: JaxClubDetailsActivity,
            response: UnRegisterTournamentResponse
        ) {
            // On success, club configuration, wallet details and pass info are all requested
            // before the screen is finished.
            if (response.success) {
                activity.jaxViewModel.getJaxClubConfiguration()
                activity.walletViewModel.getWalletDetailsByToken(true)
                activity.jaxViewModel.getTourneyPassInfo(PassInfoRefreshCallback(activity))
                activity.finish()
            } else {
                // A missing description shows an empty toast.
                activity.showToast(response.description ?: "")
            }
        }
    }
}
