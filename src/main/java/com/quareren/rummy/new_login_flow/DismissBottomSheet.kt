/*
 * Wraps a bottom sheet dialog as a no-argument callback that dismisses it when invoked.
 */
package com.quareren.rummy.new_login_flow

import com.google.android.material.bottomsheet.BottomSheetDialog

class DismissBottomSheet(private val dialog: BottomSheetDialog) : () -> Unit {
    override fun invoke() = dialog.dismiss()
}
