/*
 * Withdrawal OK handler: it runs the caller's callback first, then dismisses the held bottom
 * sheet.
 */
package com.quareren.rummy.base

import com.google.android.material.bottomsheet.BottomSheetDialog

private class WithdrawalSuccessAction(
    private val onOkClicked: () -> Unit,
    private val dialog: BottomSheetDialog
) : () -> Unit {

    override fun invoke() {
        onOkClicked()
        dialog.dismiss()
    }
}
