/*
 * Dismisses the alert, then finishes the fragment; the Boolean is never read, so either button
 * exits.
 */
package com.quareren.rummy.ui.game.view

import android.app.AlertDialog

internal class AcceptRematchDismissAndFinish(private val fragment: DealsGameFragment) :
    (Boolean, AlertDialog) -> Unit {
    override fun invoke(p1: Boolean, p2: AlertDialog) {
        p2.dismiss()
        fragment.finish()
    }
}
