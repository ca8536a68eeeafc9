package com.quareren.rummy.base

import kotlin.jvm.internal.Lambda

private class PopupCloseFourth(
    val onPopupClosed: Function0<Unit>
) : Lambda<Unit>(0), Function0<Unit> {
    /**
     * Runs onPopupClosed and replaces its result with Unit on every call.
     */
    override fun invoke(): Unit {
        onPopupClosed.invoke()
        return Unit
    }
}
