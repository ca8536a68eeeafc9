/*
 * Passes every PopupInfo it receives straight to onButtonClicked and discards that handler's
 * result, always returning Unit.
 */
package com.quareren.rummy.base

import com.quareren.rummy.ui.PopupInfo
import kotlin.jvm.internal.Lambda

private class PopupButtonClickSecond(
    val onButtonClicked: Function1<PopupInfo, Unit>
) : Lambda<Unit>(1), Function1<PopupInfo, Unit> {
    override fun invoke(info: PopupInfo): Unit {
        onButtonClicked.invoke(info)
        return Unit
    }
}
