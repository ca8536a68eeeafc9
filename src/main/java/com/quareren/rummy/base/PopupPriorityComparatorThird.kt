/*
 * Higher priority wins: comparing priority 6 with priority 8 calls compareValues(8, 6), which is
 * positive, so 8 sorts ahead of 6.
 */
package com.quareren.rummy.base

import com.quareren.rummy.ui.PopupInfo
import java.util.Comparator

class PopupPriorityComparatorThird<T> : Comparator<PopupInfo> {
    override fun compare(info1: PopupInfo, info2: PopupInfo): Int {
        return compareValues(info2.priority, info1.priority)
    }
}
