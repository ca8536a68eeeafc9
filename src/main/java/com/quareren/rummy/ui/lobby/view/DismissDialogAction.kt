/*
 * Wraps dismissing one held dialog as a no-argument function object.
 */
package com.quareren.rummy.ui.lobby.view

import android.app.Dialog

internal class DismissDialogAction(
    private val dialog: Dialog,
) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }
}
