/*
 * Singleton zero-argument callback whose invoke does nothing at all.
 */
package com.quareren.rummy.ui.lobby.view

import kotlin.jvm.internal.Lambda

internal object NewToolBarEmptyAction : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        // No-op.
    }
}
