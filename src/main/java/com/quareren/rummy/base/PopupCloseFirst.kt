package com.quareren.rummy.base

import kotlin.jvm.internal.Lambda

private class PopupCloseFirst(
    val onPopupClosed: Function0<Unit>
) : Lambda<Unit>(0), Function0<Unit> {
    /**
     * Calls onPopupClosed exactly once per invoke and then returns Unit.
     */
    override fun invoke(): Unit {
        onPopupClosed.invoke()
        return Unit
    }
}
