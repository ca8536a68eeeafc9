/*
 * A callback that does nothing when invoked.
 */
package com.quareren.rummy.ui.jacks_club.view

object ShowTimeCallback2: () -> Unit {
    override fun invoke() {
    }
}
