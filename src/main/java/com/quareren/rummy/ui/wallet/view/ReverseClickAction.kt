/*
 * Runs the supplied reverse handler, then dismisses the bottom sheet it belongs to.
 */
package com.quareren.rummy.ui.wallet.view

import com.google.android.material.bottomsheet.BottomSheetDialog

internal class ReverseClickAction(
    private val onReverseClicked: () -> Unit,
    private val dialog: BottomSheetDialog
) : () -> Unit {
    override fun invoke() {
        onReverseClicked.invoke()
        dialog.dismiss()
    }
}
