/*
 * Callback that only dismisses the held bottom sheet, with no other effect.
 */
package com.quareren.rummy.base

import com.google.android.material.bottomsheet.BottomSheetDialog

private class ReverseWithdrawalDismissAction(
    private val dialog: BottomSheetDialog
) : () -> Unit {

    override fun invoke() {
        dialog.dismiss()
    }
}
