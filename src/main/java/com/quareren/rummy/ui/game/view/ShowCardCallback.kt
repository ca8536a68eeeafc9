/*
 * A single shared callback that accepts any View and ignores it.
 */
package com.quareren.rummy.ui.game.view

import android.view.View

object ShowCardCallback : (View) -> Unit {
    override fun invoke(p1: View) {
        // Intentionally does nothing.
    }

}
