/*
 * Click callback that only dismisses the AdaptiveDialog it was built with.
 */
package com.quareren.rummy.ui.wallet.view

import com.quareren.rummy.components.AdaptiveDialog

internal class DismissDialogAction(private val dialog: AdaptiveDialog) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }
}
