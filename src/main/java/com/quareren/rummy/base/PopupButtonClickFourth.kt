package com.quareren.rummy.base

import cd.l_2
import com.quareren.rummy.ui.PopupInfo
import kotlin.jvm.internal.Lambda
import qc.g_2

private class PopupButtonClickFourth(
    val onButtonClicked: l_2<PopupInfo, g_2>
) : Lambda<g_2>(1), l_2<PopupInfo, g_2> {
    /**
     * Hands info unchanged to onButtonClicked and then always returns g_2.a.
     */
    override fun invoke(info: PopupInfo): g_2 {
        onButtonClicked.invoke(info)
        return g_2.a
    }
}
