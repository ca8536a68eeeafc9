/*
 * Handles a promo popup button click: it passes the popup's info to the caller's callback first,
 * then closes the popup through closePopup.
 */
package com.quareren.rummy.base

import androidx.appcompat.app.AlertDialog
import com.quareren.rummy.ui.PopupInfo

private class PromoButtonThenClose(
    private val onButtonClicked: (PopupInfo) -> Unit,
    private val info: PopupInfo,
    private val alertDialog: AlertDialog,
    private val activity: BaseActivity,
    private val onPopupClosed: () -> Unit
) : () -> Unit {

    override fun invoke() {
        onButtonClicked.invoke(info)
        closePopup(alertDialog, activity, onPopupClosed)
    }

}
