/*
 * Register button callback. For a Jax club it buys the club through jaxViewModel; otherwise it
 * joins the tournament plan through tourneysViewModel, with a result callback named after the
 * pass.
 */
package com.quareren.rummy.ui.jacks_club.view

import com.quareren.rummy.ui.jacks_club.model.JaxClubConfig

class RegisterAction(
    private val jaxClub: JaxClubConfig.Info,
    private val activity: JaxClubDetailsActivity,
    private val passName: String
): () -> Unit {
    override fun invoke() {
        if (jaxClub.isJax) {
            // A Jax club whose canBuyAgain is false makes the tap do nothing.
            if (jaxClub.canBuyAgain) {
                activity.jaxViewModel.purchaseJaxClub(
                    jaxClub.id,
                    jaxClub.entry_fee,
                    PurchaseResultAction(activity, passName)
                )
            }
        } else {
            // If planDetails or its _id is null, the join is skipped and the user sees nothing.
            jaxClub.planDetails?.apply {
                val planId = _id
                if (planId != null) {
                    val onJoined = JoinResultAction(activity, passName)
                    activity.tourneysViewModel.joinTournament(
                        planId,
                        jaxClub.id
                    ) { onJoined(it) }
                }
            }
        }
    }
}
