/*
 * Confirms the TDS sheet: it hands the precomputed actual pay amount to the proceed callback, then
 * dismisses the sheet.
 */
package com.quareren.rummy.ui.withdraw.view

import com.google.android.material.bottomsheet.BottomSheetDialog

class TdsProceedAction(
    private val onProceedClick: (Double) -> Unit,
    private val actualPay: Double,
    private val dialog: BottomSheetDialog,
) : () -> Unit {
    override operator fun invoke() {
        onProceedClick(actualPay)
        dialog.dismiss()
    }
}
