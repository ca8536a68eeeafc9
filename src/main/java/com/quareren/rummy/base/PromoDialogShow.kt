/*
 * Callback that shows the promo AlertDialog it holds.
 */
package com.quareren.rummy.base

import androidx.appcompat.app.AlertDialog

private class PromoDialogShow(
    private val alertDialog: AlertDialog
) : () -> Unit {

    override fun invoke() {
        alertDialog.show()
    }

}
