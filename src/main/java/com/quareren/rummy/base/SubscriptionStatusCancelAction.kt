/*
 * Cancel handler that reads the dialog from its Ref box at click time, so it can be assigned
 * later, then runs the callback.
 */
package com.quareren.rummy.base

import android.app.Dialog
import kotlin.jvm.internal.Ref

private class SubscriptionStatusCancelAction(
    private val dialog: Ref.ObjectRef<Dialog>,
    private val buttonClick: () -> Unit
) : () -> Unit {

    override fun invoke() {
        dialog.element.cancel()
        buttonClick()
    }

}
