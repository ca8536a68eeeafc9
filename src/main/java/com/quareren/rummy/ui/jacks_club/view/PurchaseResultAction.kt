/*
 * Handles a club purchase reply. On success it shows the trophy popup, whose Okay finishes the
 * activity, and reloads the club configuration and pass info.
 */
package com.quareren.rummy.ui.jacks_club.view

import android.view.ViewGroup
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseModel
import com.quareren.rummy.extensions.positiveNegativePopup

class PurchaseResultAction(
    private val activity: JaxClubDetailsActivity,
    private val passName: String
): (BaseModel) -> Unit {
    override fun invoke(response: BaseModel) {
        // On failure nothing is shown and nothing is reloaded.
        if (response.success) {
            positiveNegativePopup(
                activity,
                R.drawable.ic_trophy,
                passName,
                "Successfully Registered To Tournament",
                "Okay",
                null,
                activity.binding.root as ViewGroup,
                PurchasePopupOkayAction(activity)
            )
            activity.jaxViewModel.getJaxClubConfiguration()
            activity.jaxViewModel.getTourneyPassInfo()
        }
    }
}
