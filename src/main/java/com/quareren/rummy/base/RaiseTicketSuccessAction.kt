/*
 * Success handler for the ticket sheet: it dismisses the bottom sheet first, then runs the
 * caller's button callback.
 */
package com.quareren.rummy.base

import com.google.android.material.bottomsheet.BottomSheetDialog

private class RaiseTicketSuccessAction(
    private val dialog: BottomSheetDialog,
    private val onButtonClicked: () -> Unit
) : () -> Unit {

    override fun invoke() {
        dialog.dismiss()
        onButtonClicked.invoke()
    }

}
