/*
 * Alert button callback that dismisses the dialog and then calls onExited; the Boolean is ignored.
 */
package com.quareren.rummy.ui.game.view

import android.app.AlertDialog

class KORematchDismissAndExit(private val fragment: KOGameFragment) : (Boolean, AlertDialog) -> Unit {
    override fun invoke(p1: Boolean, d: AlertDialog) {
        d.dismiss()
        fragment.onExited()
    }
}
