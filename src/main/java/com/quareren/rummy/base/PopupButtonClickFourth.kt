package com.quareren.rummy.base

import com.quareren.rummy.ui.PopupInfo
import kotlin.jvm.internal.Lambda

private class PopupButtonClickFourth(
    val onButtonClicked: Function1<PopupInfo, Unit>
) : Lambda<Unit>(1), Function1<PopupInfo, Unit> {
    /**
     * Hands info unchanged to onButtonClicked and then always returns Unit.
     */
    override fun invoke(info: PopupInfo): Unit {
        onButtonClicked.invoke(info)
        return Unit
    }
}
