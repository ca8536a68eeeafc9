/*
 * Wraps a Dialog's dismiss call as a no-argument callback.
 */
package com.quareren.rummy.ui.new_lobby

import android.app.Dialog

internal class DismissDialogAction(private val dialog: Dialog) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }
}
