package com.quareren.rummy.base

import cd.a_2
import kotlin.jvm.internal.Lambda
import qc.g_2

private class PopupCloseSecond(
    val onPopupClosed: a_2<g_2>
) : Lambda<g_2>(0), a_2<g_2> {
    /**
     * The result of onPopupClosed is discarded, and its exceptions propagate to the caller.
     */
    override fun invoke(): g_2 {
        onPopupClosed.invoke()
        return g_2.a
    }
}
