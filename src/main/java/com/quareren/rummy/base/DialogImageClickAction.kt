/*
 * Runs the click callback, then cancels the dialog held in the shared reference.
 */
package com.quareren.rummy.base

import android.app.Dialog
import kotlin.jvm.internal.Ref

class DialogImageClickAction(private val onClick: () -> Unit, private val dialog: Ref.ObjectRef<Dialog>) : () -> Unit {
    override fun invoke() {
        onClick()
        dialog.element.cancel()
    }
}
