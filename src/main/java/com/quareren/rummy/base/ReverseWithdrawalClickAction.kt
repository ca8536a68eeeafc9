/*
 * Reverse button handler: it runs the caller's reverse callback first, then dismisses the bottom
 * sheet.
 */
package com.quareren.rummy.base

import com.google.android.material.bottomsheet.BottomSheetDialog

private class ReverseWithdrawalClickAction(
    private val onReverseClicked: () -> Unit,
    private val dialog: BottomSheetDialog
) : () -> Unit {

    override fun invoke() {
        onReverseClicked()
        dialog.dismiss()
    }
}
