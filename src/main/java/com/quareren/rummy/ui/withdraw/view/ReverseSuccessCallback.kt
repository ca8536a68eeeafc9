/*
 * A do-nothing callback passed to the reverse-success popup after a cancellation.
 */
package com.quareren.rummy.ui.withdraw.view

object ReverseSuccessCallback : () -> Unit {
    override fun invoke() = Unit
}
