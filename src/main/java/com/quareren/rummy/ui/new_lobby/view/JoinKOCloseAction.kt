/*
 * Closes the join popup stored on the fragment.
 */
package com.quareren.rummy.ui.new_lobby.view

class JoinKOCloseAction(private val fragment: JoinFragment) : () -> Unit {
    override fun invoke() {
        // Throws if fragment.dialog is null when the click fires.
        fragment.dialog!!.dismiss()
    }
}
