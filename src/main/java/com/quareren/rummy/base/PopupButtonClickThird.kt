package com.quareren.rummy.base

import com.quareren.rummy.ui.PopupInfo
import kotlin.jvm.internal.Lambda

private class PopupButtonClickThird(
    val onButtonClicked: Function1<PopupInfo, Unit>
) : Lambda<Unit>(1), Function1<PopupInfo, Unit> {
    /**
     * Passes info straight through, and the handler's result is replaced by Unit.
     */
    override fun invoke(info: PopupInfo): Unit {
        onButtonClicked.invoke(info)
        return Unit
    }
}
