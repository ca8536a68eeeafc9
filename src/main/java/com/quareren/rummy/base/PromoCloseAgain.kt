package com.quareren.rummy.base

import androidx.appcompat.app.f_2

private class PromoCloseAgain(
    private val alertDialog: f_2,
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
