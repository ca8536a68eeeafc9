/*
 * Runs the OK handler, then closes the success bottom sheet, so the handler runs before dismissal.
 */
package com.quareren.rummy.ui.wallet.view

import com.google.android.material.bottomsheet.BottomSheetDialog

internal class ReverseSuccessOkAction(
    private val onOkClicked: () -> Unit,
    private val dialog: BottomSheetDialog
) : () -> Unit {
    override fun invoke() {
        onOkClicked.invoke()
        dialog.dismiss()
    }
}
