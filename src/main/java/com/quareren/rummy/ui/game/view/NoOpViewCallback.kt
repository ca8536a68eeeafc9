/*
 * One shared (View) -> Unit callback that does nothing with its view.
 */
package com.quareren.rummy.ui.game.view

import android.view.View

object NoOpViewCallback : (View) -> Unit {
    override fun invoke(p1: View) {}
}
