/*
 * Alert confirm action that dismisses the given dialog first and then finishes the fragment. The
 * Boolean argument is ignored.
 */
package com.quareren.rummy.ui.game.view

import android.app.AlertDialog

internal class DismissAlertAndFinish(private val fragment: DealsGameFragment) :
    (Boolean, AlertDialog) -> Unit {
    override fun invoke(p1: Boolean, p2: AlertDialog) {
        p2.dismiss()
        fragment.finish()
    }
}
