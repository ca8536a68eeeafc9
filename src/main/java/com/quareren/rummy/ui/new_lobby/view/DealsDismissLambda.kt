/*
 * Close-button action that dismisses fragment.dialog; !! throws if the field is null.
 */
package com.quareren.rummy.ui.new_lobby.view

internal class DealsDismissLambda(private val fragment: JoinFragment) : () -> Unit {
    override fun invoke() {
        fragment.dialog!!.dismiss()
    }
}
