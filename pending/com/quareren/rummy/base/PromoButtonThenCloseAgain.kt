/*
 * Wraps a promo button press as a no-argument callback: the captured PopupInfo goes to the
 * handler, then the dialog, activity and close callback go to closePopup.
 */
package com.quareren.rummy.base

import androidx.appcompat.app.AlertDialog
import com.quareren.rummy.ui.PopupInfo

private class PromoButtonThenCloseAgain(
    private val onButtonClicked: (PopupInfo) -> Unit,
    private val info: PopupInfo,
    private val alertDialog: AlertDialog,
    private val activity: BaseActivity,
    private val onPopupClosed: () -> Unit
) : () -> Unit {

    /**
     * Button handler first, then closePopup, the same order as PromoButtonThenClose.
     */
    override fun invoke() {
        onButtonClicked.invoke(info)
        // Skipped if the handler throws, since the exception leaves invoke first.
        closePopup(alertDialog, activity, onPopupClosed)
    }

}
