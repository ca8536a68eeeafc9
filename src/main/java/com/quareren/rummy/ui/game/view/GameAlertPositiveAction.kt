/*
 * Positive-button handler: reports true with the dialog to the callback and leaves dismissal to
 * that callback.
 */
package com.quareren.rummy.ui.game.view

import com.quareren.rummy.components.PartialDialog

class GameAlertPositiveAction(
    private val callback: (Boolean, PartialDialog) -> Unit,
    private val alertDialog: PartialDialog
) : () -> Unit {
    override fun invoke() {
        callback.invoke(true, alertDialog)
    }
}
