/*
 * Fills an Intent with the extras that SubscriptionBillingActivity reads for a pass purchase: the
 * pass id, its price and a fixed TOURNAMENT_PASS deposit type.
 */
package com.quareren.rummy.ui.jacks_club.view

import android.content.Intent
import com.quareren.rummy.ui.jacks_club.model.PassInfo
import com.quareren.rummy.ui_new.SubscriptionBillingActivity

class LaunchBillingIntentExtras(
    private val info: PassInfo
): (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.apply {
            putExtra(SubscriptionBillingActivity.STRING_PACKAGE_ID, info.id)
            putExtra(SubscriptionBillingActivity.STRING_PACKAGE_COST, info.price)
            // The cost key and the final cost key both get the same info.price value.
            putExtra(SubscriptionBillingActivity.STRING_PACKAGE_COST_FINAL, info.price)
            putExtra(
                SubscriptionBillingActivity.DEPOSIT_TYPE,
                "TOURNAMENT_PASS"
            )
        }
    }
}
