/*
 * Proceed callback that passes the actualPay amount fixed at construction to the handler, then
 * closes the bottom sheet.
 */
package com.quareren.rummy.ui.wallet.view

import com.google.android.material.bottomsheet.BottomSheetDialog

internal class TdsProceedAction(
    private val onProceedClick: (Double) -> Unit,
    private val actualPay: Double,
    private val dialog: BottomSheetDialog
) : () -> Unit {
    override fun invoke() {
        onProceedClick.invoke(actualPay)
        dialog.dismiss()
    }
}
