/*
 * Callback that closes the given bottom sheet and does nothing else.
 */
package com.quareren.rummy.ui.wallet.view

import com.google.android.material.bottomsheet.BottomSheetDialog

internal class DismissTdsSheetAction(private val dialog: BottomSheetDialog) :
    () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }
}
