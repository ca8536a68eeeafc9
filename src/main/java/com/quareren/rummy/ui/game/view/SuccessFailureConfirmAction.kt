/*
 * Reports true with the dialog to the callback, the confirm counterpart of
 * SuccessFailureCancelAction, and does not dismiss it.
 */
package com.quareren.rummy.ui.game.view

import com.quareren.rummy.components.PartialDialog

class SuccessFailureConfirmAction(private val callback: (Boolean, PartialDialog) -> Unit,
                         private val alertDialog: PartialDialog): () -> Unit {
    override fun invoke() {
        callback.invoke(true,alertDialog)
    }
}
