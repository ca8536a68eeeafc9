/*
 * Wraps a bottom-sheet dialog in a no-argument function that closes it when called.
 */
package com.quareren.rummy.new_login_flow

import com.google.android.material.bottomsheet.BottomSheetDialog

class DismissOtpDialogAction(
    private val dialog: BottomSheetDialog,
) : () -> Unit {

    override fun invoke() {
        dialog.dismiss()
    }
}
