/*
 * Callback with no arguments whose invoke does nothing at all.
 */
package com.quareren.rummy.ui.new_lobby

object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
