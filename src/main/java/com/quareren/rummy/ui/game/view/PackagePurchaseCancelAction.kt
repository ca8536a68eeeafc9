/*
 * Cancel handler that reports false with the dialog to the callback, and only afterwards dismisses
 * that dialog.
 */
package com.quareren.rummy.ui.game.view

import com.quareren.rummy.components.PartialDialog

class PackagePurchaseCancelAction(private val callback: (Boolean, PartialDialog) -> Unit,
                         private val alertDialog: PartialDialog): () -> Unit {
    override fun invoke() {
        callback.invoke(false, alertDialog)
        alertDialog.dismiss()
    }
}
