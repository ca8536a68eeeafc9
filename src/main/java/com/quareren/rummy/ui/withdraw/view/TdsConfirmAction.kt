/*
 * Sends the withdrawal request for the amount text captured at construction, using the activity's
 * detailId as it stands when invoked.
 */
package com.quareren.rummy.ui.withdraw.view

class TdsConfirmAction(
    private val activity: WithdrawActivity,
    private val withdrawAmount: String
) : (Double) -> Unit {
    override fun invoke(tds: Double) {
        activity.withdrawViewModel.withdrawalmoney(
            activity.detailId,
            withdrawAmount.toDouble()
        )
    }
}
