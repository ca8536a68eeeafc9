/*
 * Packages a promo button press as a no-argument callback that closes the popup through closePopup
 * before handing the captured PopupInfo to the handler.
 */
package com.quareren.rummy.base

import androidx.appcompat.app.AlertDialog
import com.quareren.rummy.ui.PopupInfo

private class PromoCloseThenButton(
    private val onButtonClicked: (PopupInfo) -> Unit,
    private val info: PopupInfo,
    private val alertDialog: AlertDialog,
    private val activity: BaseActivity,
    private val onPopupClosed: () -> Unit
) : () -> Unit {

    /**
     * closePopup is called first; onButtonClicked gets info only after it returns.
     */
    override fun invoke() {
        closePopup(alertDialog, activity, onPopupClosed)
        // Skipped if closePopup throws.
        onButtonClicked.invoke(info)
    }
    
}
