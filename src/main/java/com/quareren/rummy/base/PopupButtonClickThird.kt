package com.quareren.rummy.base

import cd.l_2
import com.quareren.rummy.ui.PopupInfo
import kotlin.jvm.internal.Lambda
import qc.g_2

private class PopupButtonClickThird(
    val onButtonClicked: l_2<PopupInfo, g_2>
) : Lambda<g_2>(1), l_2<PopupInfo, g_2> {
    /**
     * Passes info straight through, and the handler's result is replaced by g_2.a.
     */
    override fun invoke(info: PopupInfo): g_2 {
        onButtonClicked.invoke(info)
        return g_2.a
    }
}
