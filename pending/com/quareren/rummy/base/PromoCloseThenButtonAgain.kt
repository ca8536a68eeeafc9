/*
 * Wraps a promo button press as a no-argument callback, closing the popup through closePopup
 * before passing the captured PopupInfo to the handler.
 */
package com.quareren.rummy.base

import androidx.appcompat.app.AlertDialog
import com.quareren.rummy.ui.PopupInfo

private class PromoCloseThenButtonAgain(
    private val onButtonClicked: (PopupInfo) -> Unit,
    private val info: PopupInfo,
    private val alertDialog: AlertDialog,
    private val activity: BaseActivity,
    private val onPopupClosed: () -> Unit
) : () -> Unit {

    /**
     * Close first, then the button handler, the same order as PromoCloseThenButton.
     */
    override fun invoke() {
        closePopup(alertDialog, activity, onPopupClosed)
        // Reached only if closePopup returns normally.
        onButtonClicked.invoke(info)
    }
    
}
