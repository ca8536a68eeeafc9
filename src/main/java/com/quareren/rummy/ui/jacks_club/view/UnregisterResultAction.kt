/*
 * Handles an unregister reply. On success it reloads the club configuration, wallet and pass info,
 * then finishes the activity; otherwise it shows a toast.
 */
package com.quareren.rummy.ui.jacks_club.view

import com.quareren.rummy.extensions.showToast
import com.quareren.rummy.ui.jacks_club.model.JaxUnregisterResponse

class UnregisterResultAction(
    private val activity: JaxClubDetailsActivity
): (JaxUnregisterResponse) -> Unit {
    override fun invoke(response: JaxUnregisterResponse) {
        // Comparing with true sends a null success to the toast branch.
        if (response.success == true) {
            activity.jaxViewModel.getJaxClubConfiguration()
            activity.walletViewModel.getWalletDetailsByToken(true)
            activity.jaxViewModel.getTourneyPassInfo(
                PassRefreshAfterRegisterAction(activity)
            )
            // finish runs right after the reloads are requested and does not wait for the
            // pass-info callback.
            activity.finish()
        } else {
            showToast(activity, response.description ?: "")
        }
    }
}
