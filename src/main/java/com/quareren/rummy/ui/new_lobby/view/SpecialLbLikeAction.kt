/*
 * Singleton no-argument action whose invoke performs no work when called.
 */
package com.quareren.rummy.ui.new_lobby.view

object SpecialLbLikeAction: () -> Unit {
    override fun invoke() {
    }

}
