/*
 * Popup Okay callback that ignores its Boolean, sets the button to a disabled "Unregister" look,
 * then finishes the details activity.
 */
package com.quareren.rummy.ui.jacks_club.view

import com.quareren.rummy.R

class JoinPopupOkayAction(
    private val activity: JaxClubDetailsActivity
): (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        activity.binding.tvPurchaseButton.text = "Unregister"
        activity.binding.llPurchanseButton.setBackgroundResource(R.drawable.button_disabled)
        activity.finish()
    }
}
