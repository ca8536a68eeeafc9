/*
 * Same steps as PassRefreshAction: it ignores the response, notifies the adapter and restores the
 * "Register" label and background. UnregisterResultAction hands this one over.
 */
package com.quareren.rummy.ui.jacks_club.view

import com.quareren.rummy.R
import com.quareren.rummy.ui.jacks_club.model.TourneyPassResponse

class PassRefreshAfterRegisterAction(
    private val activity: JaxClubDetailsActivity
): (TourneyPassResponse) -> Unit {
    override fun invoke(response: TourneyPassResponse) {
        activity.adapter.notifyDataSetChanged()
        activity.binding.tvPurchaseButton.text = "Register"
        activity.binding.llPurchanseButton.setBackgroundResource(R.drawable.button_background)
    }
}
