package com.quareren.rummy.base

import cd.a_2
import kotlin.jvm.internal.Lambda
import qc.g_2

private class PopupCloseFirst(
    val onPopupClosed: a_2<g_2>
) : Lambda<g_2>(0), a_2<g_2> {
    /**
     * Calls onPopupClosed exactly once per invoke and then returns g_2.a.
     */
    override fun invoke(): g_2 {
        onPopupClosed.invoke()
        return g_2.a
    }
}
