/*
 * Ranks popups by priority, largest first. Equal priorities, such as 3 and 3, return 0, so a
 * stable sort keeps their original order.
 */
package com.quareren.rummy.base

import com.quareren.rummy.ui.PopupInfo
import java.util.Comparator

class PopupPriorityComparatorSixth<T> : Comparator<PopupInfo> {
    override fun compare(popupInfo1: PopupInfo, popupInfo2: PopupInfo): Int =
        compareValues(popupInfo2.priority, popupInfo1.priority)
}
