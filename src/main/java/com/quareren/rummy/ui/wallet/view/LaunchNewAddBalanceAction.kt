/*
 * Closes the given alert dialog first, then opens the add-balance screen with no intent extras, so
 * the dialog is gone before launch.
 */
package com.quareren.rummy.ui.wallet.view

import android.app.AlertDialog

import com.quareren.rummy.extensions.launchActivity
import com.quareren.rummy.ui_new.NewAddBalanceActivity

internal class LaunchNewAddBalanceAction(
        private val alertDialog: AlertDialog,
        private val owner: NewUpiUiFragment
    ) : () -> Unit {
        override fun invoke() {
            alertDialog.dismiss()
            owner.launchActivity<NewAddBalanceActivity> { EmptyIntentInitializer(this) }
        }
    }
