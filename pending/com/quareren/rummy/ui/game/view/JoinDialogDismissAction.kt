package com.quareren.rummy.ui.game.view

import android.app.AlertDialog

class JoinDialogDismissAction(
    private val fragment: KOGameFragment,
) : ((Boolean, AlertDialog) -> Unit) {

    /**
     * The checked flag is ignored. The dialog is dismissed before the fragment exits.
     */
    override fun invoke(checked: Boolean, d: AlertDialog) {
        d.dismiss()
        fragment.onExited()
    }
}
