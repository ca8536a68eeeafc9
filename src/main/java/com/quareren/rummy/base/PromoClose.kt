package com.quareren.rummy.base

import androidx.appcompat.app.f_2

private class PromoClose(
    private val alertDialog: f_2,
    private val activity: BaseActivity,
    private val onPopupClosed: () -> Unit
) : () -> Unit {

    /**
     * Only closes; no button handler runs on this path.
     */
    override fun invoke() {
        closePopup(alertDialog, activity, onPopupClosed)
    }

}
