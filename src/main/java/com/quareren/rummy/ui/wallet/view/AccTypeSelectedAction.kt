/*
 * Click callback that reports the chosen account type and then closes its dialog.
 */
package com.quareren.rummy.ui.wallet.view

import android.app.AlertDialog
import kotlin.jvm.internal.Ref

internal class AccTypeSelectedAction(
    private val onAccTypeSelected: (Int) -> Unit,
    private val accType: Ref.IntRef,
    private val dialog: AlertDialog
) : () -> Unit {
    override fun invoke() {
        // Reads the IntRef at click time, so the latest selection is reported, not the value held
        // at construction.
        onAccTypeSelected.invoke(accType.element)
        dialog.dismiss()
    }
}
