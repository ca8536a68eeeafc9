package com.quareren.rummy.base

import cd.l_2
import com.quareren.rummy.ui.PopupInfo
import kotlin.jvm.internal.Lambda
import qc.g_2

private class PopupButtonClickFirst(
    val onButtonClicked: l_2<PopupInfo, g_2>
) : Lambda<g_2>(1), l_2<PopupInfo, g_2> {
    /**
     * Passes info through unchanged, and onButtonClicked's return value is discarded.
     */
    override fun invoke(info: PopupInfo): g_2 {
        onButtonClicked.invoke(info)
        return g_2.a
    }
}
