/*
 * A two-argument callback that dismisses the given PartialDialog only when the flag is true; false
 * leaves the dialog open.
 */
package com.quareren.rummy.ui.game.view

import com.quareren.rummy.components.PartialDialog
import kotlin.jvm.internal.Lambda

internal object DismissDialogOnTrue : Lambda<Unit>(2), Function2<Boolean, PartialDialog, Unit> {
    override fun invoke(dismiss: Boolean, dialog: PartialDialog) {
        if (dismiss) dialog.dismiss()
    }
}
