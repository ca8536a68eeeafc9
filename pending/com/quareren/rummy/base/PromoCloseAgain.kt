/*
 * Wraps closing a promo popup as a no-argument callback, capturing the dialog, activity and close
 * callback at construction.
 */
package com.quareren.rummy.base

import androidx.appcompat.app.AlertDialog

private class PromoCloseAgain(
    private val alertDialog: AlertDialog,
    private val activity: BaseActivity,
    private val onPopupClosed: () -> Unit
) : () -> Unit {

    /**
     * Close-only path, the same as PromoClose.
     */
    override fun invoke() {
        closePopup(alertDialog, activity, onPopupClosed)
    }

}
