/*
 * Callback that shows the held promo AlertDialog again when invoked.
 */
package com.quareren.rummy.base

import androidx.appcompat.app.AlertDialog

private class PromoDialogShowAgain(
    private val alertDialog: AlertDialog
) : () -> Unit {

    override fun invoke() {
        alertDialog.show()
    }

}
