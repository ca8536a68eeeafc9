/*
 * Closes the fragment's dialog when invoked; throws if the dialog is null.
 */
package com.quareren.rummy.ui.new_lobby.view

class JoinPoolsCloseDialogAction(private val fragment: JoinFragment) : () -> Unit {
    override fun invoke() {
        fragment.dialog!!.dismiss()
    }
}
