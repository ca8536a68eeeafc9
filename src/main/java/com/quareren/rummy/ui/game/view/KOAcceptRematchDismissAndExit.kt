/*
 * Callback for the insufficient-balance rematch alert: it dismisses the dialog, then exits the
 * game, ignoring the Boolean.
 */
package com.quareren.rummy.ui.game.view

import android.app.AlertDialog

class KOAcceptRematchDismissAndExit(private val fragment: KOGameFragment) : (Boolean, AlertDialog) -> Unit {
    override fun invoke(p1: Boolean, d: AlertDialog) {
        d.dismiss()
        fragment.onExited()
    }
}
