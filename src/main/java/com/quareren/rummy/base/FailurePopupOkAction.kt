/*
 * Runs the OK callback first, then dismisses the bottom sheet it belongs to.
 */
package com.quareren.rummy.base

import com.google.android.material.bottomsheet.BottomSheetDialog

class FailurePopupOkAction(private val onOkClicked: () -> Unit, private val dialog: BottomSheetDialog) : () -> Unit {
    override fun invoke() {
        onOkClicked()
        dialog.dismiss()
    }
}
