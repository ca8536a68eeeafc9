/*
 * Dismisses an AlertDialog when invoked, printing and swallowing any exception that dismiss
 * throws.
 */
package com.quareren.rummy.socket

import android.app.AlertDialog
import com.quareren.rummy.extensions.printTrace

class DismissDialogAction(private val dialog: AlertDialog) : () -> Unit {
    override fun invoke() {
        try {
            dialog.dismiss()
        } catch (ex: Exception) {
            ex.printTrace()
        }
    }
}
