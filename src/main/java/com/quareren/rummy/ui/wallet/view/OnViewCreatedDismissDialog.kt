/*
 * Click action that only dismisses the given alert dialog and holds no other state.
 */
package com.quareren.rummy.ui.wallet.view

import android.app.AlertDialog

internal class OnViewCreatedDismissDialog(private val alertDialog: AlertDialog) :
        () -> Unit {
        override fun invoke() {
            alertDialog.dismiss()
        }
    }
