/*
 * Popup Okay callback that ignores its Boolean, shows a disabled "Unregister" button and finishes
 * the details activity.
 */
package com.quareren.rummy.ui.jacks_club.view

import com.quareren.rummy.R

class PurchasePopupOkayAction(
    private val activity: JaxClubDetailsActivity
): (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        activity.binding.tvPurchaseButton.text = "Unregister"
        activity.binding.llPurchanseButton.setBackgroundResource(R.drawable.button_disabled)
        activity.finish()
    }
}
