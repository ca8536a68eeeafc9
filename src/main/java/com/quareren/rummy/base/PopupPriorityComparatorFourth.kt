/*
 * Orders popups so the highest priority comes first: comparing priority 2 with priority 7 gives
 * compareValues(7, 2) > 0, so 7 sorts ahead.
 */
package com.quareren.rummy.base

import com.quareren.rummy.ui.PopupInfo
import java.util.Comparator

class PopupPriorityComparatorFourth<T> : Comparator<PopupInfo> {
    override fun compare(info1: PopupInfo, info2: PopupInfo): Int {
        return compareValues(info2.priority, info1.priority)
    }
}
