/*
 * Singleton zero-argument callback, and calling it has no effect.
 */
package com.quareren.rummy.ui.lobby.view

import kotlin.jvm.internal.Lambda

internal object NewToolBarNoOpAction : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        // No-op.
    }
}
