/*
 * Lets the withdraw screen's back control run the activity's normal back handling.
 */
package com.quareren.rummy.ui.withdraw.view

class BackPressAction(
    private val activity: WithdrawActivity
) : () -> Unit {
    override fun invoke() = activity.onBackPressed()
}
