/*
 * Reports false with the dialog to the callback, and leaves the dialog undismissed, unlike
 * PackagePurchaseCancelAction.
 */
package com.quareren.rummy.ui.game.view

import com.quareren.rummy.components.PartialDialog

class SuccessFailureCancelAction(private val callback: (Boolean, PartialDialog) -> Unit,
                         private val alertDialog: PartialDialog): () -> Unit {
    override fun invoke() {
        callback.invoke(false, alertDialog)
    }
}
