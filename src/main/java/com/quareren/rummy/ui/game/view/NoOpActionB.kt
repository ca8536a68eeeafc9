/*
 * Another zero-argument callback that does nothing, kept as its own object.
 */
package com.quareren.rummy.ui.game.view

import kotlin.jvm.internal.Lambda

internal object NoOpActionB : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {}
}
