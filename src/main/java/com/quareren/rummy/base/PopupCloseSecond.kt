/*
 * Calls onPopupClosed once on each invoke, with no other work, and returns Unit.
 */
package com.quareren.rummy.base

import kotlin.jvm.internal.Lambda

private class PopupCloseSecond(
    val onPopupClosed: Function0<Unit>
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke(): Unit {
        onPopupClosed.invoke()
        return Unit
    }
}
