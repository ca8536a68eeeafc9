/*
 * Forwards each PopupInfo unchanged to onButtonClicked, so the handler can be passed wherever a
 * one-argument Lambda is expected.
 */
package com.quareren.rummy.base

import com.quareren.rummy.ui.PopupInfo
import kotlin.jvm.internal.Lambda

private class PopupButtonClickFirst(
    val onButtonClicked: Function1<PopupInfo, Unit>
) : Lambda<Unit>(1), Function1<PopupInfo, Unit> {
    override fun invoke(info: PopupInfo): Unit {
        onButtonClicked.invoke(info)
        return Unit
    }
}
