/*
 * A zero-argument callback that does nothing when invoked.
 */
package com.quareren.rummy.ui.game.view

import kotlin.jvm.internal.Lambda

internal object NoOpActionA : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {}
}
