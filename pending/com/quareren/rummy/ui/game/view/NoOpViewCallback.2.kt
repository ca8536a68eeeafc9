package com.quareren.rummy.ui.game.view

import android.view.View

/**
 * Used as createCard's callback when the shown card needs no tap handling.
 */
internal object NoOpViewCallback : (View) -> Unit {
    // Intentionally does nothing.
    override fun invoke(view: View) {
    }

}
