package com.quareren.rummy.ui.game.view

import android.view.View

/**
 * A single stateless instance for callers that need a View callback with no effect.
 */
internal object NoOpViewCallback : (View) -> Unit {
    override fun invoke(view: View) {
        // Intentionally does nothing.
    }
}
