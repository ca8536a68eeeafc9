/*
 * Closes the given error dialog when invoked, and is used as a close-button handler.
 */
package com.quareren.rummy.ui.wallet.view

import com.quareren.rummy.components.AdaptiveDialog

internal class DismissErrorDialogAction(private val errorDialog: AdaptiveDialog) :
        () -> Unit {
        override fun invoke() {
            errorDialog.dismiss()
        }
    }
