package com.quareren.rummy.base

import kotlin.jvm.internal.Lambda

private class PopupCloseThird(
    val onPopupClosed: Function0<Unit>
) : Lambda<Unit>(0), Function0<Unit> {
    /**
     * Delegates to onPopupClosed with no other side effects, returning Unit.
     */
    override fun invoke(): Unit {
        onPopupClosed.invoke()
        return Unit
    }
}
