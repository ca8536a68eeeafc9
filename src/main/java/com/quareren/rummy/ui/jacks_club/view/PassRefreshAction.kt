/*
 * Pass-info callback that ignores the response, redraws the adapter rows and resets the purchase
 * button to its enabled "Register" look.
 */
package com.quareren.rummy.ui.jacks_club.view

import com.quareren.rummy.R
import com.quareren.rummy.ui.jacks_club.model.TourneyPassResponse

class PassRefreshAction(
    private val activity: JaxClubDetailsActivity
): (TourneyPassResponse) -> Unit {
    override fun invoke(response: TourneyPassResponse) {
        activity.adapter.notifyDataSetChanged()
        // Purchase/Unregister Button
        activity.binding.tvPurchaseButton.text = "Register"
        activity.binding.llPurchanseButton.setBackgroundResource(R.drawable.button_background)
    }
}
