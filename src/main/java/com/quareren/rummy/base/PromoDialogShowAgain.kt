package com.quareren.rummy.base

import androidx.appcompat.app.f_2

/**
 * Same as PromoDialogShow: running it just shows the held alertDialog.
 */
private class PromoDialogShowAgain(
    private val alertDialog: f_2
) : () -> Unit {

    override fun invoke() {
        alertDialog.show()
    }

}
