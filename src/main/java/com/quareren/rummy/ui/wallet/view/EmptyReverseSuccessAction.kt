/*
 * Do-nothing callback for places that need a reverse-success handler but want no follow-up.
 */
package com.quareren.rummy.ui.wallet.view

internal object EmptyReverseSuccessAction : () -> Unit {
    override fun invoke() {}
}
