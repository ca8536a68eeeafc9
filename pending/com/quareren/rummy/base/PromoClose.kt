/*
 * Close handler for a promo popup that only calls closePopup with its dialog, activity and close
 * callback.
 */
package com.quareren.rummy.base

import androidx.appcompat.app.AlertDialog

private class PromoClose(
    private val alertDialog: AlertDialog,
    private val activity: BaseActivity,
    private val onPopupClosed: () -> Unit
) : () -> Unit {

    override fun invoke() {
        closePopup(alertDialog, activity, onPopupClosed)
    }

}
