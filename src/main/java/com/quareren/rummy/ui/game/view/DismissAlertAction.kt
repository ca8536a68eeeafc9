/*
 * Wraps dismissal of a given AlertDialog as a no-argument callback.
 */
package com.quareren.rummy.ui.game.view

import android.app.AlertDialog

internal class DismissAlertAction(private val alertDialog: AlertDialog) : () -> Unit {
    override fun invoke() = alertDialog.dismiss()
}
