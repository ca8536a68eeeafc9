/*
 * Dismisses the alert dialog, then finishes the fragment; the positive flag is ignored.
 */
package com.quareren.rummy.ui.game.view

import android.app.AlertDialog

internal class DismissAndFinishAction(
    private val fragment: PointsGameFragment
) : (Boolean, AlertDialog) -> Unit {
    override fun invoke(positive: Boolean, alertDialog: AlertDialog) {
        alertDialog.dismiss()
        fragment.finish()
    }
}
