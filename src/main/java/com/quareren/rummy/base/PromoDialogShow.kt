package com.quareren.rummy.base

import androidx.appcompat.app.f_2

/**
 * Deferred call that shows alertDialog when run; it holds nothing but that reference.
 */
private class PromoDialogShow(
    private val alertDialog: f_2
) : () -> Unit {

    override fun invoke() {
        alertDialog.show()
    }

}
