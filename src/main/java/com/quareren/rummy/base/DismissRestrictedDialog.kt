/*
 * Callback that only dismisses the restricted bottom sheet dialog it was built with.
 */
package com.quareren.rummy.base

import com.google.android.material.bottomsheet.BottomSheetDialog

private class DismissRestrictedDialog(
    private val restrictedBottomSheetDialog: BottomSheetDialog
) : () -> Unit {
    override fun invoke() {
        restrictedBottomSheetDialog.dismiss()
    }
}
