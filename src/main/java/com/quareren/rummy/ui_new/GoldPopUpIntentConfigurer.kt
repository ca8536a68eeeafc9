/*
 * Passes a subscription package's id, price and discounted price to SubscriptionBillingActivity,
 * using that activity's own extra keys.
 */
package com.quareren.rummy.ui_new

import android.content.Intent
import com.quareren.rummy.ui_new.data.SubscriptionPackageDetail

class GoldPopUpIntentConfigurer(
    private val detail: SubscriptionPackageDetail
) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.putExtra(SubscriptionBillingActivity.STRING_PACKAGE_ID, detail.id)
        intent.putExtra(SubscriptionBillingActivity.STRING_PACKAGE_COST, detail.price)
        // discountPrice goes under the final-cost key, separate from the plain price.
        intent.putExtra(
            SubscriptionBillingActivity.STRING_PACKAGE_COST_FINAL,
            detail.discountPrice
        )
    }
}
