/*
 * Passes the account type held in the shared IntRef to the callback, then closes the dialog, in
 * that order.
 */
package com.quareren.rummy.ui.withdraw.view

import android.app.AlertDialog

import kotlin.jvm.internal.Ref

class AccTypeSelectedAction(
    private val onAccTypeSelected: (Int) -> Unit,
    private val accType: Ref.IntRef,
    private val dialog: AlertDialog,
) : () -> Unit {
    override operator fun invoke() {
        onAccTypeSelected(accType.element)
        dialog.dismiss()
    }
}
