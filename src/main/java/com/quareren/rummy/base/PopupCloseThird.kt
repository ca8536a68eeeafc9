package com.quareren.rummy.base

import cd.a_2
import kotlin.jvm.internal.Lambda
import qc.g_2

private class PopupCloseThird(
    val onPopupClosed: a_2<g_2>
) : Lambda<g_2>(0), a_2<g_2> {
    /**
     * Delegates to onPopupClosed with no other side effects, returning g_2.a.
     */
    override fun invoke(): g_2 {
        onPopupClosed.invoke()
        return g_2.a
    }
}
