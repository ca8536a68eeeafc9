/*
 * Dismisses the passed dialog first and then calls finish on the fragment, whatever the Boolean
 * flag holds.
 */
package com.quareren.rummy.ui.game.view

import android.app.AlertDialog

internal class DismissAndFinish(
    private val fragment: PoolsGameFragment
)  : (Boolean, AlertDialog) -> Unit {
    override fun invoke(flag: Boolean, d: AlertDialog) {
        d.dismiss()
        fragment.finish()
    }
}
