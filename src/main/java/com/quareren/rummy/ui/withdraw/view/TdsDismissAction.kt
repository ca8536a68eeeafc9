/*
 * Closes the given TDS bottom sheet without calling any proceed callback.
 */
package com.quareren.rummy.ui.withdraw.view

import com.google.android.material.bottomsheet.BottomSheetDialog

class TdsDismissAction(
    private val dialog: BottomSheetDialog,
) : () -> Unit {
    override operator fun invoke() {
        dialog.dismiss()
    }
}
