package com.quareren.rummy.base

/**
 * Shared singleton, so every caller gets the same no-op instance.
 */
object GoToSettingsAction : () -> Unit {
    // Intentionally does nothing.
    override fun invoke() {
    }
}
